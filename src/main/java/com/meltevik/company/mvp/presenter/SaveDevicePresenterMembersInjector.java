/*
 * Sets the error handler, app manager and Application fields of an existing SaveDevicePresenter,
 * with one provider per field. injectMembers reads each provider once and passes the value to the
 * matching static setter, which SaveDevicePresenterFactory also calls directly. No static create
 * method exists, so callers use the constructor.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaveDevicePresenterMembersInjector implements MembersInjector<SaveDevicePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SaveDevicePresenterMembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * A provider that throws leaves the fields set before it assigned and the rest untouched.
   */
  @Override
  public void injectMembers(SaveDevicePresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
  }

  public static void injectErrorHandler(SaveDevicePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectAppManager(SaveDevicePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectApplication(SaveDevicePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
