/*
 * Builds the presenter for CooperationProjectDetailActivity and injects it through
 * ActivityMembersInjector. The Builder must receive a CooperationProjectDetailModule and an
 * AppComponent before build succeeds. initialize then links forwarding providers over the app
 * component to memoized providers for the model, the SignContract model and view, and the
 * presenter. The first inject brings that chain into existence, and each memoized object is kept
 * for the life of this component instance, so later injections reuse it.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.CooperationProjectDetailModule;
import com.meltevik.company.di.provider.CooperationProjectDetailViewFactory;
import com.meltevik.company.mvp.contract.SignContract;
import com.meltevik.company.mvp.model.CooperationProjectDetailModel;
import com.meltevik.company.mvp.model.CooperationProjectDetailModel_Factory;
import com.meltevik.company.mvp.presenter.CooperationProjectDetailPresenter;
import com.meltevik.company.mvp.presenter.CooperationProjectDetailPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailActivity;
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
 * Connects CooperationProjectDetailActivity (the old cooperation agreement) to its presenter. Shared
 * services come from the AppComponent, and the screen's contract model and view come from the module.
 */
public final class DaggerProjectComponent implements CooperationProjectDetailActivityInjector {
    /**
     * Built on the first get from the repository manager, Gson and Application forwarding
     * providers.
     */
    private Provider<CooperationProjectDetailModel> model;
    /**
     * Typed by SignContract and produced by the module from the model provider, so its first get
     * also builds the model.
     */
    private Provider<SignContract.SignModel> contractModel;
    private Provider<SignContract.SignView> contractView;
    /**
     * Once created, the same presenter is returned for every inject made through this component.
     */
    private Provider<CooperationProjectDetailPresenter> presenter;
    /**
     * Forwarding providers are held in fields so each instance is created once and passed to
     * several factories, and application goes to both the model and the presenter.
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private ErrorHandlerProvider errorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    private DaggerProjectComponent(Builder builder) {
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
        this.model = DoubleCheck.provider(CooperationProjectDetailModel_Factory.create(repositoryManager, gson, application));
        // Fully qualified because the imported CooperationProjectDetailPresenterFactory from
        // mvp.presenter has the same simple name. This one, from di.provider, turns the module and
        // the model provider into the contract model.
        this.contractModel = DoubleCheck.provider(com.meltevik.company.di.provider.CooperationProjectDetailPresenterFactory.create(builder.module, model));
        // The view depends on the module alone, so getting it never builds the model.
        this.contractView = DoubleCheck.provider(CooperationProjectDetailViewFactory.create(builder.module));
        // These three are used only by the presenter, so they need to exist before the presenter
        // line but not before the model lines.
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        // The presenter takes the contract model and view plus four app component services, and
        // the repository manager and Gson reach it only through the model.
        this.presenter = DoubleCheck.provider(CooperationProjectDetailPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
    }

    @Override
    public void inject(CooperationProjectDetailActivity activity) {
        // The first call creates the whole chain, so a null from any app component method surfaces
        // here as a NullPointerException and not in build.
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        /**
         * Set through cooperationProjectDetailModule and read by both contract factories in
         * initialize.
         */
        private CooperationProjectDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /** Both inputs are required; a missing one fails here, naming its type. */
        public CooperationProjectDetailActivityInjector build() {
            // The module is checked first, so with neither input set the error names
            // CooperationProjectDetailModule.
            if (module == null) {
                throw new IllegalStateException(CooperationProjectDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProjectComponent(this);
        }

        public Builder cooperationProjectDetailModule(CooperationProjectDetailModule module) {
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
