/*
 * Assigns the four framework fields of an OrgInfoEditPresenter that already exists. injectMembers
 * reads one value from each stored provider. The static setters are used by the factory, which
 * passes values it already fetched. Constructor dependencies are not handled here.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class OrgInfoEditPresenterMembersInjector implements dagger.MembersInjector<OrgInfoEditPresenter> {  
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are stored unread, so each injectMembers call performs its own get() on every one.
   */
  public OrgInfoEditPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<OrgInfoEditPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new OrgInfoEditPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(OrgInfoEditPresenter instance) {
    // Calling this again on the same presenter replaces all four fields. Nulls from providers are
    // written through unchanged.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Each setter writes a field directly, so the matching presenter field must be visible to this
   * package.
   */
  public static void injectErrorHandler(OrgInfoEditPresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(OrgInfoEditPresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  public static void injectImageLoader(OrgInfoEditPresenter instance, ImageLoader imageLoader) {   
    instance.mImageLoader = imageLoader;  
  }  

  public static void injectAppManager(OrgInfoEditPresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
