/*
 * Sets the error handler, Application, image loader and app manager fields on a
 * CommissionListPresenter after it has been constructed. The injector instance holds one provider
 * per field, and injectMembers passes a value from each into the matching static setter.
 * CommissionListPresenterFactory calls those same static setters directly, so a change to a setter
 * reaches both paths.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class CommissionListPresenterMembersInjector implements dagger.MembersInjector<CommissionListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are stored without checks; a null one fails only when injectMembers calls get on it.
   */
  public CommissionListPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<CommissionListPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CommissionListPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calls get once per provider per call, in a fixed order. A second call on the same presenter
   * overwrites all four fields with fresh provider values.
   */
  @Override
  public void injectMembers(CommissionListPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Writes the field directly, so the presenter's field must be accessible from this package.
   */
  public static void injectErrorHandler(CommissionListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(CommissionListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CommissionListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommissionListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
