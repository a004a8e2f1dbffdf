/*
 * Sets the four field dependencies of InvoiceInformationPresenter. injectMembers fills all four on
 * an existing instance from stored providers. Each static setter assigns one given value, and the
 * presenter factory calls these setters right after its constructor call.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceInformationPresenterMembersInjector implements MembersInjector<InvoiceInformationPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers unresolved, so each injectMembers call asks every provider again.
   */
  public InvoiceInformationPresenterMembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(InvoiceInformationPresenter instance) {
    // Writes directly to the presenter's fields, so they must stay visible to this package.
    // Existing values are replaced, so if injection runs twice the later values win.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
  }

  /**
   * Assigns the given value unchanged, null included, with no provider consulted.
   */
  public static void injectMErrorHandler(
      InvoiceInformationPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      InvoiceInformationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(
      InvoiceInformationPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMAppManager(
      InvoiceInformationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
