package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for TicketNewPresenter. No argument is checked before it is stored.
 */
public final class TicketNewPresenterMembersInjector implements c.b_2<TicketNewPresenter> {

  public static void injectErrorHandler(TicketNewPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(TicketNewPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(TicketNewPresenter instance, ImageLoader mImageLoader) {
    // The image loader goes into mImageLoader, overwriting any earlier value.
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(TicketNewPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
