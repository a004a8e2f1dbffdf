/*
 * Connects an UploadInvoicesCommissionDetailActivity with its presenter. A Builder needs an
 * UploadInvoicesCommissionDetailModule and the app-wide AppComponent. initialize builds an
 * UploadInvoicesCommissionDetailModel from three AppComponent services and passes it through
 * CommissionDetailPresenterFactory, which yields an
 * UploadCommissionContract.UploadCommissionModel. CommissionDetailViewFactory supplies the
 * UploadCommissionView from the same module. The presenter factory takes model, view and three
 * more AppComponent services, and inject places the single memoized presenter into the activity
 * via BaseActivityMembersInjector.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.module.CommissionDetailPresenterFactory;
import com.meltevik.company.reconsitution.module.CommissionDetailViewFactory;
import com.meltevik.company.reconsitution.module.UploadInvoicesCommissionDetailModule;
import com.meltevik.company.reconsitution.mvp.contract.UploadCommissionContract;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesCommissionDetailModel;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesCommissionDetailModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesCommissionDetailPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesCommissionDetailPresenter_Factory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseActivityMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesCommissionDetailActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUploadInvoicesCommissionDetailComponent implements UploadInvoicesCommissionDetailComponent {
    /**
     * Declared first yet assigned last, since the presenter factory takes every other provider
     * field.
     */
    private Provider<UploadInvoicesCommissionDetailPresenter> presenterProvider;
    private Provider<UploadInvoicesCommissionDetailModel> uploadInvoicesCommissionDetailModelProvider;
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<UploadCommissionContract.UploadCommissionModel> modelProvider;
    /**
     * Comes from the module alone, with no AppComponent input.
     */
    private Provider<UploadCommissionContract.UploadCommissionView> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Private, so only Builder.build calls it, after both inputs pass their null checks.
     */
    private DaggerUploadInvoicesCommissionDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This only builds the provider graph; the first get on presenterProvider creates the objects.
     * The order is required: each factory receives fields assigned above it, and a field not yet
     * assigned would be passed as null.
     */
    private void initialize(final Builder builder) {
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // Memoized, so one model instance serves this component, and its AppComponent inputs are
        // read only on the first successful get.
        uploadInvoicesCommissionDetailModelProvider = DoubleCheck.provider(UploadInvoicesCommissionDetailModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
        // This factory takes the module passed to the Builder and the cached model, and returns
        // the UploadCommissionModel contract type; its name is not what sets its output.
        modelProvider = DoubleCheck.provider(CommissionDetailPresenterFactory.create(builder.uploadInvoicesCommissionDetailModule, uploadInvoicesCommissionDetailModelProvider));
        viewProvider = DoubleCheck.provider(CommissionDetailViewFactory.create(builder.uploadInvoicesCommissionDetailModule));
        // These adapters are not memoized, so each get queries AppComponent again.
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // The presenter is wrapped in DoubleCheck, so every activity injected by this component
        // instance shares one presenter.
        presenterProvider = DoubleCheck.provider(UploadInvoicesCommissionDetailPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
    }

    @Override
    public void inject(UploadInvoicesCommissionDetailActivity activity) {
        injectUploadInvoicesCommissionDetailActivity(activity);
    }

    private UploadInvoicesCommissionDetailActivity injectUploadInvoicesCommissionDetailActivity(UploadInvoicesCommissionDetailActivity instance) {
        // presenterProvider.get() runs before injectPresenter, so an exception in the chain, such
        // as a null AppComponent service, propagates before the activity is touched.
        BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Collects both required inputs. Setters return this for chaining, and a later call replaces
     * an earlier value.
     */
    public static final class Builder {
        private UploadInvoicesCommissionDetailModule uploadInvoicesCommissionDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the AppComponent, each with an IllegalStateException
         * naming the missing type. Every call builds an independent component with its own caches.
         */
        public UploadInvoicesCommissionDetailComponent build() {
            if (uploadInvoicesCommissionDetailModule == null) {
                throw new IllegalStateException(UploadInvoicesCommissionDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUploadInvoicesCommissionDetailComponent(this);
        }

        public Builder setUploadInvoicesCommissionDetailModule(UploadInvoicesCommissionDetailModule uploadInvoicesCommissionDetailModule) {
            // checkNotNull throws NullPointerException on null, so build only sees a null field
            // when this setter was never called.
            this.uploadInvoicesCommissionDetailModule = Preconditions.checkNotNull(uploadInvoicesCommissionDetailModule);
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
     * Calls AppComponent.application() on each get. A null result throws NullPointerException with
     * the message below.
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
     * Same adapter shape for Gson: each get re-queries AppComponent, and a null result throws.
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
     * Only the presenter factory uses this RxErrorHandler adapter; the model chain does not.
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

    /**
     * Provides the ImageLoader to the presenter factory on demand. A null result from AppComponent
     * throws.
     */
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
