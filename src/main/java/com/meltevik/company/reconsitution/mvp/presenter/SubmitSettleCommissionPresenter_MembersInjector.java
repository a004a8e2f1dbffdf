package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes the four shared fields directly. Nulls are accepted as passed, and a second call replaces
 * the stored value.
 */
public final class SubmitSettleCommissionPresenter_MembersInjector
    implements MembersInjector<SubmitSettleCommissionPresenter> {
  /**
   * First field the factory sets after construction.
   */
  public static void injectMErrorHandler(
      SubmitSettleCommissionPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      SubmitSettleCommissionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      SubmitSettleCommissionPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      SubmitSettleCommissionPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
