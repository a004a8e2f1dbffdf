/*
 * Constructs TicketDetailNewPresenter objects for Dagger from a TicketContract model and view. It
 * then completes them with an error handler, the Application, an image loader and an app manager.
 * Control runs from get to providePresenter to the static createPresenter, which sets the fields
 * through the static setters of TicketDetailNewPresenterMembersInjector. The static create only
 * wraps the constructor.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.TicketContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TicketDetailNewPresenterFactory implements dagger.internal.Factory {
  private final Provider<TicketContract.TicketModel> modelProvider;

  private final Provider<TicketContract.TicketView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Records the six providers; none is called until a presenter is requested.
   */
  public TicketDetailNewPresenterFactory(Provider<TicketContract.TicketModel> modelProvider,
      Provider<TicketContract.TicketView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Each call yields a distinct presenter, because createPresenter always calls new. Whether the
   * injected values are shared between presenters depends on the providers.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  public TicketDetailNewPresenter providePresenter() {
    return createPresenter(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static, so it can build a presenter from any set of providers without a factory instance. Each
   * provider's get is called exactly once per presenter.
   */
  public static TicketDetailNewPresenter createPresenter(
      Provider<TicketContract.TicketModel> modelProvider,
      Provider<TicketContract.TicketView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model and view must be available first because they are constructor arguments. The four
    // setters run only after the constructor returns.
    TicketDetailNewPresenter presenter =
        new TicketDetailNewPresenter(modelProvider.get(), viewProvider.get());
    TicketDetailNewPresenterMembersInjector.injectErrorHandler(
        presenter, mErrorHandlerProvider.get());
    TicketDetailNewPresenterMembersInjector.injectApplication(
        presenter, mApplicationProvider.get());
    TicketDetailNewPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    TicketDetailNewPresenterMembersInjector.injectAppManager(
        presenter, mAppManagerProvider.get());
    return presenter;
  }

  /**
   * Returns a new factory on each call, holding the providers in the given order.
   */
  public static TicketDetailNewPresenterFactory create(
      Provider<TicketContract.TicketModel> modelProvider,
      Provider<TicketContract.TicketView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TicketDetailNewPresenterFactory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }
}
