/*
 * Builds CommissionPresenter objects from six providers. On each get(), a PreSubmitContract model
 * and view are passed to the constructor. Then the error handler, application, image loader and
 * app manager are handed to CommissionPresenterMembersInjector's static setters. Nothing is cached
 * between calls, so each get() creates a new presenter and queries every provider once more.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.PreSubmitContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * As a Dagger Factory, this is also a Provider; get() is the entry point.
 */
public final class CommissionPresenterFactory implements Factory<CommissionPresenter> {
  private final Provider<PreSubmitContract.PreSubmitModel> modelProvider;

  private final Provider<PreSubmitContract.PreSubmitView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers without resolving them, so any lookup cost or failure from a provider
   * happens later, inside get().
   */
  public CommissionPresenterFactory(Provider<PreSubmitContract.PreSubmitModel> modelProvider,
      Provider<PreSubmitContract.PreSubmitView> viewProvider,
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
  public CommissionPresenter get() {
    // Shares its construction logic with the static provideCommissionPresenter, passing the stored
    // providers.
    return provideCommissionPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static shortcut that forwards its arguments unchanged to the constructor.
   */
  public static CommissionPresenterFactory create(
      Provider<PreSubmitContract.PreSubmitModel> modelProvider,
      Provider<PreSubmitContract.PreSubmitView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommissionPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Works with any providers passed in, not only those held by a factory instance.
   */
  public static CommissionPresenter provideCommissionPresenter(
      Provider<PreSubmitContract.PreSubmitModel> modelProvider,
      Provider<PreSubmitContract.PreSubmitView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor receives only the model and view; the four injected fields are not yet set
    // while it runs, so logic there cannot rely on them.
    CommissionPresenter instance = new CommissionPresenter(modelProvider.get(), viewProvider.get());
    // The fields are set one after another in a fixed order. If any provider throws, the partly
    // filled presenter is never returned.
    CommissionPresenterMembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommissionPresenterMembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommissionPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommissionPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
