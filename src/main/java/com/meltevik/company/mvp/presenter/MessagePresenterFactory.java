/*
 * Creates a new MessagePresenter on each get() by routing through providePresenter() into the
 * static newMessagePresenter. The model and view providers feed the constructor. The error
 * handler, application, image loader and app manager providers are then read once each and written
 * in through MessagePresenterMembersInjector's static setters. Nothing is cached, so two get()
 * calls yield two distinct presenters built from whatever the providers return each time.
 */
package com.meltevik.company.mvp.presenter;

import android.app.Application;

import com.meltevik.company.mvp.contract.MessageContract;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  /**
   * Typed to MessageContract.MessageModel2, so the MessagePresenter constructor must accept that
   * model type; this provider is read once per presenter.
   */
  private final Provider<MessageContract.MessageModel2> modelProvider;
    
  private final Provider<MessageContract.MessageView> viewProvider;
    
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
    
  private final Provider<Application> mApplicationProvider;
    
  private final Provider<ImageLoader> imageLoaderProvider;
    
  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling any of them, so all dependency lookups are deferred until
   * a presenter is requested.
   */
  public MessagePresenterFactory(Provider<MessageContract.MessageModel2> modelProvider, Provider<MessageContract.MessageView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {  
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override 
  public MessagePresenter get() {  
    return providePresenter();
  }

  public MessagePresenter providePresenter() {  
    return newMessagePresenter(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The constructor gets the model first and the view second, because arguments are evaluated left
   * to right. The four setters follow in a fixed order. An exception from any provider aborts the
   * build and leaves no presenter returned.
   */
  public static MessagePresenter newMessagePresenter(Provider<MessageContract.MessageModel2> modelProvider,Provider<MessageContract.MessageView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    MessagePresenter messagePresenter = new MessagePresenter(modelProvider.get(),viewProvider.get());
    MessagePresenterMembersInjector.injectErrorHandler(messagePresenter, mErrorHandlerProvider.get());
    MessagePresenterMembersInjector.injectApplication(messagePresenter, mApplicationProvider.get());
    MessagePresenterMembersInjector.injectImageLoader(messagePresenter, imageLoaderProvider.get());
    MessagePresenterMembersInjector.injectAppManager(messagePresenter, mAppManagerProvider.get());
    return messagePresenter;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same six providers.
   */
  public static MessagePresenterFactory createFactory(Provider<MessageContract.MessageModel2> modelProvider,Provider<MessageContract.MessageView> viewProvider,Provider<RxErrorHandler> mErrorHandlerProvider,Provider<Application> mApplicationProvider,Provider<ImageLoader> imageLoaderProvider,Provider<AppManager> mAppManagerProvider) {
    return new MessagePresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, mAppManagerProvider);
  }
}
