/*
 * Produces a new OrgInfoEditPresenter per get() by delegating to providePresenter() and then to
 * the static newOrgInfoEditPresenter. The model and view come from InvoiceContract, so this
 * presenter is constructed with InvoiceModel and InvoiceView instances. Once the presenter exists,
 * the error handler, application, image loader and app manager are each read once and assigned
 * through OrgInfoEditPresenterMembersInjector's static setters. No presenter is held between
 * calls.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.InvoiceContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrgInfoEditPresenterFactory implements Factory<OrgInfoEditPresenter> {
  /**
   * Supplies an InvoiceContract.InvoiceModel, so the OrgInfoEditPresenter constructor must take
   * that model type as its first argument.
   */
  private final Provider<InvoiceContract.InvoiceModel> modelProvider;
    
  private final Provider<InvoiceContract.InvoiceView> viewProvider;
    
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
    
  private final Provider<Application> mApplicationProvider;
    
  private final Provider<ImageLoader> imageLoaderProvider;
    
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only records the six providers. None is called until a presenter is requested, so a null
   * provider surfaces as a NullPointerException only at that point.
   */
  public OrgInfoEditPresenterFactory(Provider<InvoiceContract.InvoiceModel> modelProvider, Provider<InvoiceContract.InvoiceView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override 
  public OrgInfoEditPresenter get() {  
    return providePresenter();
  }

  public OrgInfoEditPresenter providePresenter() {  
    return newOrgInfoEditPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Arguments are evaluated left to right, so the model is fetched before the view. The setters
   * then run in a fixed order: error handler, application, image loader, app manager. If a
   * provider throws after construction, the presenter is discarded and the exception propagates.
   */
  public static OrgInfoEditPresenter newOrgInfoEditPresenter(Provider<InvoiceContract.InvoiceModel> modelProvider,Provider<InvoiceContract.InvoiceView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    OrgInfoEditPresenter orgInfoEditPresenter = new OrgInfoEditPresenter(modelProvider.get(),viewProvider.get());
    OrgInfoEditPresenterMembersInjector.injectErrorHandler(orgInfoEditPresenter, mErrorHandlerProvider.get());
    OrgInfoEditPresenterMembersInjector.injectApplication(orgInfoEditPresenter, mApplicationProvider.get());
    OrgInfoEditPresenterMembersInjector.injectImageLoader(orgInfoEditPresenter, imageLoaderProvider.get());
    OrgInfoEditPresenterMembersInjector.injectAppManager(orgInfoEditPresenter, mAppManagerProvider.get());
    return orgInfoEditPresenter;
  }

  /**
   * Static wrapper around the constructor, with the same parameters in the same order.
   */
  public static OrgInfoEditPresenterFactory createFactory(Provider<InvoiceContract.InvoiceModel> modelProvider,Provider<InvoiceContract.InvoiceView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    return new OrgInfoEditPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
