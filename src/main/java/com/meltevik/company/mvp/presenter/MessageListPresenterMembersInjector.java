/*
 * Fills the four framework fields of an already constructed MessageListPresenter. It does this
 * through injectMembers, which reads each stored provider once, or through the static setters,
 * which the factory calls with values it already holds. The model and view are never set here;
 * they arrive only through the presenter's constructor.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class MessageListPresenterMembersInjector implements dagger.MembersInjector<MessageListPresenter> {  
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are kept unread, so each injectMembers call asks them again instead of using
   * values captured here.
   */
  public MessageListPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<MessageListPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MessageListPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(MessageListPresenter instance) {
    // A second injectMembers call on the same presenter overwrites all four fields with what the
    // providers return then. A null result is stored as is, with no check.
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The setters assign fields directly, so each target field has to remain accessible from this
   * package, which rules out private.
   */
  public static void injectErrorHandler(MessageListPresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(MessageListPresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  /**
   * This target is the field named imageLoader, without the m prefix the other three targets
   * carry.
   */
  public static void injectImageLoader(MessageListPresenter instance, ImageLoader imageLoader) {   
    instance.imageLoader = imageLoader;  
  }  

  public static void injectAppManager(MessageListPresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
