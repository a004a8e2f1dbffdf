package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets presenter fields directly. Those fields must stay visible within this package, or these
 * assignments stop compiling.
 */
public final class MessageListPresenterMembersInjector implements c.b_2<MessageListPresenter> {  
  /**
   * Overwrites any previous handler with no check, so passing null leaves the field null.
   */
  public static void injectErrorHandler(MessageListPresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(MessageListPresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  public static void injectImageLoader(MessageListPresenter instance, ImageLoader imageLoader) {   
    instance.imageLoader = imageLoader;  
  }  

  public static void injectAppManager(MessageListPresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
