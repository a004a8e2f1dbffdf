/*
 * Builds CommissionManagePresenter instances for dependency injection. Its model and view use the
 * MonthlyPerformance contract types. The six providers are held until get() runs. Then
 * createPresenter passes the model and view to the constructor and sets four more fields through
 * the static setters of CommissionManagePresenterMembersInjector. Each get() creates a new
 * presenter and calls each provider once, so any sharing depends on those providers.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract.MonthlyPerformanceModel;
import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract.MonthlyPerformanceView;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommissionManagePresenterFactory implements Factory<CommissionManagePresenter> {
  /**
   * Supplies the first constructor argument, a MonthlyPerformanceModel. Along with viewProvider,
   * it is one of only two dependencies the constructor takes.
   */
  private final Provider<MonthlyPerformanceModel> modelProvider;

  private final Provider<MonthlyPerformanceView> viewProvider;

  /**
   * This and the next three providers are used only by the field setters after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling or null-checking them, so a null provider throws
   * NullPointerException only when get() runs.
   */
  public CommissionManagePresenterFactory(
      Provider<MonthlyPerformanceModel> modelProvider,
      Provider<MonthlyPerformanceView> viewProvider,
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
  public CommissionManagePresenter get() {
    // Delegates to the static builder, so a presenter built through the factory matches one built
    // by calling createPresenter directly.
    return createPresenter(
        modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  public static CommissionManagePresenter createPresenter(
      Provider<MonthlyPerformanceModel> modelProvider, 
      Provider<MonthlyPerformanceView> viewProvider, 
      Provider<RxErrorHandler> mErrorHandlerProvider, 
      Provider<Application> mApplicationProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<AppManager> mAppManagerProvider) {
    // The model and view are resolved first. The constructor completes before any of the four
    // fields below is assigned, so it cannot depend on them.
    CommissionManagePresenter instance =
        new CommissionManagePresenter(modelProvider.get(), viewProvider.get());
    // Each setter receives a value fetched from its provider here, in the order error handler,
    // application, image loader, app manager.
    CommissionManagePresenterMembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CommissionManagePresenterMembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    CommissionManagePresenterMembersInjector.injectImageLoader(
        instance, imageLoaderProvider.get());
    CommissionManagePresenterMembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the providers without resolving any of them, so lookups wait
   * until get().
   */
  public static CommissionManagePresenterFactory create(
      Provider<MonthlyPerformanceModel> modelProvider,
      Provider<MonthlyPerformanceView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommissionManagePresenterFactory(
        modelProvider,
        viewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        imageLoaderProvider,
        mAppManagerProvider);
  }
}
