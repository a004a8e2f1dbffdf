/*
 * Builds the dependency graph for ProjectDetailActivity the same way ProjectComponent does, with
 * fewer inputs. The model takes only the repository manager, the contract's model takes the module
 * and the model, the view takes the module, and the presenter takes those two plus the error
 * handler. inject hands the activity the presenter, which is built on the first call.
 */
package com.meltevik.company.di.component;

import com.meltevik.company.di.provider.ProjectDetailContractFactory;
import com.meltevik.company.di.provider.ProjectDetailContractViewFactory;
import com.meltevik.company.di.provider.ProjectDetailModule;
import com.meltevik.company.mvp.contract.ProjectCommissionerContract;
import com.meltevik.company.mvp.model.ProjectDetailModel;
import com.meltevik.company.mvp.model.ProjectDetailModel_Factory;
import com.meltevik.company.mvp.presenter.ProjectDetailPresenter;
import com.meltevik.company.mvp.presenter.ProjectDetailPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectDetailActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Connects ProjectDetailActivity to its presenter. Shared services come from the AppComponent, and the
 * screen's contract model and view come from the module. The presenter takes only the error handler.
 */
public final class ProjectDetailComponent implements ProjectDetailActivityInjector {
    /**
     * initialize wraps these in DoubleCheck, so each value exists once per component and every
     * inject through it shares the same presenter.
     */
    private Provider<ProjectDetailModel> model;
    private Provider<ProjectCommissionerContract.ProjectCommissionerModel> contractModel;
    private Provider<ProjectCommissionerContract.ProjectCommissionerView> contractView;
    private Provider<ProjectDetailPresenter> presenter;
    /**
     * Plain forwarders to the AppComponent, asked again on every get.
     */
    private RepositoryManagerProvider repositoryManager;
    private ErrorHandlerProvider errorHandler;

    /**
     * Reached only through Builder.build, so both inputs are non-null here.
     */
    private ProjectDetailComponent(Builder builder) {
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
        // Wrapped in DoubleCheck, so the model, the contract's model and view and the presenter are built on the
        // first get and reused after that. Nothing is built here yet.
        this.model = DoubleCheck.provider(ProjectDetailModel_Factory.create(repositoryManager));
        // Takes the module and the cached model provider.
        this.contractModel = DoubleCheck.provider(ProjectDetailContractFactory.create(builder.module, model));
        // The view needs only the module.
        this.contractView = DoubleCheck.provider(ProjectDetailContractViewFactory.create(builder.module));
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        // Unlike ProjectComponent's presenter, this one receives no Application, image loader or
        // app manager.
        this.presenter = DoubleCheck.provider(ProjectDetailPresenterFactory.create(contractModel, contractView, errorHandler));
    }

    @Override
    public void inject(ProjectDetailActivity activity) {
        // The first call builds the presenter, and with it the contract model, the model and the
        // view; later calls return that same presenter.
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    /**
     * Setters reject null immediately, build rejects a missing input, and a repeated setter call
     * keeps the last value.
     */
    public static final class Builder {
        private ProjectDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /** Both inputs are required; a missing one fails here, naming its type. */
        public ProjectDetailActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(ProjectDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Fields are read once by initialize, so the Builder can change afterwards without
            // affecting this component.
            return new ProjectDetailComponent(this);
        }

        /**
         * A null module throws NullPointerException here rather than at build.
         */
        public Builder presenterModule(ProjectDetailModule module) {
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
        /**
         * Non-null, since build checks the AppComponent before construction.
         */
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
}
