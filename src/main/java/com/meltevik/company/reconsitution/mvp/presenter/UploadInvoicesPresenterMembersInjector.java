package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for UploadInvoicesPresenter; they need package access to its fields.
 */
public final class UploadInvoicesPresenterMembersInjector implements c.b_2<UploadInvoicesPresenter> {

  /**
   * Plain assignment that replaces any earlier value, null included.
   */
  public static void injectMErrorHandler(UploadInvoicesPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(UploadInvoicesPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(UploadInvoicesPresenter instance, com.jess.arms.http.imageloader.b_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(UploadInvoicesPresenter instance, com.jess.arms.b.d_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
