/*
 * Sets the four framework fields of an already built TicketDetailNewPresenter. An injector
 * instance holds a provider for the error handler, the Application, the image loader and the app
 * manager. injectMembers passes one value from each to the matching public static setter.
 * TicketDetailNewPresenterFactory calls the same setters right after construction.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class TicketDetailNewPresenterMembersInjector
    implements dagger.MembersInjector<TicketDetailNewPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without checks; a null provider throws only when injectMembers reaches
   * it.
   */
  public TicketDetailNewPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<TicketDetailNewPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new TicketDetailNewPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs the setters in a fixed order. If a provider throws partway, the earlier fields are
   * already assigned.
   */
  @Override
  public void injectMembers(TicketDetailNewPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Like the other setters, it does no checks and overwrites any earlier value.
   */
  public static void injectErrorHandler(
      TicketDetailNewPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      TicketDetailNewPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Writes the presenter's mImageLoader field directly, so that field must be reachable from this
   * package. A null value is stored as given.
   */
  public static void injectImageLoader(TicketDetailNewPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(TicketDetailNewPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
