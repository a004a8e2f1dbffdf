/*
 * Writes four dependency fields into an existing UploadInvoicesPresenter. injectMembers fetches
 * one value from each provider and passes it to the matching static setter.
 * UploadInvoicesPresenterFactory calls those same setters right after construction, so both routes
 * assign the fields in one order. The fields are written directly, which requires them to be
 * accessible from this package.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadInvoicesPresenterMembersInjector implements MembersInjector<UploadInvoicesPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public UploadInvoicesPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(UploadInvoicesPresenter instance) {
    // Every call fetches again, so a second injection replaces all four fields with the providers'
    // new results.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }


  public static void injectMErrorHandler(UploadInvoicesPresenter instance, RxErrorHandler mErrorHandler) {
    // No null check: a null argument is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(UploadInvoicesPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(UploadInvoicesPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(UploadInvoicesPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
