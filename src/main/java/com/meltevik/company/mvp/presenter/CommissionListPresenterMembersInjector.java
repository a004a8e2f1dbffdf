package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Setters for CommissionListPresenter's fields. The image loader is stored in the field named
 * imageLoader.
 */
public final class CommissionListPresenterMembersInjector implements c.b_2<CommissionListPresenter> {
  public static void injectErrorHandler(CommissionListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(CommissionListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CommissionListPresenter instance, ImageLoader imageLoader) {
    // Stores the image loader as passed. A null argument leaves the field null.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommissionListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
