/*
 * Builds CompleteCommissionPresenter instances for dependency injection. The six providers are
 * held until get() runs. Then createPresenter passes the CompleteCommissionModel2 model and the
 * view to the constructor and assigns four more fields through the static setters of
 * CompleteCommissionPresenterMembersInjector. Every get() produces a new presenter and calls each
 * provider once. Whether presenters share anything depends only on what the providers return.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract.CompleteCommissionModel2;
import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract.CompleteCommissionView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompleteCommissionPresenterFactory implements Factory<CompleteCommissionPresenter> {
  /**
   * Supplies the first constructor argument. Along with viewProvider, it is one of only two
   * dependencies passed through the constructor.
   */
  private final Provider<CompleteCommissionModel2> modelProvider;

  private final Provider<CompleteCommissionView> viewProvider;

  /**
   * This and the next three providers feed field setters after construction, not the constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers. None is called or null-checked here, so a null provider throws
   * NullPointerException only when get() is called.
   */
  public CompleteCommissionPresenterFactory(
      Provider<CompleteCommissionModel2> modelProvider,
      Provider<CompleteCommissionView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public CompleteCommissionPresenter get() {
    // Delegates to the static builder, so building through the factory and building through
    // createPresenter directly give the same presenter setup.
    return createPresenter(
        modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  public static CompleteCommissionPresenter createPresenter(
      Provider<CompleteCommissionModel2> modelProvider, 
      Provider<CompleteCommissionView> viewProvider, 
      Provider<RxErrorHandler> mErrorHandlerProvider, 
      Provider<Application> mApplicationProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<AppManager> mAppManagerProvider) {
    // The model and view are fetched first. The constructor therefore runs before any of the four
    // fields below is set, and it cannot rely on them.
    CompleteCommissionPresenter instance =
        new CompleteCommissionPresenter(modelProvider.get(), viewProvider.get());
    // Each setter gets a value resolved from its provider at this point, in the order error
    // handler, application, image loader, app manager.
    CompleteCommissionPresenterMembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CompleteCommissionPresenterMembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    CompleteCommissionPresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    CompleteCommissionPresenterMembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers without calling them, so no dependency is resolved
   * until get().
   */
  public static CompleteCommissionPresenterFactory create(
      Provider<CompleteCommissionModel2> modelProvider,
      Provider<CompleteCommissionView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CompleteCommissionPresenterFactory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }
}
