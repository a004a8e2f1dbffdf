/*
 * Builds the provider chain that gives CompleteCommissionActivity its presenter, from a
 * CompleteCommissionModule and an AppComponent. Builder gathers and checks both inputs, the
 * private constructor runs initialize once, and inject pulls the presenter through the chain.
 * App-level services are read lazily through typed adapters, so a null from AppComponent fails
 * only at inject time. Only the presenter provider is kept as a field, and all other providers
 * live on inside the chain they were passed to.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.di.module.CompleteCommissionModule_ProvideModelFactory;
import com.meltevik.company.reconsitution.di.module.CompleteCommissionModule_ProvideViewFactory;
import com.meltevik.company.reconsitution.module.CompleteCommissionModule;
import com.meltevik.company.reconsitution.mvp.contract.CompleteCommissionContract;
import com.meltevik.company.reconsitution.mvp.model.CompleteCommissionModel;
import com.meltevik.company.reconsitution.mvp.model.CompleteCommissionModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.CompleteCommissionPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.CompleteCommissionPresenterFactory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseFragmentMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.commission.CompleteCommissionActivity;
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
 * Wires the settled-commission list screen (已结佣金). Hand-written like DaggerCommissionManageComponent:
 * the model, the two contract providers and the presenter are wrapped in DoubleCheck, so each is
 * created at most once for each component instance.
 */
public final class DaggerCompleteCommissionComponent implements CompleteCommissionComponent {
    /**
     * The single field and the only thing inject reads. Its first get() creates the whole screen
     * graph.
     */
    private Provider<CompleteCommissionPresenter> presenterProvider;

    private DaggerCompleteCommissionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order is fixed by capture. The application adapter comes first because the model and
     * presenter factories take the same instance. The model must exist before the model contract,
     * and both contracts before the presenter.
     */
    private void initialize(final Builder builder) {
        ApplicationProvider applicationProvider = new ApplicationProvider(builder.appComponent);
        // The repository and Gson adapters are created inline because only the model uses them.
        Provider<CompleteCommissionModel> modelProvider = DoubleCheck.provider(CompleteCommissionModel_Factory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), applicationProvider));
        // The module gets the memoized model provider, so the contract model and the model stay
        // one object chain per component.
        Provider<CompleteCommissionContract.CompleteCommissionModel2> contractModelProvider = DoubleCheck.provider(CompleteCommissionModule_ProvideModelFactory.create(builder.completeCommissionModule, modelProvider));
        // The view contract depends only on the module. DoubleCheck pins the first view the module
        // returns.
        Provider<CompleteCommissionContract.CompleteCommissionView> contractViewProvider = DoubleCheck.provider(CompleteCommissionModule_ProvideViewFactory.create(builder.completeCommissionModule));
        // Arguments are positional: model contract, view contract, error handler, application,
        // image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(CompleteCommissionPresenterFactory.create(contractModelProvider, contractViewProvider, new RxErrorHandlerProvider(builder.appComponent), applicationProvider, new ImageLoaderProvider(builder.appComponent), new AppManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(CompleteCommissionActivity target) {
        // The first call builds model, contracts and presenter. Later calls on this component pass
        // the same presenter. A null AppComponent service surfaces here as NullPointerException.
        BaseFragmentMembersInjector.injectPresenter(target, presenterProvider.get());
    }

    /**
     * Typed adapter, so get() returns IRepositoryManager directly. Each call queries AppComponent
     * again and rejects null.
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
     * Same per-call lookup and null check for gson(), consumed only by the model factory.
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
     * Application adapter. One instance is shared by the model and the presenter factory.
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
     * Adapter for rxErrorHandler(), used only by the presenter.
     */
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

    /**
     * Adapter for imageLoader(), used only by the presenter.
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
     * Adapter for appManager(), used only by the presenter.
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

    /**
     * Setters reject null at once, and a repeated call keeps the last value.
     */
    public static final class Builder {
        private CompleteCommissionModule completeCommissionModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException immediately, not at build.
         */
        public Builder completeCommissionModule(CompleteCommissionModule completeCommissionModule) {
            this.completeCommissionModule = Preconditions.checkNotNull(completeCommissionModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked before AppComponent. For example,
         * builder().appComponent(c).build() throws IllegalStateException naming
         * CompleteCommissionModule.
         */
        public CompleteCommissionComponent build() {
            if (completeCommissionModule == null) {
                throw new IllegalStateException(CompleteCommissionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build gives a separate component, so its presenter is not shared with other
            // components.
            return new DaggerCompleteCommissionComponent(this);
        }
    }
}
