/*
 * Fills the RxErrorHandler, Application, ImageLoader and AppManager fields of an existing
 * CommissionPresenter. injectMembers resolves the four stored providers and routes each value
 * through a static setter. CommissionPresenterFactory calls those same setters directly after
 * constructing a presenter. Every setter is a plain field assignment with no checks, and repeating
 * an injection overwrites the previous values.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, used for objects whose construction happens elsewhere.
 */
public final class CommissionPresenterMembersInjector implements MembersInjector<CommissionPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the four providers unresolved; nothing is looked up until injectMembers.
   */
  public CommissionPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Equivalent to the constructor, but typed as the interface.
   */
  public static MembersInjector<CommissionPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CommissionPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Asks each provider for a value once per call. An exception from one provider prevents the
   * later fields from being assigned.
   */
  @Override
  public void injectMembers(CommissionPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Public and static so the factory can reuse it without building an injector; a null handler is
   * stored without complaint.
   */
  public static void injectMErrorHandler(CommissionPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CommissionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(CommissionPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Last of the four setters in the order injectMembers and the factory apply them.
   */
  public static void injectMAppManager(CommissionPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
