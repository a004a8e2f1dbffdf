/*
 * Performs field injection for SubmitSettleCommissionPresenter, setting its error handler,
 * application, image loader and app manager. An injector instance holds the four providers and
 * resolves them on each injectMembers call. The static setters below do the actual assignment, and
 * SubmitSettleCommissionPresenter_Factory also calls them directly.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubmitSettleCommissionPresenter_MembersInjector
    implements MembersInjector<SubmitSettleCommissionPresenter> {
  /**
   * Providers are resolved lazily, once per injectMembers call, and never in the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public SubmitSettleCommissionPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(SubmitSettleCommissionPresenter instance) {
    // The order is fixed, so if the image loader provider throws, the error handler and
    // application are already set but the app manager is not.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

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
    // Writes the field directly, so the presenter's field must be reachable from this package; if
    // called twice, the last write wins.
    instance.mAppManager = mAppManager;
  }
}
