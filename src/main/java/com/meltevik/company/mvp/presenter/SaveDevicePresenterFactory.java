/*
 * Creates SaveDevicePresenter instances from a device-token model and view. After construction, it
 * sets an error handler, an app manager and the Application through the static setters of
 * SaveDevicePresenterMembersInjector. Unlike the other presenter factories here, it sets no image
 * loader and has no static create method. It also offers newInstance, which builds a presenter
 * without those fields.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.DeviceTokenContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a SaveDevicePresenter from the five providers it is given.
 */
public final class SaveDevicePresenterFactory implements Factory {
  private final Provider<DeviceTokenContract.DeviceTokenModel> modelProvider;

  private final Provider<DeviceTokenContract.DeviceTokenView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * The app manager provider comes before the application provider here, the reverse of the other
   * factories. The two Provider types differ, so swapped arguments fail to compile rather than
   * mixing values.
   */
  public SaveDevicePresenterFactory(Provider<DeviceTokenContract.DeviceTokenModel> modelProvider,
      Provider<DeviceTokenContract.DeviceTokenView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to providePresenter, so each call returns a freshly built presenter.
   */
  @Override
  public Object get() {
    return providePresenter();
  }

  public SaveDevicePresenter providePresenter() {
    return createPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider);
  }

  /**
   * Fields are assigned only after the constructor returns, in the order error handler, app
   * manager, application.
   */
  public static SaveDevicePresenter createPresenter(Provider<DeviceTokenContract.DeviceTokenModel> modelProvider, Provider<DeviceTokenContract.DeviceTokenView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider, Provider<Application> mApplicationProvider) {
    SaveDevicePresenter presenter = new SaveDevicePresenter(modelProvider.get(), viewProvider.get());
    SaveDevicePresenterMembersInjector.injectErrorHandler(presenter, mErrorHandlerProvider.get());
    SaveDevicePresenterMembersInjector.injectAppManager(presenter, mAppManagerProvider.get());
    SaveDevicePresenterMembersInjector.injectApplication(presenter, mApplicationProvider.get());
    return presenter;
  }

  /**
   * Calls only the constructor, so the three fields the injector sets are not assigned here. A
   * caller must inject them before the presenter relies on them.
   */
  public static SaveDevicePresenter newInstance(DeviceTokenContract.DeviceTokenModel model, DeviceTokenContract.DeviceTokenView view) {
    return new SaveDevicePresenter(model, view);
  }
}
