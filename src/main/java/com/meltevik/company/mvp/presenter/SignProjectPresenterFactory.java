/*
 * Produces SignProjectPresenter instances: createPresenter builds one from a SignProjectContract
 * model and view. It then sets the presenter's error handler, Application, image loader and app
 * manager through the static setters of SignProjectPresenterMembersInjector. get and
 * providePresenter forward the stored providers to that static method, and create wraps the
 * constructor, so the instance and static paths build presenters the same way.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.SignProjectContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignProjectPresenterFactory implements dagger.internal.Factory {
  private final Provider<SignProjectContract.Model> modelProvider;

  private final Provider<SignProjectContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Nothing is cached: every call constructs a new presenter and asks each provider again.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  /**
   * Only keeps references to the providers, so a null provider surfaces as an exception the first
   * time a presenter is built.
   */
  public SignProjectPresenterFactory(Provider<SignProjectContract.Model> modelProvider, Provider<SignProjectContract.View> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public SignProjectPresenter providePresenter() {
    return createPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The model and view go through the constructor, while the other four values are written
   * afterwards, so those four fields are unassigned while the presenter's constructor runs. The
   * image loader ends up in the presenter's mImageLoader field through injectImageLoader.
   */
  public static SignProjectPresenter createPresenter(Provider<SignProjectContract.Model> modelProvider, Provider<SignProjectContract.View> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    SignProjectPresenter presenter = new SignProjectPresenter(modelProvider.get(), viewProvider.get());
    SignProjectPresenterMembersInjector.injectErrorHandler(presenter, mErrorHandlerProvider.get());
    SignProjectPresenterMembersInjector.injectApplication(presenter, mApplicationProvider.get());
    SignProjectPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    SignProjectPresenterMembersInjector.injectAppManager(presenter, mAppManagerProvider.get());
    return presenter;
  }

  /**
   * Same as calling the constructor with the providers in the same order.
   */
  public static SignProjectPresenterFactory create(Provider<SignProjectContract.Model> modelProvider, Provider<SignProjectContract.View> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SignProjectPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
