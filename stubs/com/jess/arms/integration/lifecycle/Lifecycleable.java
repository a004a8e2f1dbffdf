// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

/** A screen whose lifecycle events the framework emits into this subject (RxLifecycleUtils binds to it). */
public interface Lifecycleable<E> {

    Subject<E> provideLifecycleSubject();
}
