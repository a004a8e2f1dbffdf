/*
 * Supplies TicketListNewPresenter objects built from an OrgTicketContract model and view. An error
 * handler, the Application, an image loader and an app manager are then set as fields. The
 * instance path through get and providePresenter ends in the static createPresenter, which calls
 * the static setters of TicketListNewPresenterMembersInjector rather than an injector instance.
 * create is a plain static wrapper around the constructor.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.OrgTicketContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TicketListNewPresenterFactory implements dagger.internal.Factory {
  private final Provider<OrgTicketContract.OrgTicketModel> modelProvider;

  private final Provider<OrgTicketContract.OrgTicketView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are saved as given, with no null checks, and are read only when a presenter is
   * built.
   */
  public TicketListNewPresenterFactory(
      Provider<OrgTicketContract.OrgTicketModel> modelProvider,
      Provider<OrgTicketContract.OrgTicketView> viewProvider,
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
   * Declared to return Object; each call builds and returns a new presenter.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  public TicketListNewPresenter providePresenter() {
    return createPresenter(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Every call asks each of the six providers once. The first two feed the constructor, and the
   * other four are assigned afterwards.
   */
  public static TicketListNewPresenter createPresenter(
      Provider<OrgTicketContract.OrgTicketModel> modelProvider,
      Provider<OrgTicketContract.OrgTicketView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first, so the four injected fields are still unassigned while the
    // TicketListNewPresenter constructor runs. Code in that constructor cannot use them.
    TicketListNewPresenter presenter =
        new TicketListNewPresenter(modelProvider.get(), viewProvider.get());
    TicketListNewPresenterMembersInjector.injectErrorHandler(
        presenter, mErrorHandlerProvider.get());
    TicketListNewPresenterMembersInjector.injectApplication(
        presenter, mApplicationProvider.get());
    TicketListNewPresenterMembersInjector.injectImageLoader(
        presenter, imageLoaderProvider.get());
    TicketListNewPresenterMembersInjector.injectAppManager(presenter, mAppManagerProvider.get());
    return presenter;
  }

  /**
   * Builds a new factory holding the six providers in the same order as the constructor.
   */
  public static TicketListNewPresenterFactory create(
      Provider<OrgTicketContract.OrgTicketModel> modelProvider,
      Provider<OrgTicketContract.OrgTicketView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new TicketListNewPresenterFactory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }
}
