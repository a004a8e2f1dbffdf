/*
 * Builds a fresh TicketNewPresenter on each request: the model and view are constructor arguments.
 * An error handler, the Application, an image loader and an app manager are then written into
 * fields through the static setters of TicketNewPresenterMembersInjector. get forwards to
 * providePresenter, which passes the stored providers to the static createPresenter. The static
 * create only wraps the constructor.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.TicketNewContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Factory for TicketNewPresenter, wired with the TicketNewContract model and view.
 */
public final class TicketNewPresenterFactory implements dagger.internal.Factory {
  private final Provider<TicketNewContract.Model> modelProvider;

  private final Provider<TicketNewContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Saves the six providers and calls none of them, so no values are fetched until a presenter is
   * built.
   */
  public TicketNewPresenterFactory(
      Provider<TicketNewContract.Model> modelProvider,
      Provider<TicketNewContract.View> viewProvider,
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

  /**
   * Nothing is cached between calls; each call constructs a separate presenter.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  public TicketNewPresenter providePresenter() {
    return createPresenter(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so callers with their own providers can build a presenter without a factory. Every
   * call invokes each provider exactly once.
   */
  public static TicketNewPresenter createPresenter(
      Provider<TicketNewContract.Model> modelProvider,
      Provider<TicketNewContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any setter, so the presenter's error handler, application, image
    // loader and app manager fields are not yet assigned during construction.
    TicketNewPresenter presenter =
        new TicketNewPresenter(modelProvider.get(), viewProvider.get());
    TicketNewPresenterMembersInjector.injectErrorHandler(
        presenter, mErrorHandlerProvider.get());
    TicketNewPresenterMembersInjector.injectApplication(
        presenter, mApplicationProvider.get());
    TicketNewPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    TicketNewPresenterMembersInjector.injectAppManager(presenter, mAppManagerProvider.get());
    return presenter;
  }

  /**
   * Equivalent to calling the constructor with the same six providers in the same order.
   */
  public static TicketNewPresenterFactory create(
      Provider<TicketNewContract.Model> modelProvider,
      Provider<TicketNewContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TicketNewPresenterFactory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }
}
