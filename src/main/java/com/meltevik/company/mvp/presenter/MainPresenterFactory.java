/*
 * Builds MainPresenter objects. A HomeContract model and view are handed to the constructor. The
 * error handler, application, image loader and app manager then go through
 * MainPresenterMembersInjector's static setters. Nothing is cached, so each get() queries all six
 * providers and returns a new presenter.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.HomeContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A Dagger Factory, and so a Provider of MainPresenter.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<HomeContract.HomeModel> modelProvider;

  private final Provider<HomeContract.HomeView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers unresolved; lookups and their failures are deferred to get().
   */
  public MainPresenterFactory(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Runs the same construction sequence as the static builder.
    return provideMainPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static form of the constructor with identical arguments.
   */
  public static MainPresenterFactory create(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Works with any providers. Resolves each once per call, model and view before the four injected
   * values.
   */
  public static MainPresenter provideMainPresenter(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor gets only the model and view; the remaining dependencies are not yet set
    // while it runs.
    MainPresenter instance = new MainPresenter(modelProvider.get(), viewProvider.get());
    // Direct field writes in a fixed order. An exception from any provider means the presenter is
    // never returned.
    MainPresenterMembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainPresenterMembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
