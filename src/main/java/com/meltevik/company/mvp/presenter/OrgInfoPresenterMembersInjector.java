/*
 * Fills the error handler, application, image loader and app manager fields of an existing
 * OrgInfoPresenter. injectMembers draws each value from its provider. The static setters take
 * values directly and are what the factory uses.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class OrgInfoPresenterMembersInjector implements dagger.MembersInjector<OrgInfoPresenter> {  
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only keeps the providers, so values are resolved anew at each injectMembers call.
   */
  public OrgInfoPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<OrgInfoPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new OrgInfoPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(OrgInfoPresenter instance) {
    // Running injectMembers twice on one presenter overwrites every field. A null from a provider
    // is assigned unchecked.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Fields are written directly, so the presenter's target fields cannot be private.
   */
  public static void injectErrorHandler(OrgInfoPresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(OrgInfoPresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  /**
   * Targets mImageLoader on the presenter.
   */
  public static void injectImageLoader(OrgInfoPresenter instance, ImageLoader imageLoader) {   
    instance.mImageLoader = imageLoader;  
  }  

  public static void injectAppManager(OrgInfoPresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
