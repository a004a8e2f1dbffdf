/*
 * Writes four shared dependencies (an RxErrorHandler, the Application, an ImageLoader and an
 * AppManager) into the fields of an already constructed CommissionManagerNewPresenter. An injector
 * instance keeps providers and resolves all four on each injectMembers call. The static inject
 * methods take ready values and are also what CommissionManagerNewPresenterFactory calls right
 * after it constructs a presenter. Fields are assigned directly, so they must be visible within
 * this package, and injecting twice simply overwrites them.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class CommissionManagerNewPresenterMembersInjector implements MembersInjector<CommissionManagerNewPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public CommissionManagerNewPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Declared to return the MembersInjector interface rather than the concrete class; otherwise the
   * same as the constructor.
   */
  public static MembersInjector<CommissionManagerNewPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CommissionManagerNewPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calls each provider's get() once per call, in the order error handler, application, image
   * loader, app manager. A provider that throws leaves the fields after it unchanged.
   */
  @Override
  public void injectMembers(CommissionManagerNewPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Static, so a presenter can be filled without an injector object. Neither argument is checked
   * for null.
   */
  public static void injectMErrorHandler(CommissionManagerNewPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CommissionManagerNewPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CommissionManagerNewPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMAppManager(CommissionManagerNewPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
