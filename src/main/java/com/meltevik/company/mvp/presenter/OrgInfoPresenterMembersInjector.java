package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets OrgInfoPresenter fields by direct access. Renaming or hiding those fields breaks these
 * methods.
 */
public final class OrgInfoPresenterMembersInjector implements c.b_2<OrgInfoPresenter> {  
  /**
   * Overwrites the field with no validation, including with null.
   */
  public static void injectErrorHandler(OrgInfoPresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(OrgInfoPresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  public static void injectImageLoader(OrgInfoPresenter instance, ImageLoader imageLoader) {   
    instance.imageLoader = imageLoader;  
  }  

  public static void injectAppManager(OrgInfoPresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
