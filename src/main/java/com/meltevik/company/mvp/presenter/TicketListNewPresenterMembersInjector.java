package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Setters for TicketListNewPresenter's injected fields. Each stores its argument unchanged.
 */
public final class TicketListNewPresenterMembersInjector
    implements c.b_2<TicketListNewPresenter> {

  public static void injectErrorHandler(
      TicketListNewPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      TicketListNewPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(TicketListNewPresenter instance, ImageLoader mImageLoader) {
    // Writes the field mImageLoader. The field name must match the presenter's declaration.
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(TicketListNewPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
