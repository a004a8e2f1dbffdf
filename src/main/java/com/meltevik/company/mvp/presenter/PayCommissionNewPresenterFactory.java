/*
 * Creates a new PayCommissionNewPresenter each time get() is called. get() goes through
 * providePresenter() to the static newPayCommissionNewPresenter. That method first builds the
 * presenter from a PayCommissionNewContract model and view. It then fetches the error handler,
 * application, image loader and app manager once each and assigns them through
 * PayCommissionNewPresenterMembersInjector's static setters. Because every path ends in a
 * constructor call, no presenter is reused across requests, and the factory's only state is its
 * six final providers.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.PayCommissionNewContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayCommissionNewPresenterFactory implements Factory<PayCommissionNewPresenter> {
  /**
   * Supplies the PayCommissionNewContract model, which becomes the first constructor argument;
   * get() runs once per build.
   */
  private final Provider<PayCommissionNewContract.PayCommissionNewModel> modelProvider;
    
  /**
   * Supplies the matching view, which becomes the second constructor argument.
   */
  private final Provider<PayCommissionNewContract.PayCommissionNewView> viewProvider;
    
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
    
  private final Provider<Application> mApplicationProvider;
    
  private final Provider<ImageLoader> imageLoaderProvider;
    
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling them. A null provider is therefore not detected until a
   * presenter is requested, when it throws a NullPointerException.
   */
  public PayCommissionNewPresenterFactory(Provider<PayCommissionNewContract.PayCommissionNewModel> modelProvider, Provider<PayCommissionNewContract.PayCommissionNewView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override 
  public PayCommissionNewPresenter get() {  
    return providePresenter();
  }

  public PayCommissionNewPresenter providePresenter() {  
    return newPayCommissionNewPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * With left-to-right argument evaluation, the model is obtained before the view. The setters
   * then run in a fixed order: error handler, application, image loader, app manager. If any
   * provider throws after construction, the partially filled presenter is lost and the exception
   * reaches the caller.
   */
  public static PayCommissionNewPresenter newPayCommissionNewPresenter(Provider<PayCommissionNewContract.PayCommissionNewModel> modelProvider,Provider<PayCommissionNewContract.PayCommissionNewView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    PayCommissionNewPresenter payCommissionNewPresenter = new PayCommissionNewPresenter(modelProvider.get(),viewProvider.get());
    PayCommissionNewPresenterMembersInjector.injectErrorHandler(payCommissionNewPresenter, mErrorHandlerProvider.get());
    PayCommissionNewPresenterMembersInjector.injectApplication(payCommissionNewPresenter, mApplicationProvider.get());
    PayCommissionNewPresenterMembersInjector.injectImageLoader(payCommissionNewPresenter, imageLoaderProvider.get());
    PayCommissionNewPresenterMembersInjector.injectAppManager(payCommissionNewPresenter, mAppManagerProvider.get());
    return payCommissionNewPresenter;
  }

  /**
   * Static form of the constructor, taking the same six providers in the same order.
   */
  public static PayCommissionNewPresenterFactory createFactory(Provider<PayCommissionNewContract.PayCommissionNewModel> modelProvider,Provider<PayCommissionNewContract.PayCommissionNewView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    return new PayCommissionNewPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
