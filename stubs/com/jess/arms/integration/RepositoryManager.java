// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Builds each Retrofit service once; Retrofit itself is built on the first request for a service. */
public class RepositoryManager implements IRepositoryManager {
    private final Provider<Retrofit> mRetrofitProvider;
    /**
     * Unbounded in this stub; MVPArms keeps the services in a Cache built for
     * CacheType.RETROFIT_SERVICE_CACHE.
     */
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(Provider<Retrofit> retrofitProvider) {
        this.mRetrofitProvider = retrofitProvider;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object retrofitService = mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            if (mRetrofit == null) {
                mRetrofit = mRetrofitProvider.get();
            }
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }
}
