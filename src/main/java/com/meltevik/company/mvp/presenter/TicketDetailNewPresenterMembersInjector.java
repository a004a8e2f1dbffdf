package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for TicketDetailNewPresenter, used by the factory after the constructor. Each
 * setter writes exactly one field.
 */
public final class TicketDetailNewPresenterMembersInjector
    implements c.b_2<TicketDetailNewPresenter> {

  public static void injectErrorHandler(
      TicketDetailNewPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(
      TicketDetailNewPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(TicketDetailNewPresenter instance, ImageLoader mImageLoader) {
    // The image loader lands in the mImageLoader field. Renaming that field also requires changing
    // this setter.
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(TicketDetailNewPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
