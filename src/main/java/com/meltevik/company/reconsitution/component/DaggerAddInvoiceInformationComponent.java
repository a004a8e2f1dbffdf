/*
 * Wires the add-invoice screen. A builder collects the screen module and the app-wide component,
 * and initialize chains providers from app services to the model, then to the two contract
 * objects, and finally to the presenter. The model, contract objects and presenter are wrapped in
 * DoubleCheck, so each is created once per component and shared by every later request. inject
 * hands that single presenter to an AddInvoiceInformationActivity through the base activity's
 * injector, and the small nested providers forward to AppComponent accessors and fail on a null
 * result.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.module.AddInvoiceInformationModule;
import com.meltevik.company.reconsitution.module.AddInvoicePresenterFactory;
import com.meltevik.company.reconsitution.module.AddInvoiceViewFactory;
import com.meltevik.company.reconsitution.mvp.contract.AddInvoiceContract;
import com.meltevik.company.reconsitution.mvp.model.AddInvoiceInformationModel;
import com.meltevik.company.reconsitution.mvp.model.AddInvoiceInformationModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.AddInvoiceInformationPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.AddInvoiceInformationPresenterFactory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseActivityMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.invoice.AddInvoiceInformationActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAddInvoiceInformationComponent implements AddInvoiceInformationComponent {
    private Provider<AddInvoiceInformationModel> modelProvider;
    private Provider<AddInvoiceInformationPresenter> presenterProvider;
    /**
     * Yields the contract's AddInvoiceModel type, which AddInvoicePresenterFactory builds from the
     * module and the cached model.
     */
    private Provider<AddInvoiceContract.AddInvoiceModel> contractViewProvider;
    /**
     * Yields the contract's AddInvoiceView type, which is supplied by the module alone.
     */
    private Provider<AddInvoiceContract.AddInvoiceView> contractModelProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;

    /**
     * Private, so instances come only from Builder.build, which has already checked that both
     * inputs are non-null.
     */
    private DaggerAddInvoiceInformationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider must exist before any provider that takes it as an
     * argument. For example, modelProvider needs the three app-level providers,
     * contractViewProvider needs modelProvider, and presenterProvider needs six providers made
     * above it. Nothing is resolved here, since the providers only record their inputs until get
     * is first called.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck makes the model a singleton per component: the first get builds it, and
        // later gets return the same object.
        this.modelProvider = DoubleCheck.provider(AddInvoiceInformationModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.contractViewProvider = DoubleCheck.provider(AddInvoicePresenterFactory.create(builder.repositoryModule, modelProvider));
        this.contractModelProvider = DoubleCheck.provider(AddInvoiceViewFactory.create(builder.repositoryModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter is cached like the model, so repeated inject calls on this component give
        // every activity the same presenter.
        this.presenterProvider = DoubleCheck.provider(AddInvoiceInformationPresenterFactory.create(contractViewProvider, contractModelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(AddInvoiceInformationActivity activity) {
        injectActivity(activity);
    }

    /**
     * Only the presenter is injected. The first call creates the whole cached chain beneath it:
     * the model, the contract objects and the presenter.
     */
    private AddInvoiceInformationActivity injectActivity(AddInvoiceInformationActivity instance) {
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Adapts AppComponent.repositoryManager to a Provider, and the raw type makes get return
     * Object. Each get asks the app component again, because no caching happens at this level.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            return getRepositoryManager();
        }

        public IRepositoryManager getRepositoryManager() {
            // A null from the app component becomes a NullPointerException with this message
            // instead of being passed on.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
     * Shared by the model and the presenter, so both receive whatever Application the app
     * component returns.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            return getApplication();
        }

        public Application getApplication() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
     * Collects the two required inputs. Each setter rejects null at once and build rejects a
     * missing input, so a component is never built half-configured.
     */
    public static final class Builder {
        private AddInvoiceInformationModule repositoryModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder repositoryModule(AddInvoiceInformationModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }


        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AddInvoiceInformationComponent build() {
            // Checked here because a setter that was never called leaves its field null. For
            // example, builder().appComponent(c).build() throws with the module's canonical name
            // in the message.
            if (repositoryModule == null) {
                throw new IllegalStateException(AddInvoiceInformationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddInvoiceInformationComponent(this);
        }
    }
}
