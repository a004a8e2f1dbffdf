// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, RxJava 2), which no registry serves; written from the app's calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.ErrorHandlerFactory;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/** Hands the errors of ErrorHandleSubscribers to one ResponseErrorListener. */
public final class RxErrorHandler {
    private final ErrorHandlerFactory mHandlerFactory;

    private RxErrorHandler(Builder builder) {
        this.mHandlerFactory = new ErrorHandlerFactory(builder.context, builder.responseErrorListener);
    }

    public static Builder builder() {
        return new Builder();
    }

    public ErrorHandlerFactory getHandlerFactory() {
        return mHandlerFactory;
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener = ResponseErrorListener.EMPTY;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        /**
         * This stub checks nothing here and falls back to the EMPTY listener, whereas the
         * library's builder throws IllegalStateException when the context or the listener is
         * missing.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
