package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns fields of CommissionManagerNewPresenter directly, so those fields must stay visible to
 * this package.
 */
public final class CommissionManagerNewPresenterMembersInjector implements MembersInjector<CommissionManagerNewPresenter> {
  /**
   * Holds no state. Only the static inject methods do any work.
   */
  public CommissionManagerNewPresenterMembersInjector() {
  }

  /**
   * Plain assignment with no check. A null argument is stored as is, and a second call replaces
   * the earlier value.
   */
  public static void injectMErrorHandler(CommissionManagerNewPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CommissionManagerNewPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CommissionManagerNewPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMAppManager(CommissionManagerNewPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
