// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, RxJava 2), which no registry serves; written from the app's calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** The app's handling of an error that reached an ErrorHandleSubscriber. */
public interface ResponseErrorListener {

    ResponseErrorListener EMPTY = (context, t) -> {
    };

    void handleResponseError(Context context, Throwable t);
}
