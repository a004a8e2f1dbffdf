/*
 * Builds CommissionListPresenter instances for Dagger: the CommissionContract model and view go
 * into the constructor, and four shared framework objects are then set as fields. The instance
 * methods get and providePresenter forward the stored providers to the static createPresenter.
 * That method calls the static setters of CommissionListPresenterMembersInjector rather than an
 * injector object, so construction and field injection happen in one place.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.CommissionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommissionListPresenterFactory implements dagger.internal.Factory {
  private final Provider<CommissionContract.CommissionApi> modelProvider;

  private final Provider<CommissionContract.CommissionView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Returns a new presenter on every call, because providePresenter never keeps the one it built.
   * The declared return type is Object.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  /**
   * Keeps the six providers without calling them; their values are fetched only when a presenter
   * is built.
   */
  public CommissionListPresenterFactory(Provider<CommissionContract.CommissionApi> modelProvider, Provider<CommissionContract.CommissionView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public CommissionListPresenter providePresenter() {
    return createPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Order matters here: the presenter is constructed from the model and view first, and only then
   * are the error handler, application, image loader and app manager assigned. None of those four
   * fields is set yet while the CommissionListPresenter constructor runs. Each provider is asked
   * once per presenter.
   */
  public static CommissionListPresenter createPresenter(Provider<CommissionContract.CommissionApi> modelProvider, Provider<CommissionContract.CommissionView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    CommissionListPresenter presenter = new CommissionListPresenter(modelProvider.get(), viewProvider.get());
    CommissionListPresenterMembersInjector.injectErrorHandler(presenter, mErrorHandlerProvider.get());
    CommissionListPresenterMembersInjector.injectApplication(presenter, mApplicationProvider.get());
    CommissionListPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    CommissionListPresenterMembersInjector.injectAppManager(presenter, mAppManagerProvider.get());
    return presenter;
  }

  /**
   * Static entry point that only wraps the constructor, so callers can pass the six providers
   * without using new.
   */
  public static CommissionListPresenterFactory create(Provider<CommissionContract.CommissionApi> modelProvider, Provider<CommissionContract.CommissionView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CommissionListPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
