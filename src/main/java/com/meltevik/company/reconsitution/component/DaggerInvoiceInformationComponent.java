/*
 * Produces the presenter for InvoiceInformationActivity from an InvoiceInformationModule and an
 * AppComponent. The Builder validates both inputs, the constructor chains the providers once in
 * initialize, and inject resolves the presenter through them. AppComponent services are fetched on
 * each adapter get(), so nothing is read from AppComponent until the first inject. Only the
 * presenter provider survives as a field, and everything else is reachable through it.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.di.module.InvoiceInformationModule_ProvideModelFactory;
import com.meltevik.company.reconsitution.di.module.InvoiceInformationModule_ProvideViewFactory;
import com.meltevik.company.reconsitution.module.InvoiceInformationModule;
import com.meltevik.company.reconsitution.mvp.contract.InvoiceInfoListContract;
import com.meltevik.company.reconsitution.mvp.model.InvoiceInformationModel;
import com.meltevik.company.reconsitution.mvp.model.InvoiceInformationModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.InvoiceInformationPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.InvoiceInformationPresenterFactory;
import com.meltevik.company.reconsitution.mvp.ui.base.BaseFragmentMembersInjector;
import com.meltevik.company.reconsitution.mvp.ui.invoice.InvoiceInformationActivity;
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
 * Wires the agency's invoice information list (机构开票信息), the implementation of
 * InvoiceInformationComponent. The model, the two contract providers and the presenter are
 * wrapped in DoubleCheck, so each is created at most once for each component instance.
 */
public final class DaggerInvoiceInformationComponent implements InvoiceInformationComponent {
    /**
     * The only field. inject reads it, and its first get() resolves every other provider.
     */
    private Provider<InvoiceInformationPresenter> presenterProvider;

    private DaggerInvoiceInformationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order follows capture. The shared application adapter comes first, then the model, then the
     * two contracts, with the presenter last because it takes both contracts.
     */
    private void initialize(final Builder builder) {
        ApplicationProvider applicationProvider = new ApplicationProvider(builder.appComponent);
        // The repository and Gson adapters are inline since the model is their only consumer. The
        // model is created on the first request and then reused.
        Provider<InvoiceInformationModel> modelProvider = DoubleCheck.provider(InvoiceInformationModel_Factory.create(new RepositoryManagerProvider(builder.appComponent), new GsonProvider(builder.appComponent), applicationProvider));
        // The module wraps the memoized model as the list model contract, and DoubleCheck keeps
        // that result for this component.
        Provider<InvoiceInfoListContract.InvoiceInfoListModel> contractModelProvider = DoubleCheck.provider(InvoiceInformationModule_ProvideModelFactory.create(builder.module, modelProvider));
        // The view contract needs nothing but the module and is likewise fixed after its first
        // get().
        Provider<InvoiceInfoListContract.InvoiceInfoListView> contractViewProvider = DoubleCheck.provider(InvoiceInformationModule_ProvideViewFactory.create(builder.module));
        // Positional arguments in order: model contract, view contract, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(InvoiceInformationPresenterFactory.create(contractModelProvider, contractViewProvider, new RxErrorHandlerProvider(builder.appComponent), applicationProvider, new ImageLoaderProvider(builder.appComponent), new AppManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(InvoiceInformationActivity activity) {
        // The first inject triggers all AppComponent lookups. A null service throws
        // NullPointerException here, and later injects reuse the same presenter.
        BaseFragmentMembersInjector.injectPresenter(activity, presenterProvider.get());
    }

    /**
     * Typed adapter that re-queries repositoryManager() on each get() and rejects null.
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
     * Same pattern for gson(), used only by the model.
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
     * The one instance built in initialize is shared by the model and presenter factories.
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
     * Adapter for rxErrorHandler(), presenter only.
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
     * Adapter for imageLoader(), presenter only.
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
     * Adapter for appManager(), presenter only.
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
     * Holds the two inputs until build. The module setter here is named module.
     */
    public static final class Builder {
        private InvoiceInformationModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once, and a later call overwrites the earlier module.
         */
        public Builder module(InvoiceInformationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null at once, and a later call overwrites the earlier AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * The module is checked first. For example, builder().appComponent(c).build() throws
         * IllegalStateException naming InvoiceInformationModule; with both set it returns a fresh
         * component.
         */
        public InvoiceInformationComponent build() {
            if (module == null) {
                throw new IllegalStateException(InvoiceInformationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInvoiceInformationComponent(this);
        }
    }
}
