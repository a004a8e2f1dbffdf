/*
 * Builds the object graph for PayCommissionActivity and injects its presenter. The Builder
 * requires a PayCommissionModule and an AppComponent, and initialize then chains the providers in
 * dependency order. Six forwarders read services from the AppComponent, and the model takes the
 * repository manager, Gson and application. The module yields the contract model from that model,
 * plus the contract view. The presenter factory combines both contract parts with the error
 * handler, application, image loader and app manager, and everything but the forwarders is wrapped
 * in DoubleCheck so it is made once per component.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.PayCommissionModule;
import com.meltevik.company.di.provider.PayCommissionContractFactory;
import com.meltevik.company.di.provider.PayCommissionContractViewFactory;
import com.meltevik.company.mvp.contract.PayCommissionNewContract;
import com.meltevik.company.mvp.model.PayCommissionNewModel;
import com.meltevik.company.mvp.model.PayCommissionNewModel_Factory;
import com.meltevik.company.mvp.presenter.PayCommissionNewPresenter;
import com.meltevik.company.mvp.presenter.PayCommissionNewPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.commission.PayCommissionActivity;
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
 * Connects PayCommissionActivity to its presenter: shared services come from the AppComponent, the
 * contract model and view from the PayCommissionModule.
 */
public final class PayCommissionComponent implements PayCommissionActivityInjector {
    /**
     * Only this field is read after initialize; the others exist to feed it.
     */
    private Provider<PayCommissionNewPresenter> presenter;
    private Provider<PayCommissionNewModel> model;
    private Provider<PayCommissionNewContract.PayCommissionNewModel> contractModel;
    private Provider<PayCommissionNewContract.PayCommissionNewView> contractView;
    /**
     * Kept as fields so one forwarder instance can be given to more than one factory; application
     * is passed to both the model and the presenter.
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private ErrorHandlerProvider errorHandler;
    private ImageLoaderProvider imageLoader;
    private AppManagerProvider appManager;

    /**
     * Reached only from Builder.build, so initialize never sees a null module or app component.
     */
    private PayCommissionComponent(Builder builder) {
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
        this.model = DoubleCheck.provider(PayCommissionNewModel_Factory.create(repositoryManager, gson, application));
        // Uses the model field, which must be assigned on the line above or null would be passed.
        this.contractModel = DoubleCheck.provider(PayCommissionContractFactory.create(builder.module, model));
        this.contractView = DoubleCheck.provider(PayCommissionContractViewFactory.create(builder.module));
        // DoubleCheck locks on the first get, so concurrent first calls still yield a single
        // presenter.
        this.presenter = DoubleCheck.provider(PayCommissionNewPresenterFactory.createFactory(contractModel, contractView, errorHandler, application, imageLoader, appManager));
    }

    @Override
    public void inject(PayCommissionActivity activity) {
        // Every activity injected through this component receives the same presenter; a new
        // component is needed for a new presenter.
        ActivityMembersInjector.injectPresenter(activity, presenter.get());
    }

    public static final class Builder {
        private PayCommissionModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public PayCommissionActivityInjector build() {
            // Checked before the app component: builder().appComponent(c).build() with no module
            // throws IllegalStateException with PayCommissionModule's canonical name and " must be
            // set".
            if (module == null) {
                throw new IllegalStateException(PayCommissionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PayCommissionComponent(this);
        }

        /**
         * Null is rejected at once with NullPointerException; a second call overwrites the first.
         */
        public Builder payCommissionModule(PayCommissionModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Required as well; build fails if this was never called.
         */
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
     * Feeds only the model factory.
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
     * Feeds both the model and the presenter factories.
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
     * Feeds only the presenter factory, like the image loader and app manager forwarders below.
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
     * Like every forwarder here, keeps nothing between calls; the DoubleCheck wrappers do the
     * caching.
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
     * Presenter factory only; a null app manager from the app component throws
     * NullPointerException on get.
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
