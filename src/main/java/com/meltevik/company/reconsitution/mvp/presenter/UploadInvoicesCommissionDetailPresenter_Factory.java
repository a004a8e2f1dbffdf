/*
 * Supplies UploadInvoicesCommissionDetailPresenter instances to Dagger. Each is constructed from
 * an UploadCommissionModel and an UploadCommissionView and then given four field dependencies
 * through UploadInvoicesCommissionDetailPresenter_MembersInjector. The six providers passed to
 * create() are kept in final fields. Every get() passes them to the static provideInstance, which
 * resolves them one by one in declaration order and returns the assembled presenter.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract.UploadCommissionModel;
import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract.UploadCommissionView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadInvoicesCommissionDetailPresenter_Factory
    implements Factory<UploadInvoicesCommissionDetailPresenter> {
  /**
   * Resolved once per get(), as the presenter's first constructor argument.
   */
  private final Provider<UploadCommissionModel> modelProvider;

  private final Provider<UploadCommissionView> viewProvider;

  /**
   * This provider and the next three are used only after construction, for field injection.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public UploadInvoicesCommissionDetailPresenter_Factory(
      Provider<UploadCommissionModel> modelProvider,
      Provider<UploadCommissionView> viewProvider,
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
  public UploadInvoicesCommissionDetailPresenter get() {
    // There is no memoization, so two get() calls yield two separate presenters.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static UploadInvoicesCommissionDetailPresenter provideInstance(
      Provider<UploadCommissionModel> modelProvider,
      Provider<UploadCommissionView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Java evaluates arguments left to right, so the view provider is queried only after the model
    // provider has returned.
    UploadInvoicesCommissionDetailPresenter instance = new UploadInvoicesCommissionDetailPresenter(modelProvider.get(), viewProvider.get());
    // The constructor has already run, so nothing it does can use these four fields as set by this
    // factory.
    UploadInvoicesCommissionDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UploadInvoicesCommissionDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    UploadInvoicesCommissionDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    UploadInvoicesCommissionDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // If a provider above throws, this return is never reached and the instance is abandoned.
    return instance;
  }

  public static UploadInvoicesCommissionDetailPresenter_Factory create(
      Provider<UploadCommissionModel> modelProvider,
      Provider<UploadCommissionView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Nothing is resolved here, so a provider that fails only shows up later, on the first get().
    return new UploadInvoicesCommissionDetailPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
