/*
 * Completes a TicketListNewPresenter by setting its error handler, Application, image loader and
 * app manager fields. Each injector keeps one provider per field. injectMembers reads each
 * provider once per call and routes the value through a public static setter.
 * TicketListNewPresenterFactory calls those setters itself after constructing a presenter.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class TicketListNewPresenterMembersInjector
    implements dagger.MembersInjector<TicketListNewPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are kept as given; a null one causes an exception only at injection time.
   */
  public TicketListNewPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<TicketListNewPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new TicketListNewPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The order is fixed: error handler, application, image loader, app manager. Repeating the call
   * overwrites all four fields.
   */
  @Override
  public void injectMembers(TicketListNewPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Each setter is static, so it works without an injector instance.
   */
  public static void injectErrorHandler(
      TicketListNewPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      TicketListNewPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Assigns mImageLoader directly, so the field must not be private. A null value is stored
   * without complaint.
   */
  public static void injectImageLoader(TicketListNewPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(TicketListNewPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
