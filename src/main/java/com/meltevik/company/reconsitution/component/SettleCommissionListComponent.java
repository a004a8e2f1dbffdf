/*
 * Builds the presenter graph for the settle list fragments from an AppComponent and a
 * SettleCommissionAbleListModule. build() checks both inputs, then initialize chains the
 * AppComponent providers into SettleCommissionAbleListModel, then into the module's contract model
 * and view, and finally into SettleCommissionAbleListPresenter. Only presenterProvider is kept as
 * a field; the other providers live on inside the factories that captured them. Both inject
 * overloads give the fragment the cached presenter through
 * BaseSwipeRecyclerFragmentMembersInjector.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.di.module.SettleCommissionAbleListModule_ProvideModelFactory;
import com.meltevik.company.reconsitution.di.module.SettleCommissionAbleListModule_ProvideViewFactory;
import com.meltevik.company.reconsitution.module.SettleCommissionAbleListModule;
import com.meltevik.company.reconsitution.mvp.contract.SettleCommissionContract;
import com.meltevik.company.reconsitution.mvp.model.SettleCommissionAbleListModel;
import com.meltevik.company.reconsitution.mvp.model.SettleCommissionAbleListModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.SettleCommissionAbleListPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.SettleCommissionAbleListPresenter_Factory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseSwipeRecyclerFragmentMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionAbleListFragment;
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionWaitListFragment;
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
 * Wires the settle lists (可结佣, 待结佣, 已退户); one instance per fragment, built with that fragment's
 * view. Hand-written like DaggerCommissionManageComponent: the model, the two contract providers and
 * the presenter are wrapped in DoubleCheck, so each is created at most once for each component
 * instance.
 */
public final class SettleCommissionListComponent implements SettleCommissionFragmentComponent {
    /**
     * The one field kept, because injection needs only the presenter and the rest of the graph is
     * reached through it.
     */
    private Provider<SettleCommissionAbleListPresenter> presenterProvider;

    private SettleCommissionListComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers set module and appComponent in any order and then call build(), as the fragment's
     * setupFragmentComponent does.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Kept in a local because two factories need it: the model factory and the presenter
        // factory receive this same ApplicationProvider.
        ApplicationProvider applicationProvider = new ApplicationProvider(builder.appComponent);
        // The repository manager and Gson providers are created inline, since only the model
        // factory uses them.
        Provider<SettleCommissionAbleListModel> modelProvider = DoubleCheck.provider(SettleCommissionAbleListModel_Factory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), applicationProvider));
        // Cached, so the module's model binding receives one SettleCommissionAbleListModel and
        // runs at most once per component.
        Provider<SettleCommissionContract.SettleCommissionModel2> contractModelProvider = DoubleCheck.provider(SettleCommissionAbleListModule_ProvideModelFactory.create(builder.module, modelProvider));
        // The contract view comes from the module alone.
        Provider<SettleCommissionContract.SettleCommissionView> contractViewProvider = DoubleCheck.provider(SettleCommissionAbleListModule_ProvideViewFactory.create(builder.module));
        // Arguments in the factory's order: contract model, contract view, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(SettleCommissionAbleListPresenter_Factory.create(contractModelProvider, contractViewProvider, new RxErrorHandlerProvider(builder.appComponent), applicationProvider, new ImageLoaderProvider(builder.appComponent), new AppManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(SettleCommissionAbleListFragment target) {
        // The first get() creates the model, view and presenter, and later calls reuse them.
        BaseSwipeRecyclerFragmentMembersInjector.injectPresenter(target, presenterProvider.get());
    }

    @Override
    public void inject(SettleCommissionWaitListFragment target) {
        // Takes the same path as the able-list overload. Two fragments injected by one component
        // would share a single presenter.
        BaseSwipeRecyclerFragmentMembersInjector.injectPresenter(target, presenterProvider.get());
    }

    /**
     * Each provider below calls its AppComponent method on every get(), and a null result becomes
     * a NullPointerException with the message shown.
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

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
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

    /**
     * The setters reject null at once. build() reports a missing module before a missing
     * AppComponent, both with IllegalStateException.
     */
    public static final class Builder {
        private SettleCommissionAbleListModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(SettleCommissionAbleListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Returns the SettleCommissionFragmentComponent interface, not this class.
         */
        public SettleCommissionFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(SettleCommissionAbleListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SettleCommissionListComponent(this);
        }
    }
}
