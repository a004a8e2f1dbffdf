/*
 * Builds CooperationProjectDetailNewPresenter objects, wiring an AgreementContract model and view
 * through the constructor. Four more dependencies are then set through
 * CooperationProjectDetailNewPresenterMembersInjector's static methods. The six providers are held
 * unresolved until get(). Each get() resolves every one of them once and returns a brand-new
 * presenter, so two calls never share a presenter even when the providers return the same model or
 * view.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.AgreementContract.AgreementModel;
import com.meltevik.company.mvp.contract.AgreementContract.AgreementView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory; callers obtain presenters via get().
 */
public final class CooperationProjectDetailNewPresenterFactory implements Factory<CooperationProjectDetailNewPresenter> {
  private final Provider<AgreementModel> modelProvider;

  private final Provider<AgreementView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Assigns the providers only; no provider is called and no null is checked at this point.
   */
  public CooperationProjectDetailNewPresenterFactory(Provider<AgreementModel> modelProvider,
      Provider<AgreementView> viewProvider,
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
  public CooperationProjectDetailNewPresenter get() {
    // Same path as the static builder, fed with this factory's stored providers.
    return provideCooperationProjectDetailNewPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static convenience identical to calling the constructor with the same arguments.
   */
  public static CooperationProjectDetailNewPresenterFactory create(
      Provider<AgreementModel> modelProvider,
      Provider<AgreementView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CooperationProjectDetailNewPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Callable without a factory instance. Resolves model, view, error handler, application, image
   * loader and app manager in that order, one get() each.
   */
  public static CooperationProjectDetailNewPresenter provideCooperationProjectDetailNewPresenter(
      Provider<AgreementModel> modelProvider,
      Provider<AgreementView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only the model and view reach the constructor, so they are the only dependencies the
    // constructor can use; the other four are injected afterwards.
    CooperationProjectDetailNewPresenter instance = new CooperationProjectDetailNewPresenter(modelProvider.get(), viewProvider.get());
    // Each value is assigned directly to a presenter field. A null from a provider is kept, and a
    // throwing provider aborts the build before the presenter is returned.
    CooperationProjectDetailNewPresenterMembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CooperationProjectDetailNewPresenterMembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CooperationProjectDetailNewPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CooperationProjectDetailNewPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
