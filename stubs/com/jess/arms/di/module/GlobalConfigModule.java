// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.di.module;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** What the app's ConfigModule sets: the Retrofit base URL, an OkHttp hook and the error listener. */
public final class GlobalConfigModule {
    private final String mApiUrl;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private final ResponseErrorListener mErrorListener;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Null when no ConfigModule set one (Retrofit then fails on the first service request). */
    public String provideBaseUrl() {
        return mApiUrl;
    }

    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    public static final class Builder {
        private String apiUrl;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.apiUrl = baseUrl;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
