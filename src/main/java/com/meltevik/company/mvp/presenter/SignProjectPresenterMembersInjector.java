/*
 * Assigns the error handler, Application, image loader and app manager of a SignProjectPresenter
 * that already exists. injectMembers reads one value from each stored provider and passes it to a
 * public static setter. SignProjectPresenterFactory uses those setters too, right after
 * constructing the presenter, so both ways of building one end with the same four fields set.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class SignProjectPresenterMembersInjector implements dagger.MembersInjector<SignProjectPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  /**
   * Feeds the presenter's mImageLoader field, not a field named imageLoader as in the Achieve and
   * CommissionList presenters.
   */
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Nothing is called on the providers here; their values are fetched on each injectMembers call.
   */
  public SignProjectPresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<SignProjectPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SignProjectPresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Runs in the order error handler, application, image loader, app manager. Calling it again
   * replaces all four fields with new provider values.
   */
  @Override
  public void injectMembers(SignProjectPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectErrorHandler(SignProjectPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(SignProjectPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(SignProjectPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(SignProjectPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
