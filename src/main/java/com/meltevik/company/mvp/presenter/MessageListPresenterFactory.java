/*
 * Builds a new MessageListPresenter on each get(). get() passes to providePresenter(), which hands
 * the six stored providers to the static newMessageListPresenter. That method gets the model and
 * view for the constructor, then reads the other four providers once each and writes the results
 * into the presenter through MessageListPresenterMembersInjector's static setters. The factory
 * keeps no presenter between calls, because every path ends in a new constructor call.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.SignReadContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageListPresenterFactory implements Factory<MessageListPresenter> {
  /**
   * Supplies the SignReadContract model that becomes the presenter's first constructor argument;
   * its get() runs once per presenter built.
   */
  private final Provider<SignReadContract.SignReadModel> modelProvider;
    
  private final Provider<SignReadContract.SignReadView> viewProvider;
    
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
    
  private final Provider<Application> mApplicationProvider;
    
  private final Provider<ImageLoader> imageLoaderProvider;
    
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers and resolves nothing yet. A null provider therefore fails later,
   * with a NullPointerException on the first get() or providePresenter() call.
   */
  public MessageListPresenterFactory(Provider<SignReadContract.SignReadModel> modelProvider, Provider<SignReadContract.SignReadView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override 
  public MessageListPresenter get() {  
    return providePresenter();
  }

  public MessageListPresenter providePresenter() {  
    return newMessageListPresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Java evaluates the constructor arguments left to right, so the model is fetched before the
   * view. The setters then run in a fixed order: error handler, application, image loader, app
   * manager. If a provider throws after construction, the partly filled presenter is dropped and
   * the exception reaches the caller.
   */
  public static MessageListPresenter newMessageListPresenter(Provider<SignReadContract.SignReadModel> modelProvider,Provider<SignReadContract.SignReadView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    MessageListPresenter messageListPresenter = new MessageListPresenter(modelProvider.get(),viewProvider.get());
    MessageListPresenterMembersInjector.injectErrorHandler(messageListPresenter, mErrorHandlerProvider.get());
    MessageListPresenterMembersInjector.injectApplication(messageListPresenter, mApplicationProvider.get());
    MessageListPresenterMembersInjector.injectImageLoader(messageListPresenter, imageLoaderProvider.get());
    MessageListPresenterMembersInjector.injectAppManager(messageListPresenter, mAppManagerProvider.get());
    return messageListPresenter;
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static MessageListPresenterFactory createFactory(Provider<SignReadContract.SignReadModel> modelProvider,Provider<SignReadContract.SignReadView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    return new MessageListPresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
