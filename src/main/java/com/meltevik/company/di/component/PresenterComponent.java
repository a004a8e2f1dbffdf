/*
 * Builds the object graph for ProjectSignFragment and injects its presenter. The Builder requires
 * a ProjectSignModule and an AppComponent, and initialize wires forwarders over the AppComponent's
 * services. The model comes from the repository manager, Gson and application, and the module
 * derives the contract model from that model and also supplies the contract view. The presenter is
 * made from both contract parts and four services. inject is the only call needed after build and
 * goes through FragmentMembersInjector rather than an activity injector.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.ProjectSignContractFactory;
import com.meltevik.company.di.provider.ProjectSignContractViewFactory;
import com.meltevik.company.di.provider.ProjectSignModule;
import com.meltevik.company.mvp.contract.ProjectSignContract;
import com.meltevik.company.mvp.model.ProjectSignModel;
import com.meltevik.company.mvp.model.ProjectSignModel_Factory;
import com.meltevik.company.mvp.presenter.ProjectSignPresenter;
import com.meltevik.company.mvp.presenter.ProjectSignPresenterFactory;
import com.meltevik.company.mvp.ui.FragmentMembersInjector;
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectSignFragment;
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
 * Connects ProjectSignFragment (the old signed/unsigned project list) to its presenter. Shared services
 * come from the AppComponent, and the page's contract model and view come from the module.
 */
public final class PresenterComponent implements ProjectSignFragmentInjector {
    /**
     * Of these fields only presenter is read after initialize; the rest feed it.
     */
    private Provider<ProjectSignModel> model;
    private Provider<ProjectSignContract.ProjectSignModel2> contractModel;
    private Provider<ProjectSignContract.ProjectSignView> contractView;
    private Provider<ProjectSignPresenter> presenter;
    /**
     * Forwarders held as fields so one instance can go to several factories; application is passed
     * to both the model and the presenter.
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private ErrorHandlerProvider errorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    /**
     * Private; Builder.build is the only caller, after both inputs have been checked.
     */
    private PresenterComponent(Builder builder) {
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
        // These three must exist before the model line, which passes them on.
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // Wrapped in DoubleCheck, so the model, the contract's model and view and the presenter are built on the
        // first get and reused after that. Nothing is built here yet.
        this.model = DoubleCheck.provider(ProjectSignModel_Factory.create(repositoryManager, gson, application));
        // Depends on model being assigned one line earlier; reordering would pass null.
        this.contractModel = DoubleCheck.provider(ProjectSignContractFactory.create(builder.module, model));
        this.contractView = DoubleCheck.provider(ProjectSignContractViewFactory.create(builder.module));
        // These three are assigned late but still ahead of the presenter line, the only line that
        // uses them; moving them below it would pass null.
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        // DoubleCheck locks on the first get, so two threads asking at once still share one
        // presenter.
        this.presenter = DoubleCheck.provider(ProjectSignPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
    }

    @Override
    public void inject(ProjectSignFragment fragment) {
        // Each call receives the same cached presenter; a fragment needing a fresh one needs a
        // fresh component.
        FragmentMembersInjector.injectPresenter(fragment, presenter.get());
    }

    public static final class Builder {
        private ProjectSignModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /** Both inputs are required; a missing one fails here, naming its type. */
        public ProjectSignFragmentInjector build() {
            // Example: builder().appComponent(c).build() throws IllegalStateException with
            // ProjectSignModule's canonical name and " must be set"; with neither set, only the
            // module is named.
            if (module == null) {
                throw new IllegalStateException(ProjectSignModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PresenterComponent(this);
        }

        /**
         * A null module throws NullPointerException here; a repeat call replaces the earlier
         * value.
         */
        public Builder presenterModule(ProjectSignModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same rule for the app component, which all six forwarders read.
         */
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
     * Reaches only the model factory.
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
     * The one forwarder given to both the model and the presenter.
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
     * This and the image loader and app manager forwarders reach only the presenter.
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

    /**
     * Keeps no result itself; any reuse comes from the DoubleCheck wrappers.
     */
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

    /**
     * A null app manager throws NullPointerException on get, not at build, since build fetches
     * nothing from the app component.
     */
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
