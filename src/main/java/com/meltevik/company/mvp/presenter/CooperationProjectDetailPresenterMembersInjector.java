package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets CooperationProjectDetailPresenter fields directly, so their visibility must allow access
 * from this package.
 */
public final class CooperationProjectDetailPresenterMembersInjector implements MembersInjector<CooperationProjectDetailPresenter> {
  /**
   * Holds no state.
   */
  public CooperationProjectDetailPresenterMembersInjector() {
  }

  /**
   * Stores the argument unchecked, null included. A second call overwrites the earlier value.
   */
  public static void injectMErrorHandler(CooperationProjectDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CooperationProjectDetailPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CooperationProjectDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMAppManager(CooperationProjectDetailPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
