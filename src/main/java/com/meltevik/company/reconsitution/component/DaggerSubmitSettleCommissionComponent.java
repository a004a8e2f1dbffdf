/*
 * Wires a SubmitSettleCommissionActivity to a SubmitSettleCommissionPresenter through a chain of
 * lazily built providers. A Builder must receive both a SubmitSettleCommissionModule and the
 * app-wide AppComponent. initialize then links the SubmitSettleCommissionModel, built from three
 * AppComponent services, to the module, which exposes it as a
 * CommissionSubmitContract.CommissionSubmitModel. CommissionViewFactory supplies the
 * CommissionSubmitView from the same module. The presenter factory joins model, view and three
 * more AppComponent services, and inject hands its single cached result to the activity.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.module.CommissionViewFactory;
import com.meltevik.company.reconsitution.di.module.SubmitSettleCommissionModule_ProvideModelFactory;
import com.meltevik.company.reconsitution.module.SubmitSettleCommissionModule;
import com.meltevik.company.reconsitution.mvp.contract.CommissionSubmitContract;
import com.meltevik.company.reconsitution.mvp.model.SubmitSettleCommissionModel;
import com.meltevik.company.reconsitution.mvp.model.SubmitSettleCommissionModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.SubmitSettleCommissionPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.SubmitSettleCommissionPresenter_Factory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseActivityMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.commission.SubmitSettleCommissionActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSubmitSettleCommissionComponent implements SubmitSettleCommissionComponent {
    /**
     * This field is declared first but assigned last in initialize, because its factory takes
     * every other provider field as input.
     */
    private Provider<SubmitSettleCommissionPresenter> presenterProvider;
    private Provider<SubmitSettleCommissionModel> submitSettleCommissionModelProvider;
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<CommissionSubmitContract.CommissionSubmitModel> modelProvider;
    private Provider<CommissionSubmitContract.CommissionSubmitView> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Only Builder.build reaches this constructor, after confirming that neither input is null.
     */
    private DaggerSubmitSettleCommissionComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No objects are built yet; this only links factories to providers. Each line may use only
     * fields assigned above it, since a factory given a field that is still null would keep that
     * null.
     */
    private void initialize(final Builder builder) {
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // The three adapters passed here read AppComponent on each get, but DoubleCheck memoizes
        // the model, so they are asked at most once per successful build.
        submitSettleCommissionModelProvider = DoubleCheck.provider(SubmitSettleCommissionModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
        // The module passed to the Builder converts the concrete model into the
        // CommissionSubmitModel contract type the presenter expects.
        modelProvider = DoubleCheck.provider(SubmitSettleCommissionModule_ProvideModelFactory.create(builder.submitSettleCommissionModule, submitSettleCommissionModelProvider));
        // CommissionViewFactory takes only the module, so the view has no AppComponent dependency.
        viewProvider = DoubleCheck.provider(CommissionViewFactory.create(builder.submitSettleCommissionModule));
        // These three are plain adapters without caching. Repeat get calls re-query AppComponent
        // each time.
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // Because the presenter is memoized, a second inject call, even for a different activity,
        // receives the presenter created on the first call.
        presenterProvider = DoubleCheck.provider(SubmitSettleCommissionPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
    }

    @Override
    public void inject(SubmitSettleCommissionActivity activity) {
        injectSubmitSettleCommissionActivity(activity);
    }

    private SubmitSettleCommissionActivity injectSubmitSettleCommissionActivity(SubmitSettleCommissionActivity instance) {
        // presenterProvider.get() is evaluated before injectPresenter, so an exception while
        // building the chain leaves the activity without a presenter.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build. Setters chain by returning this.
     */
    public static final class Builder {
        private SubmitSettleCommissionModule submitSettleCommissionModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked first, then the AppComponent. A missing input gives
         * IllegalStateException naming that type's canonical class name. Every call yields a
         * separate component with separate cached objects.
         */
        public SubmitSettleCommissionComponent build() {
            if (submitSettleCommissionModule == null) {
                throw new IllegalStateException(SubmitSettleCommissionModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSubmitSettleCommissionComponent(this);
        }

        public Builder setSubmitSettleCommissionModule(SubmitSettleCommissionModule submitSettleCommissionModule) {
            // A null argument fails right here with NullPointerException rather than later in
            // build.
            this.submitSettleCommissionModule = Preconditions.checkNotNull(submitSettleCommissionModule);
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
     * Asks AppComponent for the Application on every get. A null result raises
     * NullPointerException with the message below.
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

    /**
     * Wraps AppComponent.gson() the same way: no caching, and a null result throws.
     */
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

    /**
     * Supplies the RxErrorHandler to the presenter factory only; the model chain does not use it.
     */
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
