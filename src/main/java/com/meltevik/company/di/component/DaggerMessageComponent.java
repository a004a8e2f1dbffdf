/*
 * Assembles the message screen's object graph and injects its presenter into a MessageFragment
 * instead of an activity. The builder needs a MessageModule and an AppComponent before build
 * succeeds. initialize links DoubleCheck-cached providers in dependency order: MessageModel, the
 * module's MessageModel2 contract, the module's MessageView, then the presenter built by
 * MessagePresenterFactory.createFactory. Nested adapters read shared objects from the AppComponent
 * each time a factory asks for them. Nothing is constructed until inject first asks for the
 * presenter.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.MessageContractFactory;
import com.meltevik.company.di.provider.MessageContractViewFactory;
import com.meltevik.company.di.provider.MessageModule;
import com.meltevik.company.mvp.contract.MessageContract;
import com.meltevik.company.mvp.model.MessageModel;
import com.meltevik.company.mvp.model.MessageModel_Factory;
import com.meltevik.company.mvp.presenter.MessagePresenter;
import com.meltevik.company.mvp.presenter.MessagePresenterFactory;
import com.meltevik.company.mvp.ui.FragmentMembersInjector;
import com.meltevik.company.mvp.ui.message.MessageFragment;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageComponent implements MessageFragmentInjector {
    /**
     * MessageModel2 contract from MessageContractFactory, built from the module and the cached
     * messageModel provider.
     */
    private Provider<MessageContract.MessageModel2> messageContract;

    /**
     * View binding from MessageContractViewFactory, which depends only on the module.
     */
    private Provider<MessageContract.MessageView> messageView;

    private Provider<MessageModel> messageModel;

    /**
     * Cached presenter. Its first get() creates every other object in the chain.
     */
    private Provider<MessagePresenter> messagePresenter;

    private DaggerMessageComponent(MessageComponentBuilder builder) {

        // The constructor is private, so instances come only from MessageComponentBuilder.build
        // after both inputs are checked.
        initialize(builder);
    }

    public static MessageComponentBuilder builder() {
        return new MessageComponentBuilder();
    }

    private void initialize(final MessageComponentBuilder builder) {

        // Assigned first because messageContract below consumes it. DoubleCheck ensures one
        // MessageModel per component.
        this.messageModel = DoubleCheck.provider(
                MessageModel_Factory.create(
                        new AppManagerProvider(builder.appComponent),
                        new GsonProvider(builder.appComponent),
                        new ApplicationProvider(builder.appComponent)));

        // Uses the module together with the shared model provider to produce the MessageModel2
        // contract.
        this.messageContract = DoubleCheck.provider(MessageContractFactory.create(builder.messageModule, messageModel));

        this.messageView = DoubleCheck.provider(MessageContractViewFactory.create(builder.messageModule));

        // Assigned after messageContract and messageView, which it takes as inputs. This presenter
        // factory's method is createFactory rather than create.
        this.messagePresenter =
                DoubleCheck.provider(
                        MessagePresenterFactory.createFactory(
                                messageContract,
                                messageView,
                                new RxErrorHandlerProvider(builder.appComponent),
                                new ApplicationProvider(builder.appComponent),
                                new ImageLoaderProvider(builder.appComponent),
                                new RepositoryManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(MessageFragment fragment) {
        injectMessageFragment(fragment);
    }

    /**
     * Uses FragmentMembersInjector rather than an activity injector. Each fragment injected from
     * the same component receives the same presenter.
     */
    private MessageFragment injectMessageFragment(MessageFragment instance) {
        FragmentMembersInjector.injectPresenter(instance, messagePresenter.get());
        return instance;
    }

    /**
     * Holds the module and AppComponent until build. A null argument to either setter throws a
     * NullPointerException immediately.
     */
    public static final class MessageComponentBuilder {
        private MessageModule messageModule;

        private AppComponent appComponent;

        private MessageComponentBuilder() {
        }

        public MessageFragmentInjector build() {
            // The module is tested before appComponent. With neither set, the
            // IllegalStateException names MessageModule.
            if (messageModule == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageComponent(this);
        }

        public MessageComponentBuilder messageModule(MessageModule messageModule) {
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public MessageComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls appComponent.gson() on each get() with no caching. A null return raises a
     * NullPointerException with the fixed message.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    /**
     * Two instances of this adapter are created in initialize. Both read application() from the
     * same AppComponent.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    /**
     * Supplies appComponent.repositoryManager() as an IRepositoryManager. It is passed only to the
     * model factory.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    /**
     * Supplies appComponent.appManager() as an AppManager. It is passed only to the presenter
     * factory.
     */
    private static class RepositoryManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }
}
