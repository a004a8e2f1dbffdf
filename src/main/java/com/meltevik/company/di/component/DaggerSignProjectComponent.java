/*
 * Builds the presenter for SignProjectActivity and injects it through ActivityMembersInjector. The
 * Builder needs a SignProjectModule and an AppComponent, and build fails if either is absent.
 * initialize links forwarding providers over the app component to memoized providers for the
 * model, the SignProjectContract model and view, and the presenter. Nothing is constructed until
 * the first inject, which creates the chain once and leaves it cached for the life of this
 * component instance.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.SignProjectModule;
import com.meltevik.company.di.provider.SignProjectViewFactory;
import com.meltevik.company.mvp.contract.SignProjectContract;
import com.meltevik.company.mvp.model.SignProjectModel;
import com.meltevik.company.mvp.model.SignProjectModel_Factory;
import com.meltevik.company.mvp.presenter.SignProjectPresenter;
import com.meltevik.company.mvp.presenter.SignProjectPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectActivity;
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
 * Connects SignProjectActivity to its presenter. Shared services come from the AppComponent, and the
 * screen's contract model and view come from the module.
 */
public final class DaggerSignProjectComponent implements SignProjectActivityInjector {
    /**
     * Built on the first get from the repository manager, Gson and Application forwarding
     * providers.
     */
    private Provider<SignProjectModel> model;
    /**
     * Produced by the module from the model provider, so its first get also builds the model.
     */
    private Provider<SignProjectContract.Model> contractModel;
    /**
     * Produced by SignProjectViewFactory from the module alone, so getting it never builds the
     * model.
     */
    private Provider<SignProjectContract.View> contractView;
    /**
     * Once created, the same presenter goes to every activity injected by this component.
     */
    private Provider<SignProjectPresenter> presenter;
    /**
     * Held in fields so one instance of each forwarding provider is shared across the create
     * calls, and application feeds both the model and the presenter.
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private ErrorHandlerProvider errorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    private DaggerSignProjectComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the providers as they are at that moment, so a provider is assigned before
     * the line that passes it on.
     */
    private void initialize(final Builder builder) {
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // Wrapped in DoubleCheck, so the model, the contract's model and view and the presenter are built on the
        // first get and reused after that. Nothing is built here yet.
        this.model = DoubleCheck.provider(SignProjectModel_Factory.create(repositoryManager, gson, application));
        // Fully qualified because the imported SignProjectPresenterFactory from mvp.presenter has
        // the same simple name. This di.provider one turns the module and model provider into the
        // contract model.
        this.contractModel = DoubleCheck.provider(com.meltevik.company.di.provider.SignProjectPresenterFactory.create(builder.module, model));
        this.contractView = DoubleCheck.provider(SignProjectViewFactory.create(builder.module));
        // Used only by the presenter, so these three just need to exist before the presenter line.
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        // The presenter takes the contract model and view plus four app component services, and
        // the repository manager and Gson reach it only through the model.
        this.presenter = DoubleCheck.provider(SignProjectPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
    }

    @Override
    public void inject(SignProjectActivity activity) {
        // The first call creates the chain, so a null from any app component method throws
        // NullPointerException here rather than in build.
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        /**
         * Set through signProjectModule and read by both contract factories in initialize.
         */
        private SignProjectModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /** Both inputs are required; a missing one fails here, naming its type. */
        public SignProjectActivityInjector build() {
            // The module is checked first, so with neither input set the error names
            // SignProjectModule.
            if (module == null) {
                throw new IllegalStateException(SignProjectModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSignProjectComponent(this);
        }

        public Builder signProjectModule(SignProjectModule module) {
            // A null argument throws NullPointerException immediately, and a second call replaces
            // the earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each call forwards to the app component. A null result throws NullPointerException with the
     * message below.
     */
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
     * Uses the same forwarding pattern as the repository manager provider, calling
     * appComponent.gson(). The remaining providers differ only in the app component method they
     * call.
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
