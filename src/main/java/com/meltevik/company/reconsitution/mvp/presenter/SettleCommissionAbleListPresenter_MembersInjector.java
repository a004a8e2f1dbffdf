package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each method stores its argument straight into the matching presenter field. There is no null
 * check, and a later call replaces an earlier value.
 */
public final class SettleCommissionAbleListPresenter_MembersInjector
    implements MembersInjector<SettleCommissionAbleListPresenter> {
  /**
   * Stores the handler on the instance. It is used only after the constructor has finished.
   */
  public static void injectMErrorHandler(
      SettleCommissionAbleListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      SettleCommissionAbleListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      SettleCommissionAbleListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      SettleCommissionAbleListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
