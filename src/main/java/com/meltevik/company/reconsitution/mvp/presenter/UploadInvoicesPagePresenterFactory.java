/*
 * Builds UploadInvoicesPagePresenter objects from six providers under Dagger's Factory contract.
 * get() and createPresenter() both pass the stored providers to the static newInstance().
 * newInstance() constructs the presenter with the invoices-list model and view, then sets the
 * error handler, application, image loader and app manager through
 * UploadInvoicesPagePresenterMembersInjector's static setters. Every call pulls a value from all
 * six providers, so whether presenters share those objects is decided by the providers.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadInvoicesPagePresenterFactory implements Factory<UploadInvoicesPagePresenter> {
  /**
   * Only the model and view providers reach the constructor; the other four are used for field
   * assignment after construction.
   */
  private final Provider<InvoicesListContract.InvoicesListModel> modelProvider;
  private final Provider<InvoicesListContract.InvoicesListView> viewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public UploadInvoicesPagePresenterFactory(
      Provider<InvoicesListContract.InvoicesListModel> modelProvider,
      Provider<InvoicesListContract.InvoicesListView> viewProvider,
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
   * Same as createPresenter(): a new presenter on each call.
   */
  @Override
  public UploadInvoicesPagePresenter get() {
    return createPresenter();
  }

  public UploadInvoicesPagePresenter createPresenter() {
    return newInstance(
        modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider) ;
 }

  public static UploadInvoicesPagePresenter newInstance(
      Provider<InvoicesListContract.InvoicesListModel> modelProvider,
      Provider<InvoicesListContract.InvoicesListView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first and the four setters follow, so inside the presenter's constructor
    // the error handler, application, image loader and app manager still hold their initial
    // values.
    UploadInvoicesPagePresenter instance =
            new UploadInvoicesPagePresenter(modelProvider.get(), viewProvider.get());
    UploadInvoicesPagePresenterMembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get() );
    UploadInvoicesPagePresenterMembersInjector.injectMApplication(
        instance, mApplicationProvider.get() );
    UploadInvoicesPagePresenterMembersInjector.injectMImageLoader(
        instance, imageLoaderProvider.get() );
    UploadInvoicesPagePresenterMembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get() );
    return instance;
  }

  /**
   * Wraps the providers without calling any of them; no presenter exists until get() or
   * createPresenter() runs on the returned factory.
   */
  public static UploadInvoicesPagePresenterFactory create(
      Provider<InvoicesListContract.InvoicesListModel> modelProvider,
      Provider<InvoicesListContract.InvoicesListView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new UploadInvoicesPagePresenterFactory(
        modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
