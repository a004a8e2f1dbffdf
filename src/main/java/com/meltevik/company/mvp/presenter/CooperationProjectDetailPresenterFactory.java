/*
 * Builds CooperationProjectDetailPresenter objects. The SignContract model and view are passed to
 * the constructor. The error handler, application, image loader and app manager are then pushed in
 * through CooperationProjectDetailPresenterMembersInjector's static setters. Providers are stored
 * at creation and resolved only when get() is called. Every get() constructs a new presenter and
 * queries all six providers again; nothing is reused across calls.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.SignContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A Dagger Factory and therefore a Provider of this presenter.
 */
public final class CooperationProjectDetailPresenterFactory implements Factory<CooperationProjectDetailPresenter> {
  private final Provider<SignContract.SignModel> modelProvider;

  private final Provider<SignContract.SignView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers as given; null or failing providers are only noticed once get() calls
   * them.
   */
  public CooperationProjectDetailPresenterFactory(Provider<SignContract.SignModel> modelProvider,
      Provider<SignContract.SignView> viewProvider,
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
  public CooperationProjectDetailPresenter get() {
    // Forwards to the static builder so there is a single construction sequence.
    return provideCooperationProjectDetailPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static wrapper over the constructor, same parameter order.
   */
  public static CooperationProjectDetailPresenterFactory create(
      Provider<SignContract.SignModel> modelProvider,
      Provider<SignContract.SignView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CooperationProjectDetailPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Can be called directly with any providers. Resolves each exactly once per call, model and view
   * first.
   */
  public static CooperationProjectDetailPresenter provideCooperationProjectDetailPresenter(
      Provider<SignContract.SignModel> modelProvider,
      Provider<SignContract.SignView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor receives just the model and view; the four fields below are not yet injected
    // while it runs.
    CooperationProjectDetailPresenter instance = new CooperationProjectDetailPresenter(modelProvider.get(), viewProvider.get());
    // Fields are written directly in a fixed order. A null from a provider is stored unchanged,
    // and an exception from any provider leaves no presenter returned.
    CooperationProjectDetailPresenterMembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CooperationProjectDetailPresenterMembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CooperationProjectDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CooperationProjectDetailPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
