/*
 * Fills four dependency fields of an existing ReturnResidenceDetailPresenter through Dagger's
 * MembersInjector contract. The constructor stores the providers, and injectMembers pulls one
 * value from each and hands it to a static setter. Code that already holds the values can call the
 * same static setters directly.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReturnResidenceDetailPresenter_MembersInjector
    implements MembersInjector<ReturnResidenceDetailPresenter> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them afresh; whether
   * that yields the same object each time depends on how each provider is scoped.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public ReturnResidenceDetailPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(ReturnResidenceDetailPresenter instance) {
    // Fields are set in this fixed order, so a provider that throws leaves the earlier fields set
    // and the later ones untouched.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      ReturnResidenceDetailPresenter instance, RxErrorHandler mErrorHandler) {
    // This is a direct field write, so the presenter's field must stay visible from this package,
    // and a null value is stored without any check.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      ReturnResidenceDetailPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      ReturnResidenceDetailPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      ReturnResidenceDetailPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
