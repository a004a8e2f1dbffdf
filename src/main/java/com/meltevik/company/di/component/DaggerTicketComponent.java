/*
 * Builds the object graph for TicketActivity and injects its presenter. The Builder collects a
 * TicketNewPresenter module from di.provider and an AppComponent, checks both, and hands them to
 * initialize. There, six forwarding providers read shared services from the AppComponent. The
 * model is made from three of them. The module turns the model into the contract model and
 * supplies the contract view. The presenter factory combines those with the remaining services,
 * and inject, the only call after build, pulls the whole chain through presenter.get().
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.TicketNewPresenter;
import com.meltevik.company.di.provider.TicketNewPresenterFactory;
import com.meltevik.company.di.provider.TicketNewViewFactory;
import com.meltevik.company.mvp.contract.TicketNewContract;
import com.meltevik.company.mvp.model.TicketNewModel;
import com.meltevik.company.mvp.model.TicketNewModel_Factory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.commission.TicketActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects TicketActivity to its presenter: shared services come from the AppComponent, the
 * contract model and view from the TicketNewPresenter module (di.provider).
 */
public final class DaggerTicketComponent implements TicketActivityInjector {
    /**
     * Typed with the full name because the imported TicketNewPresenter is the di.provider module,
     * not this presenter; the two simple names clash in this file.
     */
    private Provider<com.meltevik.company.mvp.presenter.TicketNewPresenter> presenter;
    private Provider<TicketNewModel> model;
    private Provider<TicketNewContract.Model> contractModel;
    private Provider<TicketNewContract.View> contractView;
    /**
     * The forwarding providers are kept as fields so one instance can be handed to several
     * factories; application, for one, goes to both the model and the presenter factory.
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private ErrorHandlerProvider errorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    /**
     * Private, so a component only comes from Builder.build, which has already rejected a missing
     * module or app component.
     */
    private DaggerTicketComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the providers as they stand, so a provider is assigned before the
     * line that passes it on. Nothing is built until the first get.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.model = DoubleCheck.provider(TicketNewModel_Factory.create(repositoryManager, gson, application));
        // This is the di.provider factory that takes the module; the presenter itself is made by
        // the mvp.presenter factory of the same simple name two lines below.
        this.contractModel = DoubleCheck.provider(TicketNewPresenterFactory.create(builder.module, model));
        this.contractView = DoubleCheck.provider(TicketNewViewFactory.create(builder.module));
        this.presenter = DoubleCheck.provider(com.meltevik.company.mvp.presenter.TicketNewPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
    }

    @Override
    public void inject(TicketActivity activity) {
        // presenter is cached by DoubleCheck, so every activity injected through one component
        // receives the same presenter; building a new component gives a new one.
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private TicketNewPresenter module;
        private AppComponent appComponent;

        private Builder() {
        }

        public TicketActivityInjector build() {
            // The module is checked first, so if both are missing only it is reported:
            // builder().build() throws IllegalStateException with the module's canonical name
            // followed by " must be set".
            if (module == null) {
                throw new IllegalStateException(TicketNewPresenter.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTicketComponent(this);
        }

        /**
         * A null argument throws NullPointerException here rather than at build; calling again
         * replaces the earlier module.
         */
        public Builder ticketModule(TicketNewPresenter module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /** Each get asks the app component again; a null answer throws. */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Handed only to the model factory; like the other forwarders it keeps no result between
     * calls.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The one forwarder passed to both the model and the presenter factory.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This and the two forwarders below reach only the presenter factory, never the model.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
