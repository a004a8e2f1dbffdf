/*
 * Connects a SettleCommissionActivity to its presenter. A Builder collects the app-wide
 * AppComponent and a SettleCommissionModule, initialize links a chain of providers, and inject
 * gives the activity the presenter at the end of that chain. The SettleCommissionModel is built
 * from three AppComponent services. The module turns it into a PendingContract.PendingModel and
 * also supplies the PendingView, and the presenter factory combines both with three more
 * AppComponent services. Model, module outputs and presenter are each wrapped in DoubleCheck, so a
 * component instance builds each one at most once and then reuses it.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.di.module.SettleCommissionModule_ProvideModelFactory;
import com.meltevik.company.reconsitution.module.SettleCommissionModule;
import com.meltevik.company.reconsitution.di.module.SettleCommissionModule_ProvideViewFactory;
import com.meltevik.company.reconsitution.mvp.contract.PendingContract;
import com.meltevik.company.reconsitution.mvp.model.SettleCommissionModel;
import com.meltevik.company.reconsitution.mvp.model.SettleCommissionModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.SettleCommissionPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.SettleCommissionPresenter_Factory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseActivityMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettleCommissionComponent implements SettleCommissionComponent {
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<SettleCommissionModel> settleCommissionModelProvider;
    private Provider<PendingContract.PendingModel> modelProvider;
    private Provider<PendingContract.PendingView> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Holds the cached presenter, so every inject call on one component instance hands out the
     * same SettleCommissionPresenter.
     */
    private Provider<SettleCommissionPresenter> presenterProvider;

    /**
     * The constructor is private, so it runs only from Builder.build, after both builder fields
     * have been checked for null; initialize relies on that.
     */
    private DaggerSettleCommissionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only providers are created here; no model, view or presenter exists until the first get. The
     * order matters: each DoubleCheck line reads provider fields assigned on earlier lines, and
     * moving it higher would pass a still-null field into its factory.
     */
    private void initialize(final Builder builder) {
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck keeps the first value the factory returns, so repeated get calls return one
        // SettleCommissionModel for the life of this component.
        settleCommissionModelProvider = DoubleCheck.provider(SettleCommissionModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
        // The module passed to the Builder adapts the concrete model into the
        // PendingContract.PendingModel type that the presenter factory asks for.
        modelProvider = DoubleCheck.provider(SettleCommissionModule_ProvideModelFactory.create(builder.settleCommissionModule, settleCommissionModelProvider));
        // The view depends only on the module; no AppComponent service feeds it.
        viewProvider = DoubleCheck.provider(SettleCommissionModule_ProvideViewFactory.create(builder.settleCommissionModule));
        // Unlike the model and presenter, these adapters are not wrapped in DoubleCheck, so each
        // get call asks AppComponent again.
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // applicationProvider also feeds the model factory, so the model and presenter both
        // receive what AppComponent.application() returns.
        presenterProvider = DoubleCheck.provider(SettleCommissionPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
    }

    @Override
    public void inject(SettleCommissionActivity activity) {
        injectSettleCommissionActivity(activity);
    }

    /**
     * The presenter is fetched before injectPresenter runs. On first use this builds the whole
     * chain, and later calls reuse the cached presenter. If an AppComponent service returns null,
     * checkNotNull throws at this point and the activity's presenter is left unset.
     */
    private SettleCommissionActivity injectSettleCommissionActivity(SettleCommissionActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Each setter returns the same builder for chaining, and a second call to a setter replaces
     * the value from the first.
     */
    public static final class Builder {
        private AppComponent appComponent;
        private SettleCommissionModule settleCommissionModule;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so when both are missing the exception
         * names SettleCommissionModule. Each call builds a new component with its own cached model
         * and presenter.
         */
        public SettleCommissionComponent build() {
            if (settleCommissionModule == null) {
                throw new IllegalStateException(SettleCommissionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettleCommissionComponent(this);
        }

        public Builder setSettleCommissionModule(SettleCommissionModule settleCommissionModule) {
            // checkNotNull throws NullPointerException on a null argument, so build's null checks
            // only catch a setter that was never called.
            this.settleCommissionModule = Preconditions.checkNotNull(settleCommissionModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class AppManagerProvider implements Provider {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IRepositoryManager getAppManager() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return getAppManager();
        }
    }

    /**
     * Adapts AppComponent.application() to a Provider. Each get calls AppComponent anew and throws
     * NullPointerException with the message below if the result is null.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Application getApplication() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return getApplication();
        }
    }

    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Gson getGson() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return getGson();
        }
    }

    private static class ErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public RxErrorHandler getErrorHandler() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return getErrorHandler();
        }
    }

    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public ImageLoader getImageLoader() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return getImageLoader();
        }
    }

    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public AppManager getRepositoryManager() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }

        @Override
        public Object get() {
            return getRepositoryManager();
        }
    }
}
