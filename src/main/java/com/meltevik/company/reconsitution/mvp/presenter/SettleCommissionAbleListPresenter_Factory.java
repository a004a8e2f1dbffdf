/*
 * Builds SettleCommissionAbleListPresenter objects for Dagger. get() delegates to the static
 * provideInstance, which constructs the presenter from a model and a view. It then sets four more
 * fields through the static setters of SettleCommissionAbleListPresenter_MembersInjector. create()
 * only wraps the six providers, so nothing is resolved until get() runs, and the providers are the
 * only state, never replaced after construction.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract.SettleCommissionModel2;
import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract.SettleCommissionView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettleCommissionAbleListPresenter_Factory
    implements Factory<SettleCommissionAbleListPresenter> {
  /**
   * The model and view providers feed the constructor, and the other four feed field injection
   * after construction.
   */
  private final Provider<SettleCommissionModel2> modelProvider;

  private final Provider<SettleCommissionView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SettleCommissionAbleListPresenter_Factory(
      Provider<SettleCommissionModel2> modelProvider,
      Provider<SettleCommissionView> viewProvider,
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
  public SettleCommissionAbleListPresenter get() {
    // Each call builds a new presenter; this class does no caching, so any reuse has to come from
    // the providers themselves.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SettleCommissionAbleListPresenter provideInstance(
      Provider<SettleCommissionModel2> modelProvider,
      Provider<SettleCommissionView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Java evaluates arguments left to right, so the model provider is queried before the view
    // provider.
    SettleCommissionAbleListPresenter instance = new SettleCommissionAbleListPresenter(modelProvider.get(), viewProvider.get());
    // Injection runs only after the constructor returns, so code inside the constructor cannot see
    // these four fields as set by this factory.
    SettleCommissionAbleListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SettleCommissionAbleListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SettleCommissionAbleListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SettleCommissionAbleListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // If any provider above throws, the half-built instance is dropped and the exception reaches
    // the caller.
    return instance;
  }

  public static SettleCommissionAbleListPresenter_Factory create(
      Provider<SettleCommissionModel2> modelProvider,
      Provider<SettleCommissionView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers; no get() is called here.
    return new SettleCommissionAbleListPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
