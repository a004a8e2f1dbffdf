package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger-style provider for UploadInvoicesPagePresenter. Each get() builds a new presenter and
 * reads every provider again, so the scope of what is injected depends on the providers passed in.
 */
public final class UploadInvoicesPagePresenterFactory implements c.a.b_2 {
  private final javax.a.a_2<InvoicesListContract.InvoicesListModel> modelProvider;
  private final javax.a.a_2<InvoicesListContract.InvoicesListView> viewProvider;
  private final javax.a.a_2<RxErrorHandler> mErrorHandlerProvider;
  private final javax.a.a_2<Application> mApplicationProvider;
  private final javax.a.a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider;
  private final javax.a.a_2<com.jess.arms.b.d_2> mAppManagerProvider;

  public UploadInvoicesPagePresenterFactory(
      javax.a.a_2<InvoicesListContract.InvoicesListModel> modelProvider,
      javax.a.a_2<InvoicesListContract.InvoicesListView> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.b.d_2> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the presenter as Object to satisfy the provider interface; callers that need the
   * concrete type should use createPresenter().
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  /**
   * Delegates to the static builder so construction and member injection happen in one place.
   */
  public UploadInvoicesPagePresenter createPresenter() {
    return newInstance(
        modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider) ;
 }

  public static UploadInvoicesPagePresenter newInstance(
      javax.a.a_2<InvoicesListContract.InvoicesListModel> modelProvider,
      javax.a.a_2<InvoicesListContract.InvoicesListView> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.b.d_2> mAppManagerProvider) {
    // The model and view go through the constructor. The rest are field-injected afterwards, so
    // they are still unset while the constructor runs and must not be used there.
    UploadInvoicesPagePresenter instance =
            new UploadInvoicesPagePresenter(modelProvider.get(), viewProvider.get());
    // Injection order does not matter among these four setters. Each one only assigns a field.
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
   * Static entry point used by the generated component; it only stores the providers and gets
   * nothing from them yet.
   */
  public static UploadInvoicesPagePresenterFactory create(
      javax.a.a_2<InvoicesListContract.InvoicesListModel> modelProvider,
      javax.a.a_2<InvoicesListContract.InvoicesListView> viewProvider,
      javax.a.a_2<RxErrorHandler> mErrorHandlerProvider,
      javax.a.a_2<Application> mApplicationProvider,
      javax.a.a_2<com.jess.arms.http.imageloader.b_2> imageLoaderProvider,
      javax.a.a_2<com.jess.arms.b.d_2> mAppManagerProvider) {
    return new UploadInvoicesPagePresenterFactory(
        modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
