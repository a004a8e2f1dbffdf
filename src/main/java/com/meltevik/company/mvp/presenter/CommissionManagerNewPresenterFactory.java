/*
 * Builds CommissionManagerNewPresenter objects for the dependency graph. It holds six providers,
 * and each get() first asks for a CommissionIndexContract model and view and passes them to the
 * presenter's constructor. It then fills the error handler, application, image loader and app
 * manager fields through the static setters of CommissionManagerNewPresenterMembersInjector. No
 * instance is kept, so every get() returns a fresh presenter and queries every provider again.
 * Because construction comes before field assignment, the presenter's constructor runs while those
 * four fields are not yet injected.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.CommissionIndexContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory, which is itself a Provider, so callers obtain presenters only
 * through get().
 */
public final class CommissionManagerNewPresenterFactory implements Factory<CommissionManagerNewPresenter> {
  private final Provider<CommissionIndexContract.CommissionIndexModel> modelProvider;

  private final Provider<CommissionIndexContract.CommissionIndexView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers and calls none of them, so resolving dependencies is deferred to
   * each get(). A null argument is not rejected here; it surfaces as a NullPointerException when
   * get() dereferences it.
   */
  public CommissionManagerNewPresenterFactory(
      Provider<CommissionIndexContract.CommissionIndexModel> modelProvider,
      Provider<CommissionIndexContract.CommissionIndexView> viewProvider,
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
  public CommissionManagerNewPresenter get() {
    // Delegates to the static builder with this object's providers, so the instance path and the
    // static path build presenters identically.
    return provideCommissionManagerNewPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static CommissionManagerNewPresenterFactory create(
      Provider<CommissionIndexContract.CommissionIndexModel> modelProvider,
      Provider<CommissionIndexContract.CommissionIndexView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommissionManagerNewPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Usable without a factory object. Each of the six providers' get() is called exactly once per
   * call, in parameter order.
   */
  public static CommissionManagerNewPresenter provideCommissionManagerNewPresenter(
      Provider<CommissionIndexContract.CommissionIndexModel> modelProvider,
      Provider<CommissionIndexContract.CommissionIndexView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view go through the constructor, so they are available inside it, unlike the four
    // values written below.
    CommissionManagerNewPresenter instance = new CommissionManagerNewPresenter(modelProvider.get(), viewProvider.get());
    // The remaining values are written straight into the presenter's fields. A null returned by a
    // provider is stored as is, and an exception from any provider means no presenter is returned.
    CommissionManagerNewPresenterMembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommissionManagerNewPresenterMembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommissionManagerNewPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommissionManagerNewPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
