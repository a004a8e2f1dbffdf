/*
 * Sets the error handler, application, image loader and app manager fields on a
 * SettleCommissionAbleListPresenter that already exists. injectMembers takes one value from each
 * stored provider per call. The static setters are shared with
 * SettleCommissionAbleListPresenter_Factory, which calls them right after construction instead of
 * going through an injector instance.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettleCommissionAbleListPresenter_MembersInjector
    implements MembersInjector<SettleCommissionAbleListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until injectMembers runs.
   */
  public SettleCommissionAbleListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(SettleCommissionAbleListPresenter instance) {
    // Each provider gets one get() per call, in this order, so calling injectMembers twice
    // overwrites all four fields with whatever the providers return the second time.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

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
    // Plain assignment with no null check; the presenter field must remain accessible from this
    // package for this line to compile.
    instance.mAppManager = mAppManager;
  }
}
