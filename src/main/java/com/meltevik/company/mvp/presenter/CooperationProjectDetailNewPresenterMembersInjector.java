package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns CooperationProjectDetailNewPresenter fields directly, which requires them to be
 * accessible from this package.
 */
public final class CooperationProjectDetailNewPresenterMembersInjector implements MembersInjector<CooperationProjectDetailNewPresenter> {
  /**
   * Holds no state.
   */
  public CooperationProjectDetailNewPresenterMembersInjector() {
  }

  /**
   * No null check is done. Whatever is passed is stored, and a repeated call replaces the earlier
   * value.
   */
  public static void injectMErrorHandler(CooperationProjectDetailNewPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CooperationProjectDetailNewPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CooperationProjectDetailNewPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMAppManager(CooperationProjectDetailNewPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
