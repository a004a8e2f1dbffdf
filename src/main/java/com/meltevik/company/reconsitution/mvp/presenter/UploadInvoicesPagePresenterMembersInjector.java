package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the field-injected dependencies of UploadInvoicesPagePresenter. The fields must stay
 * non-private and in this package for these direct writes to compile.
 */
public final class UploadInvoicesPagePresenterMembersInjector implements c.b_2<UploadInvoicesPagePresenter> {

  /**
   * Overwrites any earlier value; a null argument is stored as null.
   */
  public static void injectMErrorHandler(UploadInvoicesPagePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(UploadInvoicesPagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(UploadInvoicesPagePresenter instance, com.jess.arms.http.imageloader.b_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(UploadInvoicesPagePresenter instance, com.jess.arms.b.d_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
