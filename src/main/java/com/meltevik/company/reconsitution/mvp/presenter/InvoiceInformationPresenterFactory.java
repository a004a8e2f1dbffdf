/*
 * Builds InvoiceInformationPresenter instances for dependency injection, using the InvoiceInfoList
 * contract's model and view. The six providers are held until get() runs. Then createPresenter
 * passes the model and view to the constructor and sets four more fields through the static
 * setters of InvoiceInformationPresenterMembersInjector. Each get() yields a new presenter and
 * asks each provider once, so sharing depends on the providers.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract.InvoiceInfoListModel;
import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract.InvoiceInfoListView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InvoiceInformationPresenterFactory implements Factory<InvoiceInformationPresenter> {
  /**
   * Supplies the first constructor argument, an InvoiceInfoListModel. Along with viewProvider, it
   * is one of only two constructor dependencies.
   */
  private final Provider<InvoiceInfoListModel> modelProvider;

  private final Provider<InvoiceInfoListView> viewProvider;

  /**
   * This and the next three providers are used only by the field setters after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling or null-checking them, so a null provider throws
   * NullPointerException only when get() runs.
   */
  public InvoiceInformationPresenterFactory(
      Provider<InvoiceInfoListModel> modelProvider,
      Provider<InvoiceInfoListView> viewProvider,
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
  public InvoiceInformationPresenter get() {
    // Delegates to the static builder, so both paths produce presenters the same way.
    return createPresenter(
        modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  public static InvoiceInformationPresenter createPresenter(
      Provider<InvoiceInfoListModel> modelProvider, 
      Provider<InvoiceInfoListView> viewProvider, 
      Provider<RxErrorHandler> mErrorHandlerProvider, 
      Provider<Application> mApplicationProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<AppManager> mAppManagerProvider) {
    // The model and view are resolved first. The constructor completes before any of the four
    // fields below is assigned, so it cannot use them.
    InvoiceInformationPresenter instance =
        new InvoiceInformationPresenter(modelProvider.get(), viewProvider.get());
    // Each setter receives a value fetched from its provider here, in the order error handler,
    // application, image loader, app manager.
    InvoiceInformationPresenterMembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    InvoiceInformationPresenterMembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    InvoiceInformationPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    InvoiceInformationPresenterMembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers without resolving any of them, so lookups wait
   * until get().
   */
  public static InvoiceInformationPresenterFactory create(
      Provider<InvoiceInfoListModel> modelProvider,
      Provider<InvoiceInfoListView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new InvoiceInformationPresenterFactory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }
}
