package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes straight to MessagePresenter fields, which therefore cannot be made private without
 * breaking this class.
 */
public final class MessagePresenterMembersInjector implements c.b_2<MessagePresenter> {  
  /**
   * Plain assignment with no null check. A later call replaces the earlier value.
   */
  public static void injectErrorHandler(MessagePresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(MessagePresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  public static void injectImageLoader(MessagePresenter instance, ImageLoader imageLoader) {   
    instance.imageLoader = imageLoader;  
  }  

  public static void injectAppManager(MessagePresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
