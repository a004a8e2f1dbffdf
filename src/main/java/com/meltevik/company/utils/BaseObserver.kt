/*
 * Base for RxJava observers that only need onNext: subscription and completion are ignored, and an
 * error is just printed as a stack trace.
 */
package com.meltevik.company.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer for requests whose subscriber only handles the result (and, where it wants, the error).
 */
abstract class BaseObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
