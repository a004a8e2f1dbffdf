/*
 * Builds UploadImagePresenter objects whose constructor takes a DraftModel and a DraftView. After
 * construction, four more fields are filled through UploadImagePresenter_MembersInjector. Dagger
 * reaches the class through create(), which only stores providers, and get(), which hands them to
 * the static provideInstance. All resolution happens in provideInstance.
 */
package com.meltevik.company.reconsitution.mvp.presenter;

import android.app.Application;

import com.meltevik.company.reconsitution.mvp.contract.DraftContract.DraftModel;
import com.meltevik.company.reconsitution.mvp.contract.DraftContract.DraftView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UploadImagePresenter_Factory implements Factory<UploadImagePresenter> {
  /**
   * These are the constructor dependencies; the other four providers serve field injection only.
   */
  private final Provider<DraftModel> modelProvider;

  private final Provider<DraftView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public UploadImagePresenter_Factory(
      Provider<DraftModel> modelProvider,
      Provider<DraftView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public UploadImagePresenter get() {
    // Returns a fresh presenter per call; any scoping has to come from outside this class.
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static UploadImagePresenter provideInstance(
      Provider<DraftModel> modelProvider,
      Provider<DraftView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model is resolved before the view, and both are resolved before any injected field.
    UploadImagePresenter instance = new UploadImagePresenter(modelProvider.get(), viewProvider.get());
    // Fields are set after the constructor returns, so the constructor cannot depend on them being
    // set by this factory.
    UploadImagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    UploadImagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    UploadImagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    UploadImagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // This line is reached only if all six provider calls succeed.
    return instance;
  }

  public static UploadImagePresenter_Factory create(
      Provider<DraftModel> modelProvider,
      Provider<DraftView> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Holds on to the providers and calls nothing on them.
    return new UploadImagePresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
