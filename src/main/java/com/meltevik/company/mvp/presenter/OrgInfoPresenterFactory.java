/*
 * Builds a new OrgInfoPresenter for every get(). get() calls providePresenter(), which forwards
 * the six providers to the static newOrgInfoPresenter. That method constructs the presenter from
 * an OrgInfoContract model and view, then reads each of the four remaining providers once. It
 * stores the results through OrgInfoPresenterMembersInjector's static setters. The factory holds
 * only providers, never a built presenter.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.OrgInfoContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrgInfoPresenterFactory implements Factory<OrgInfoPresenter> {
  /**
   * Supplies the OrgInfoContract model passed as the constructor's first argument, and is read
   * once per presenter.
   */
  private final Provider<OrgInfoContract.OrgInfoModel> modelProvider;
    
  private final Provider<OrgInfoContract.OrgInfoView> viewProvider;
    
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
    
  private final Provider<Application> mApplicationProvider;
    
  private final Provider<ImageLoader> imageLoaderProvider;
    
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Assigns the providers and does no lookups, so failures in any dependency appear only when a
   * presenter is requested.
   */
  public OrgInfoPresenterFactory(Provider<OrgInfoContract.OrgInfoModel> modelProvider, Provider<OrgInfoContract.OrgInfoView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override 
  public OrgInfoPresenter get() {  
    return providePresenter();
  }

  public OrgInfoPresenter providePresenter() {  
    return newOrgInfoPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The model is fetched before the view because Java evaluates arguments left to right. The
   * setters follow in a fixed order. Any provider exception aborts the build and reaches the
   * caller, with no presenter returned.
   */
  public static OrgInfoPresenter newOrgInfoPresenter(Provider<OrgInfoContract.OrgInfoModel> modelProvider,Provider<OrgInfoContract.OrgInfoView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    OrgInfoPresenter orgInfoPresenter = new OrgInfoPresenter(modelProvider.get(),viewProvider.get());
    OrgInfoPresenterMembersInjector.injectErrorHandler(orgInfoPresenter, mErrorHandlerProvider.get());
    OrgInfoPresenterMembersInjector.injectApplication(orgInfoPresenter, mApplicationProvider.get());
    OrgInfoPresenterMembersInjector.injectImageLoader(orgInfoPresenter, imageLoaderProvider.get());
    OrgInfoPresenterMembersInjector.injectAppManager(orgInfoPresenter, mAppManagerProvider.get());
    return orgInfoPresenter;
  }

  /**
   * Static equivalent of the constructor, taking the same six providers.
   */
  public static OrgInfoPresenterFactory createFactory(Provider<OrgInfoContract.OrgInfoModel> modelProvider,Provider<OrgInfoContract.OrgInfoView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    return new OrgInfoPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
