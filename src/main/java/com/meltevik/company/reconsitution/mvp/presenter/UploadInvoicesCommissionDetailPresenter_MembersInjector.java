/*
 * Sets four dependency fields on an UploadInvoicesCommissionDetailPresenter after it has been
 * constructed. The injector keeps the providers handed to its constructor. On each injectMembers
 * call it gets one value from each, in order, and assigns it through a static setter.
 * UploadInvoicesCommissionDetailPresenter_Factory uses the same setters without an injector
 * instance.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadInvoicesCommissionDetailPresenter_MembersInjector
    implements MembersInjector<UploadInvoicesCommissionDetailPresenter> {
  /**
   * Providers are kept rather than values, so each injectMembers call resolves them anew.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public UploadInvoicesCommissionDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(UploadInvoicesCommissionDetailPresenter instance) {
    // A provider that throws stops the sequence, leaving earlier fields assigned and later ones as
    // they were.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      UploadInvoicesCommissionDetailPresenter instance, RxErrorHandler mErrorHandler) {
    // A plain field write with no null check, so the field must be visible from this package.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      UploadInvoicesCommissionDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      UploadInvoicesCommissionDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      UploadInvoicesCommissionDetailPresenter instance, AppManager mAppManager) {
    // Calling a setter again overwrites the previous value.
    instance.mAppManager = mAppManager;
  }
}
