/*
 * Injects the RxErrorHandler, Application, ImageLoader and AppManager into fields of an existing
 * CooperationProjectDetailPresenter. The instance method injectMembers resolves four stored
 * providers and hands each value to a static setter. CooperationProjectDetailPresenterFactory
 * calls the same setters with values it already holds. Every setter is a direct assignment without
 * checks, so repeated injection overwrites and null values are stored as they are.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for this presenter.
 */
public final class CooperationProjectDetailPresenterMembersInjector implements MembersInjector<CooperationProjectDetailPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers unresolved until injectMembers.
   */
  public CooperationProjectDetailPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Same as the constructor, typed as the interface.
   */
  public static MembersInjector<CooperationProjectDetailPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CooperationProjectDetailPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each provider is asked once per call. An exception stops the remaining assignments, leaving a
   * partly injected presenter.
   */
  @Override
  public void injectMembers(CooperationProjectDetailPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Static so the factory can apply it without an injector object.
   */
  public static void injectMErrorHandler(CooperationProjectDetailPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CooperationProjectDetailPresenter instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CooperationProjectDetailPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Final step of the four-field sequence used both here and by the factory.
   */
  public static void injectMAppManager(CooperationProjectDetailPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
