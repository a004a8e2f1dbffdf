/*
 * Builds LoginPresenter objects. A UserContract model and view are passed to the constructor. The
 * error handler, application, image loader and app manager are then set via
 * LoginPresenterMembersInjector's static methods. Providers are resolved afresh on every get(), so
 * each call yields a new presenter.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.UserContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A Dagger Factory, so also a Provider of LoginPresenter.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<UserContract.UserModel> modelProvider;

  private final Provider<UserContract.UserView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling them; problems in a provider appear only when get() runs.
   */
  public LoginPresenterFactory(Provider<UserContract.UserModel> modelProvider,
      Provider<UserContract.UserView> viewProvider,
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
  public LoginPresenter get() {
    // Uses the shared static builder with this factory's providers.
    return provideLoginPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static counterpart of the constructor.
   */
  public static LoginPresenterFactory create(Provider<UserContract.UserModel> modelProvider,
      Provider<UserContract.UserView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Callable without an instance. Resolves all six providers once each, model and view first.
   */
  public static LoginPresenter provideLoginPresenter(
      Provider<UserContract.UserModel> modelProvider,
      Provider<UserContract.UserView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor sees only the model and view; the other four dependencies are injected after
    // it returns.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    // The image loader setter called below stores its value in the presenter's mImage field, not a
    // field named imageLoader.
    LoginPresenterMembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LoginPresenterMembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
