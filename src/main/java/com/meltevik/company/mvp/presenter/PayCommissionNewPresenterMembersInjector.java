package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Writes directly into PayCommissionNewPresenter's fields, which must remain accessible from this
 * package.
 */
public final class PayCommissionNewPresenterMembersInjector implements c.b_2<PayCommissionNewPresenter> {  
  /**
   * Unconditional assignment. A null handler is stored without complaint, and repeated calls keep
   * only the last value.
   */
  public static void injectErrorHandler(PayCommissionNewPresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(PayCommissionNewPresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  public static void injectImageLoader(PayCommissionNewPresenter instance, ImageLoader imageLoader) {   
    instance.imageLoader = imageLoader;  
  }  

  public static void injectAppManager(PayCommissionNewPresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
