package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Setters for AchievePresenter. Unlike the Ticket presenters, the image loader field here is named
 * imageLoader, not mImageLoader.
 */
public final class AchievePresenterMembersInjector implements c.b_2<AchievePresenter> {

  public static void injectErrorHandler(AchievePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(AchievePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(AchievePresenter instance, ImageLoader imageLoader) {
    // Writes the field imageLoader. Renaming it to match the other presenters would require
    // changing this line.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AchievePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
