/*
 * Injects the four framework fields into an existing PayCommissionNewPresenter. injectMembers
 * reads one value from each stored provider. The static setters accept ready values so the factory
 * can fill a presenter it just constructed without creating an injector. The model and view are
 * left to the constructor.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class PayCommissionNewPresenterMembersInjector implements dagger.MembersInjector<PayCommissionNewPresenter> {  
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Retains the providers rather than their values, so each injectMembers call fetches all four
   * again.
   */
  public PayCommissionNewPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<PayCommissionNewPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new PayCommissionNewPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(PayCommissionNewPresenter instance) {
    // A second call on the same presenter overwrites the earlier values, and a null returned by a
    // provider is stored without a check.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The setters assign fields directly, which requires each target field on the presenter to be
   * accessible from this package.
   */
  public static void injectErrorHandler(PayCommissionNewPresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(PayCommissionNewPresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  /**
   * Writes mImageLoader, so the presenter must declare a field by exactly that name.
   */
  public static void injectImageLoader(PayCommissionNewPresenter instance, ImageLoader imageLoader) {   
    instance.mImageLoader = imageLoader;  
  }  

  public static void injectAppManager(PayCommissionNewPresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
