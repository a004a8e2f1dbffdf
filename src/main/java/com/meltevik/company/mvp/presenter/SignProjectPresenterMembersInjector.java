package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four non-constructor fields of SignProjectPresenter. The image loader goes into the
 * field named mImageLoader.
 */
public final class SignProjectPresenterMembersInjector implements c.b_2<SignProjectPresenter> {
  public static void injectErrorHandler(SignProjectPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(SignProjectPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(SignProjectPresenter instance, ImageLoader mImageLoader) {
    // Stores whatever instance is passed. A null argument leaves the presenter without an image
    // loader.
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(SignProjectPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
