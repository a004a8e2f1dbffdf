/*
 * Produces SubmitSettleCommissionPresenter objects for Dagger from a CommissionSubmitModel, a
 * CommissionSubmitView and four field dependencies. A component obtains the factory through
 * create() and then calls get(), which forwards to the static provideInstance. That method
 * constructs the presenter and afterwards sets the remaining fields via
 * SubmitSettleCommissionPresenter_MembersInjector. Because provideInstance is static, callers can
 * build an instance from providers without a factory object.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract.CommissionSubmitModel;
import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract.CommissionSubmitView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubmitSettleCommissionPresenter_Factory
    implements Factory<SubmitSettleCommissionPresenter> {
  /**
   * Only this provider and viewProvider reach the constructor; the other four serve field
   * injection.
   */
  private final Provider<CommissionSubmitModel> modelProvider;

  private final Provider<CommissionSubmitView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SubmitSettleCommissionPresenter_Factory(
      Provider<CommissionSubmitModel> modelProvider,
      Provider<CommissionSubmitView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public SubmitSettleCommissionPresenter get() {
    // Delegating means get() and the static path share one construction sequence.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SubmitSettleCommissionPresenter provideInstance(
      Provider<CommissionSubmitModel> modelProvider,
      Provider<CommissionSubmitView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first, then injection, and the six get() calls happen in declaration
    // order, from model through app manager.
    SubmitSettleCommissionPresenter instance = new SubmitSettleCommissionPresenter(modelProvider.get(), viewProvider.get());
    // While the constructor runs, these four fields have not yet been assigned by this code.
    SubmitSettleCommissionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SubmitSettleCommissionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SubmitSettleCommissionPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SubmitSettleCommissionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Any exception from a provider above escapes before this return, which discards the partly
    // injected presenter.
    return instance;
  }

  public static SubmitSettleCommissionPresenter_Factory create(
      Provider<CommissionSubmitModel> modelProvider,
      Provider<CommissionSubmitView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // No provider is queried here, so resolution waits until get().
    return new SubmitSettleCommissionPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
