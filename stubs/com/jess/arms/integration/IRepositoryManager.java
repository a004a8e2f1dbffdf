// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.integration;

public interface IRepositoryManager {

    /** The Retrofit service of this interface, built once on the app's OkHttp client. */
    <T> T obtainRetrofitService(Class<T> service);
}
