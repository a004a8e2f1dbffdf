package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Plain field writers for the presenter. Values are stored without checks, and repeated calls
 * overwrite.
 */
public final class SettleCommissionPresenter_MembersInjector
    implements MembersInjector<SettleCommissionPresenter> {
  /**
   * Called by the factory right after construction, before any other field is set.
   */
  public static void injectMErrorHandler(
      SettleCommissionPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      SettleCommissionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      SettleCommissionPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      SettleCommissionPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
