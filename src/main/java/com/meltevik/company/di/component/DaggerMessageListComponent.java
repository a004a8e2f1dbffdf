/*
 * Assembles the message-list screen's object graph and injects its presenter into a
 * MessageListActivity. MessageListComponentBuilder requires a MessageListModule and an
 * AppComponent. initialize chains DoubleCheck-cached providers: the MessageListModel feeds the
 * module's SignReadModel binding, which joins the module's SignReadView binding to form the
 * presenter. Nested adapters fetch shared objects from the AppComponent each time a factory
 * requests one. The first inject call builds the chain, and later calls reuse the cached
 * presenter.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.MessageListModule;
import com.meltevik.company.di.provider.ProvideContractViewFactory;
import com.meltevik.company.di.provider.ProvideMessageListPresenterFactory;
import com.meltevik.company.mvp.contract.SignReadContract;
import com.meltevik.company.mvp.model.MessageListModel;
import com.meltevik.company.mvp.model.MessageListModel_Factory;
import com.meltevik.company.mvp.presenter.MessageListPresenter;
import com.meltevik.company.mvp.presenter.MessageListPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.activity.MessageListActivity;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMessageListComponent implements MessageListActivityInjector {
    /**
     * SignReadModel contract from ProvideMessageListPresenterFactory, built from the module and
     * the cached messageListModel provider.
     */
    private Provider<SignReadContract.SignReadModel> messageListContract;

    /**
     * SignReadView binding from ProvideContractViewFactory, which depends only on the module.
     */
    private Provider<SignReadContract.SignReadView> messageListView;

    private Provider<MessageListModel> messageListModel;

    /**
     * Memoized presenter read by inject. Its first get() creates the model, contract and view as
     * well.
     */
    private Provider<MessageListPresenter> messageListPresenter;

    private DaggerMessageListComponent(MessageListComponentBuilder builder) {

        // Sets up providers only. The objects are created lazily on the first get().
        initialize(builder);
    }

    public static MessageListComponentBuilder builder() {
        return new MessageListComponentBuilder();
    }

    private void initialize(final MessageListComponentBuilder builder) {

        // Must be assigned before messageListContract, which takes it as an argument. DoubleCheck
        // keeps one MessageListModel per component.
        this.messageListModel = DoubleCheck.provider(
                MessageListModel_Factory.create(
                        new AppManagerProvider(builder.appComponent),
                        new GsonProvider(builder.appComponent),
                        new ApplicationProvider(builder.appComponent)));

        // Pairs the module with the shared model provider to produce the SignReadModel contract.
        this.messageListContract = DoubleCheck.provider(ProvideMessageListPresenterFactory.create(builder.messageListModule, messageListModel));

        this.messageListView = DoubleCheck.provider(ProvideContractViewFactory.create(builder.messageListModule));

        // Assigned last because it takes messageListContract and messageListView. Like the message
        // component, this presenter factory uses createFactory.
        this.messageListPresenter =
                DoubleCheck.provider(
                        MessageListPresenterFactory.createFactory(
                                messageListContract,
                                messageListView,
                                new RxErrorHandlerProvider(builder.appComponent),
                                new ApplicationProvider(builder.appComponent),
                                new ImageLoaderProvider(builder.appComponent),
                                new RepositoryManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(MessageListActivity activity) {
        injectMessageListActivity(activity);
    }

    /**
     * Hands the cached presenter to ActivityMembersInjector. Injecting two activities from one
     * component gives both the same presenter instance.
     */
    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
        ActivityMembersInjector.injectPresenter(instance, messageListPresenter.get());
        return instance;
    }

    /**
     * Requires both inputs. Null passed to a setter throws a NullPointerException at once, and
     * build throws an IllegalStateException if either input was never set.
     */
    public static final class MessageListComponentBuilder {
        private MessageListModule messageListModule;

        private AppComponent appComponent;

        private MessageListComponentBuilder() {
        }

        public MessageListActivityInjector build() {
            // This is checked ahead of appComponent. An empty builder therefore reports
            // MessageListModule as missing.
            if (messageListModule == null) {
                throw new IllegalStateException(MessageListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageListComponent(this);
        }

        public MessageListComponentBuilder messageListModule(MessageListModule messageListModule) {
            this.messageListModule = Preconditions.checkNotNull(messageListModule);
            return this;
        }

        public MessageListComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Reads appComponent.gson() on every get() without caching. A null result becomes a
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
     * initialize creates two of these, one for the model factory and one for the presenter
     * factory. Both delegate to the same AppComponent.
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
     * Returns appComponent.repositoryManager() as an IRepositoryManager. Only
     * MessageListModel_Factory receives it.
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

    /**
     * Returns appComponent.rxErrorHandler(). It is handed only to the presenter factory.
     */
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
     * Returns appComponent.appManager() as an AppManager. Only the presenter factory receives it.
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
