/*
 * Assigns four dependency fields of an already built UploadInvoicesPagePresenter. injectMembers
 * reads each provider once and passes the value to a static setter.
 * UploadInvoicesPagePresenterFactory calls the same setters directly after construction, so both
 * paths fill the fields in the same order. The setters write the presenter's fields directly, so
 * those fields must be reachable from this package.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadInvoicesPagePresenterMembersInjector implements MembersInjector<UploadInvoicesPagePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public UploadInvoicesPagePresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(UploadInvoicesPagePresenter instance) {
    // Each call fetches new values, so injecting the same presenter twice overwrites all four
    // fields with whatever the providers return the second time.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }


  public static void injectMErrorHandler(UploadInvoicesPagePresenter instance, RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check; a null argument leaves the field null.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(UploadInvoicesPagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(UploadInvoicesPagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(UploadInvoicesPagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
