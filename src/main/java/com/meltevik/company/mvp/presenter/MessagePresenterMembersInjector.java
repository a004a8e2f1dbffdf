/*
 * Sets the four framework fields of an existing MessagePresenter. injectMembers pulls one value
 * from each stored provider. The static setters let the factory assign values it has already
 * obtained, without creating an injector.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class MessagePresenterMembersInjector implements dagger.MembersInjector<MessagePresenter> {  
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers rather than their values, so every injectMembers call triggers a fresh
   * get() on each.
   */
  public MessagePresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<MessagePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MessagePresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // Repeated calls on the same instance overwrite earlier values. A null returned by a provider
    // is written without a check.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct field assignment means the presenter's target fields must not be private.
   */
  public static void injectErrorHandler(MessagePresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(MessagePresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  /**
   * Writes the field mImageLoader, which is the name the MessagePresenter class has to keep for
   * this line to compile.
   */
  public static void injectImageLoader(MessagePresenter instance, ImageLoader imageLoader) {   
    instance.mImageLoader = imageLoader;  
  }  

  public static void injectAppManager(MessagePresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
