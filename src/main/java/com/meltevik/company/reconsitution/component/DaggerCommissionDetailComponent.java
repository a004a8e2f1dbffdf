/*
 * Builds the presenter for CommissionDetailActivity. The Builder takes a CommissionDetailModule
 * and an AppComponent. initialize wires provider objects from six AppComponent adapters through
 * the model and the two contract providers into the presenter provider. inject asks that provider
 * for its value and passes it to BaseActivityMembersInjector. Both Builder values must be set
 * before build, and build must run before inject.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.module.CommissionDetailModule;
import com.meltevik.company.reconsitution.module.CommissionPresenterFactory;
import com.meltevik.company.reconsitution.di.module.CommissionDetailModule_ProvideViewFactory;
import com.meltevik.company.reconsitution.mvp.contract.CommissionDetailContract;
import com.meltevik.company.reconsitution.mvp.model.CommissionDetailModel;
import com.meltevik.company.reconsitution.mvp.model.CommissionDetailModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.CommissionDetailPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.CommissionDetailPresenterFactory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseActivityMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionDetailActivity;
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
 * Wires the commission detail screen. The AppComponent adapters re-read their value on every
 * get(). The model, the two contract providers and the presenter are wrapped in DoubleCheck, so
 * each is created at most once for each component instance.
 */
public final class DaggerCommissionDetailComponent implements CommissionDetailComponent {
    /**
     * Memoized model. The contract factory captures this wrapper, so every value it builds gets
     * the same CommissionDetailModel.
     */
    private Provider<CommissionDetailModel> modelProvider;
    /**
     * Memoized presenter; injectActivity is its only reader.
     */
    private Provider<CommissionDetailPresenter> presenterProvider;
    /**
     * Supplies CommissionDetailContract.CommissionDetailModel2. It is passed to the presenter
     * factory first.
     */
    private Provider<CommissionDetailContract.CommissionDetailModel2> contractViewProvider;
    /**
     * Supplies CommissionDetailContract.CommissionDetailView. It is passed to the presenter
     * factory second.
     */
    private Provider<CommissionDetailContract.CommissionDetailView> contractModelProvider;
    /**
     * Each adapter field keeps only the AppComponent reference handed over by the builder.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;

    /**
     * Reachable only through Builder.build(), which has already checked both inputs.
     */
    private DaggerCommissionDetailComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * The Builder constructor is private, so this is the only way to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each provider must be assigned before a later line passes it on, because the
     * factories capture the provider objects. No AppComponent method is called here; the calls
     * happen on the first injection.
     */
    private void initialize(final Builder builder) {
        // Created first because the model factory below receives these provider objects.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The model depends on the repository manager, Gson and the application.
        this.modelProvider = DoubleCheck.provider(CommissionDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Must follow line 462, since it captures modelProvider. build() guarantees
        // commissionDetailModule is non-null.
        this.contractViewProvider = DoubleCheck.provider(CommissionPresenterFactory.create(builder.commissionDetailModule, modelProvider));
        // Depends on the module alone, so it only has to precede the presenter line.
        this.contractModelProvider = DoubleCheck.provider(CommissionDetailModule_ProvideViewFactory.create(builder.commissionDetailModule));
        // These three adapters are read only by the presenter factory, and their order among
        // themselves does not matter.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter takes both contracts and four AppComponent values. applicationProvider is
        // shared with the model.
        this.presenterProvider = DoubleCheck.provider(CommissionDetailPresenterFactory.create(contractViewProvider, contractModelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(CommissionDetailActivity activity) {
        // The activity returned by injectActivity is not used; the effect is the presenter written
        // into the activity.
        injectActivity(activity);
    }

    /**
     * The first injection builds the presenter graph. Later injections from this component reuse
     * that presenter.
     */
    private CommissionDetailActivity injectActivity(CommissionDetailActivity instance) {
        // A null from any AppComponent method surfaces here as a NullPointerException from an
        // adapter's check, before the presenter is handed over.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Adapter over AppComponent. Every get() calls repositoryManager() again and throws
     * NullPointerException if it returns null.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The raw Provider type makes get() return Object, and the factories accept these adapters
         * through an unchecked conversion.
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
            // Read by both the model factory and the presenter factory, so application() may be
            // called more than once per component.
            return getApplication();
        }

        public Application getApplication() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapter for rxErrorHandler(), read only by the presenter factory. A null result throws
     * NullPointerException carrying the message below.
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
     * Adapter for imageLoader(), read only by the presenter factory, with the same null check.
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
     * Adapter for appManager(), read only by the presenter factory, with the same null check.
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
         * Stays null until its setter runs; build() turns a missing value into an
         * IllegalStateException.
         */
        private CommissionDetailModule commissionDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Calling this again replaces the earlier module, so build() uses the last value set.
         */
        public Builder commissionDetailModule(CommissionDetailModule commissionDetailModule) {
            this.commissionDetailModule = Preconditions.checkNotNull(commissionDetailModule);
            return this;
        }

        /**
         * Likewise, calling this again replaces any earlier AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type. commissionDetailModule is checked
         * before appComponent.
         */
        public CommissionDetailComponent build() {
            // For example, setting only appComponent fails with
            // "com.meltevik.company.reconsitution.module.CommissionDetailModule must be set".
            if (commissionDetailModule == null) {
                throw new IllegalStateException(CommissionDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The builder itself is handed over, and initialize reads both fields from it once.
            return new DaggerCommissionDetailComponent(this);
        }
    }
}
