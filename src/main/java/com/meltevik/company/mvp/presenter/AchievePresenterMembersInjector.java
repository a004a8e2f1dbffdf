/*
 * Fills the four framework fields of an AchievePresenter that already exists, as Dagger's
 * MembersInjector interface expects. The injector holds one provider each for an error handler,
 * the Application, an image loader and an app manager. injectMembers pulls one value from each
 * provider and hands it to a matching static setter. The setters are public and static, so code
 * that built a presenter itself can set single fields without an injector instance.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;

public final class AchievePresenterMembersInjector implements dagger.MembersInjector<AchievePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers and calls none of them, so a null provider goes unnoticed until
   * injectMembers calls get on it.
   */
  public AchievePresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static dagger.MembersInjector<AchievePresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AchievePresenterMembersInjector(mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calls each provider's get once per call, in the order error handler, application, image
   * loader, app manager. If a provider throws, the fields set before it stay assigned and the
   * later ones keep their previous values.
   */
  @Override
  public void injectMembers(AchievePresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Writes the field directly, so mErrorHandler must stay visible to this package. A null argument
   * is stored as given.
   */
  public static void injectErrorHandler(AchievePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectApplication(AchievePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(AchievePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AchievePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
