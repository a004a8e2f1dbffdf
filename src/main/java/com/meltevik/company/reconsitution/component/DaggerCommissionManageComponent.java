/*
 * Builds the object graph for CommissionManageActivity from a CommissionManageModule and an
 * AppComponent, then hands the activity its presenter. Builder collects and checks the two inputs,
 * and the private constructor runs initialize once to chain the providers. inject then pulls the
 * presenter through that chain. App-level services reach the chain through small adapters that
 * query AppComponent lazily, while screen-level objects are memoized per component. A new
 * component gives a new presenter, and reusing one component shares it.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.di.module.CommissionManageModule_ProvideModelFactory;
import com.meltevik.company.reconsitution.module.CommissionManageModule;
import com.meltevik.company.reconsitution.di.module.CommissionManageModule_ProvideViewFactory;
import com.meltevik.company.reconsitution.mvp.contract.MonthlyPerformanceContract;
import com.meltevik.company.reconsitution.mvp.model.CommissionManageModel;
import com.meltevik.company.reconsitution.mvp.model.CommissionManageModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.CommissionManagePresenter;
import com.meltevik.company.reconsitution.mvp.presenter.CommissionManagePresenterFactory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseFragmentMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionManageActivity;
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
 * Wires the commission management screen. The AppComponent adapters re-read their value on every
 * get(). The model, the two contract providers and the presenter are wrapped in DoubleCheck, so
 * each is created at most once for each component instance.
 */
public final class DaggerCommissionManageComponent implements CommissionManageComponent {
    /**
     * Memoized model. It is first built when the model-contract provider is first asked, using one
     * repository manager, Gson and application read through the adapters at that moment.
     */
    private Provider<CommissionManageModel> modelProvider;
    /**
     * Root of the chain and the only field inject reads. Its first get() drives every other
     * provider in turn.
     */
    private Provider<CommissionManagePresenter> presenterProvider;
    /**
     * Supplies MonthlyPerformanceContract.MonthlyPerformanceModel. It is passed to the presenter
     * factory first.
     */
    private Provider<MonthlyPerformanceContract.MonthlyPerformanceModel> contractViewProvider;
    /**
     * Supplies MonthlyPerformanceContract.MonthlyPerformanceView. It is passed to the presenter
     * factory second.
     */
    private Provider<MonthlyPerformanceContract.MonthlyPerformanceView> contractModelProvider;
    /**
     * Each adapter holds only the AppComponent reference and does no work at construction. All are
     * kept as fields, but only applicationProvider is handed to two factories.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;

    /**
     * Only Builder.build calls this, after both inputs are checked, so initialize never receives a
     * null module or AppComponent.
     */
    private DaggerCommissionManageComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Call commissionManageModule and appComponent in any order, then build; build fails if either
     * was skipped.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each provider must exist before a later line captures it. No AppComponent
     * method is called until the first injection.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model depends on the repository manager, Gson and the application.
        this.modelProvider = DoubleCheck.provider(CommissionManageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Must follow line 661, since it captures modelProvider. build() guarantees
        // commissionManageModule is non-null.
        this.contractViewProvider = DoubleCheck.provider(CommissionManageModule_ProvideModelFactory.create(builder.commissionManageModule, modelProvider));
        // This needs only the module, not the model. DoubleCheck fixes whatever view the module
        // returns for the life of this component.
        this.contractModelProvider = DoubleCheck.provider(CommissionManageModule_ProvideViewFactory.create(builder.commissionManageModule));
        // These three adapters are used only by the presenter factory, so they just have to exist
        // before the presenter line.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter takes both contracts and four AppComponent values. applicationProvider is
        // shared with the model.
        this.presenterProvider = DoubleCheck.provider(CommissionManagePresenterFactory.create(contractViewProvider, contractModelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(CommissionManageActivity activity) {
        // The activity returned by injectActivity is dropped; only the side effect matters.
        injectActivity(activity);
    }

    /**
     * The first injection builds the presenter graph. Later injections from this component reuse
     * that presenter.
     */
    private CommissionManageActivity injectActivity(CommissionManageActivity instance) {
        // AppComponent is first queried here, not in build. A null from any adapter therefore
        // throws NullPointerException during inject, with the adapter's message.
        BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Adapter over AppComponent. Every get() calls repositoryManager() again and throws
     * NullPointerException if it returns null.
     */
    private static class RepositoryManagerProvider implements Provider {
        /**
         * The same AppComponent the Builder received. It is shared by every adapter of this
         * component.
         */
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The adapter implements raw Provider, so get() returns Object. getRepositoryManager
         * carries the IRepositoryManager type.
         */
        @Override
        public Object get() {
            return getRepositoryManager();
        }

        public IRepositoryManager getRepositoryManager() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for gson().
     */
    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // Delegates so that the raw and the typed accessor apply the same null check.
            return getGson();
        }

        public Gson getGson() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for application(). It is shared by the model and the presenter.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            // Each call asks AppComponent again. Any memoizing happens in the model and presenter,
            // not here.
            return getApplication();
        }

        public Application getApplication() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for rxErrorHandler() with the same per-get() lookup and null check. It feeds only
     * the presenter.
     */
    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            return getRxErrorHandler();
        }

        public RxErrorHandler getRxErrorHandler() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for imageLoader(), used only by the presenter. It is re-read on every get().
     */
    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            return getImageLoader();
        }

        public ImageLoader getImageLoader() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for appManager(), used only by the presenter. It is re-read on every get().
     */
    private static class AppManagerProvider implements Provider {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            return getAppManager();
        }

        public AppManager getAppManager() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters reject null immediately. build() rejects any value that was never set.
     */
    public static final class Builder {
        /**
         * Stays null until its setter is called, and build relies on that null to detect an unset
         * module.
         */
        private CommissionManageModule commissionManageModule;
        private AppComponent appComponent;

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }

        /**
         * Passing null throws NullPointerException here, before build. A later call replaces the
         * earlier module.
         */
        public Builder commissionManageModule(CommissionManageModule commissionManageModule) {
            this.commissionManageModule = Preconditions.checkNotNull(commissionManageModule);
            return this;
        }

        /**
         * Null-checked the same way. A repeated call keeps only the last AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type. commissionManageModule is checked
         * before appComponent.
         */
        public CommissionManageComponent build() {
            if (commissionManageModule == null) {
                throw new IllegalStateException(CommissionManageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every build yields an independent component with its own memoized model and
            // presenter.
            return new DaggerCommissionManageComponent(this);
        }
    }
}
