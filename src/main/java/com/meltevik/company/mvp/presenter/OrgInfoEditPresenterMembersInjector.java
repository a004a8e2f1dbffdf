package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns OrgInfoEditPresenter fields directly, so those fields need package-level or wider
 * access.
 */
public final class OrgInfoEditPresenterMembersInjector implements c.b_2<OrgInfoEditPresenter> {  
  /**
   * Replaces the current value unconditionally, and null is accepted as is.
   */
  public static void injectErrorHandler(OrgInfoEditPresenter instance, RxErrorHandler mErrorHandler) {   
    instance.mErrorHandler = mErrorHandler;  
  }  

  public static void injectApplication(OrgInfoEditPresenter instance, Application mApplication) {   
    instance.mApplication = mApplication;  
  }  

  public static void injectImageLoader(OrgInfoEditPresenter instance, ImageLoader imageLoader) {   
    instance.imageLoader = imageLoader;  
  }  

  public static void injectAppManager(OrgInfoEditPresenter instance, AppManager mAppManager) {   
    instance.mAppManager = mAppManager;  
  }
}
