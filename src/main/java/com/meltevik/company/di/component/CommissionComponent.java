/*
 * Builds a presenter for CommissionActivity, along with everything it needs, and hands it over in
 * inject. The Builder collects the module and the framework AppComponent. initialize then chains
 * the providers: six pass-throughs read services from the AppComponent, the model takes three of
 * them, the module wraps the model as the contract model and supplies the contract view, and the
 * presenter takes both plus four services. The four DoubleCheck-wrapped providers build their
 * value on the first get and return that same instance afterwards. Nothing is built in build; the
 * chain runs on the first inject call.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.CommissionNewPresenter;
import com.meltevik.company.di.provider.CommissionNewPresenterFactory;
import com.meltevik.company.di.provider.CommissionNewViewFactory;
import com.meltevik.company.mvp.contract.PreSubmitContract;
import com.meltevik.company.mvp.model.CommissionNewModel;
import com.meltevik.company.mvp.model.CommissionNewModel_Factory;
import com.meltevik.company.mvp.presenter.CommissionPresenter;
import com.meltevik.company.mvp.presenter.CommissionPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.commission.CommissionActivity;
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
 * Connects CommissionActivity to its presenter: shared services come from the AppComponent, the
 * pre-submit contract model and view from the CommissionNewPresenter module.
 */
public final class CommissionComponent implements CommissionActivityInjector {
    /**
     * Holds the presenter once it is built, so every inject on this component receives the same
     * instance.
     */
    private Provider<CommissionPresenter> presenter;
    private Provider<CommissionNewModel> model;
    private Provider<PreSubmitContract.PreSubmitModel> contractModel;
    private Provider<PreSubmitContract.PreSubmitView> contractView;
    /**
     * The six pass-through fields below cache nothing, so the model and the presenter, which both
     * take application, each end up calling appComponent.application() on their own.
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private ErrorHandlerProvider errorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    private CommissionComponent(Builder builder) {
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
        // All six read builder.appComponent, which build has already checked is non-null. A
        // missing AppComponent therefore fails at build and never here.
        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.model = DoubleCheck.provider(CommissionNewModel_Factory.create(repositoryManager, gson, application));
        // builder.module goes in as the object itself, not as a provider, so the component keeps
        // the exact module instance the Builder was given.
        this.contractModel = DoubleCheck.provider(CommissionNewPresenterFactory.create(builder.module, model));
        this.contractView = DoubleCheck.provider(CommissionNewViewFactory.create(builder.module));
        // The first presenter.get pulls contractModel, which pulls model, which reads the
        // repository manager, Gson and Application from the app component. Later gets return the
        // cached presenter without touching any of them.
        this.presenter = DoubleCheck.provider(CommissionPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, appManager));
    }

    @Override
    public void inject(CommissionActivity activity) {
        // Injecting two activities with one component gives both the same presenter. A fresh
        // presenter needs a fresh component from builder().build().
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private CommissionNewPresenter module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required. Skipping either setter makes build throw IllegalStateException
         * naming the missing type, while a null passed to a setter already throws
         * NullPointerException from checkNotNull.
         */
        public CommissionActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(CommissionNewPresenter.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build creates a separate component with its own DoubleCheck caches, so two
            // components never share a model or presenter.
            return new CommissionComponent(this);
        }

        public Builder commissionModule(CommissionNewPresenter module) {
            // If this is called twice, the last module wins.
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
