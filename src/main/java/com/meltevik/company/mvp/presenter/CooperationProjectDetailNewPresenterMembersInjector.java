/*
 * Sets the RxErrorHandler, Application, ImageLoader and AppManager fields on a
 * CooperationProjectDetailNewPresenter that someone else constructed. injectMembers pulls one
 * value from each stored provider and passes it to the matching static setter.
 * CooperationProjectDetailNewPresenterFactory calls those same setters with values it has already
 * resolved. The setters touch the fields directly, which requires the fields to be non-private,
 * and calling them again replaces earlier values.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for this presenter type.
 */
public final class CooperationProjectDetailNewPresenterMembersInjector implements MembersInjector<CooperationProjectDetailNewPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only keeps the providers; resolution waits for injectMembers.
   */
  public CooperationProjectDetailNewPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static factory method returning the interface type; behaves like the constructor.
   */
  public static MembersInjector<CooperationProjectDetailNewPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CooperationProjectDetailNewPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * One get() per provider per call, in order error handler, application, image loader, app
   * manager. If one throws, the fields after it keep their prior values.
   */
  @Override
  public void injectMembers(CooperationProjectDetailNewPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Static so it works on any presenter without an injector object; no null checks are made on
   * either argument.
   */
  public static void injectMErrorHandler(CooperationProjectDetailNewPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CooperationProjectDetailNewPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CooperationProjectDetailNewPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Applied last in both injectMembers and the factory's build sequence.
   */
  public static void injectMAppManager(CooperationProjectDetailNewPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
