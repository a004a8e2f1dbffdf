/*
 * Creates SettleCommissionPresenter instances from a PendingModel and a PendingView, then fills
 * four further fields. get() delegates to the static provideInstance, which calls the constructor
 * and then field-injects through SettleCommissionPresenter_MembersInjector. create() is the static
 * entry point, and it just stores the providers.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.PendingContract.PendingModel;
import com.meltevik.company.reconsitution.mvp.contract.PendingContract.PendingView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettleCommissionPresenter_Factory implements Factory<SettleCommissionPresenter> {
  /**
   * The model and view providers go to the constructor, and the remaining four are used only for
   * field injection.
   */
  private final Provider<PendingModel> modelProvider;

  private final Provider<PendingView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SettleCommissionPresenter_Factory(
      Provider<PendingModel> modelProvider,
      Provider<PendingView> viewProvider,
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
  public SettleCommissionPresenter get() {
    // There is no caching here, so every get() call runs provideInstance and returns a distinct
    // presenter.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SettleCommissionPresenter provideInstance(
      Provider<PendingModel> modelProvider,
      Provider<PendingView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Java evaluates arguments left to right, so the model is fetched before the view, and a model
    // provider that throws means the view provider is never called.
    SettleCommissionPresenter instance = new SettleCommissionPresenter(modelProvider.get(), viewProvider.get());
    // These setters run after construction, so the constructor cannot rely on this factory having
    // set the error handler, application, image loader or app manager.
    SettleCommissionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SettleCommissionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SettleCommissionPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SettleCommissionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The presenter is returned fully injected; a failure in any get() above propagates and no
    // instance is returned.
    return instance;
  }

  public static SettleCommissionPresenter_Factory create(
      Provider<PendingModel> modelProvider,
      Provider<PendingView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the six providers.
    return new SettleCommissionPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
