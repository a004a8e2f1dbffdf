/*
 * Assigns four dependencies to the fields of a SettleCommissionPresenter that has already been
 * constructed. The values come from this object's providers when injectMembers runs, or are passed
 * straight into the public static setters. SettleCommissionPresenter_Factory uses those setters
 * after calling the constructor.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettleCommissionPresenter_MembersInjector
    implements MembersInjector<SettleCommissionPresenter> {
  /**
   * The fields are final and set once in the constructor, so one injector always draws from the
   * same four providers.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public SettleCommissionPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(SettleCommissionPresenter instance) {
    // With a null instance, the error handler provider is queried and then the assignment throws a
    // NullPointerException, so the remaining three providers are never queried.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      SettleCommissionPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      SettleCommissionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      SettleCommissionPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      SettleCommissionPresenter instance, AppManager mAppManager) {
    // Values are stored as given, including null; none of these setters checks its input.
    instance.mAppManager = mAppManager;
  }
}
