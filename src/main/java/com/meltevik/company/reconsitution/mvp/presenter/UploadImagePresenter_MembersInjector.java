/*
 * Injects four fields into an existing UploadImagePresenter. Each injectMembers call pulls one
 * fresh value per stored provider and passes it to the matching static setter.
 * UploadImagePresenter_Factory calls the same setters directly after constructing the presenter,
 * so both paths assign the fields the same way.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadImagePresenter_MembersInjector
    implements MembersInjector<UploadImagePresenter> {
  /**
   * Set once by the constructor and never reassigned.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public UploadImagePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
    Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public void injectMembers(UploadImagePresenter instance) {
    // The four get() calls happen in this order, once each per call, and repeating injectMembers
    // reassigns every field.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      UploadImagePresenter instance, RxErrorHandler mErrorHandler) {
    // Neither argument is checked, so a null instance throws and a null value is stored.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(UploadImagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(UploadImagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(UploadImagePresenter instance, AppManager mAppManager) {
    // The field has to be visible from this package for this assignment to compile.
    instance.mAppManager = mAppManager;
  }
}
