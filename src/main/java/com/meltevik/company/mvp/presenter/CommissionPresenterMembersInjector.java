package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes CommissionPresenter fields directly, so those fields need package-level access or wider.
 */
public final class CommissionPresenterMembersInjector implements MembersInjector<CommissionPresenter> {
  public CommissionPresenterMembersInjector() {
  }

  /**
   * A null value is stored without a check, and later calls overwrite the earlier value.
   */
  public static void injectMErrorHandler(CommissionPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CommissionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CommissionPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMAppManager(CommissionPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
