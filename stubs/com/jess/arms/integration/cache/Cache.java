// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.integration.cache;

/** A bounded key-value store for one screen (see {@link Factory#build}). */
public interface Cache<K, V> {

    V get(K key);

    V put(K key, V value);

    interface Factory {

        Cache build(CacheType type);
    }
}
