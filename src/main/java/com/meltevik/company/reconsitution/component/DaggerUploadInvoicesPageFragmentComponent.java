/*
 * Connects the upload-invoices page fragment to its presenter and to everything that presenter
 * needs. A Builder collects an UploadInvoicesPageModule and an AppComponent, and build() creates
 * the component. initialize() then links providers in a chain: the nested providers pull shared
 * services from the AppComponent, those feed the page model, the module wraps that model and its
 * own view in contract types, and all of these feed the presenter. inject() asks the presenter
 * provider for its object and hands it to the fragment.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.module.InvoicePagePresenterFactory;
import com.meltevik.company.reconsitution.module.InvoicePageViewFactory;
import com.meltevik.company.reconsitution.module.UploadInvoicesPageModule;
import com.meltevik.company.reconsitution.mvp.contract.InvoicesListContract;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesPageModel;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesPageModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesPagePresenter;
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesPagePresenterFactory;
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesPageFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUploadInvoicesPageFragmentComponent implements UploadInvoicesPageComponent {
    /**
     * Wrapped in DoubleCheck, so every inject() through one component gets the same presenter. The
     * first get() builds it, and with it the model, the contract model and the view.
     */
    private Provider<UploadInvoicesPagePresenter> uploadInvoicesPagePresenterProvider;
    private Provider<UploadInvoicesPageModel> uploadInvoicesPageModelProvider;
    private Provider<InvoicesListContract.InvoicesListModel> presenterModelProvider;
    /**
     * Holds a CacheProvider, which supplies the AppComponent's IRepositoryManager; it is passed
     * first to the page model factory.
     */
    private CacheProvider appComponentGsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<InvoicesListContract.InvoicesListView> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;

    /**
     * Only build() calls this, and only after both builder fields are checked, so initialize()
     * reads them without null checks.
     */
    private DaggerUploadInvoicesPageFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is created before any provider that takes it as an argument. Reordering these
     * lines would hand a still-null field to a factory. Nothing is built here; objects appear only
     * on the first get().
     */
    private void initialize(final Builder builder) {
        this.appComponentGsonProvider = new CacheProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Takes the IRepositoryManager, Gson and Application suppliers in that order. DoubleCheck
        // keeps the single page model it builds.
        this.uploadInvoicesPageModelProvider = DoubleCheck.provider(UploadInvoicesPageModel_Factory.create(appComponentGsonProvider, gsonProvider, applicationProvider));
        // The module's provideModel turns the cached page model into the InvoicesListModel.
        // DoubleCheck keeps that result, so provideModel runs once per component.
        this.presenterModelProvider = DoubleCheck.provider(InvoicePagePresenterFactory.create(builder.module, uploadInvoicesPageModelProvider));
        // A null from the module's getView() surfaces as a NullPointerException on the first
        // get(), not during initialize().
        this.viewProvider = DoubleCheck.provider(InvoicePageViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // applicationProvider is shared with the model factory above. The AppManager comes from
        // RepositoryManagerProvider.
        this.uploadInvoicesPagePresenterProvider = DoubleCheck.provider(UploadInvoicesPagePresenterFactory.create(presenterModelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
    }

    @Override
    public void inject(UploadInvoicesPageFragment uploadInvoicesFragment) {
        // The returned fragment is discarded; injection works by changing the instance passed in.
        injectUploadInvoicesPageFragment(uploadInvoicesFragment);
    }

    private UploadInvoicesPageFragment injectUploadInvoicesPageFragment(UploadInvoicesPageFragment instance) {
        // The presenter is the only member set on the fragment. The first get() here builds the
        // whole chain.
        com.meltevik.company.reconsitution.mvp.ui.base.BaseSwipeRecyclerFragmentMembersInjector.injectPresenter(instance, uploadInvoicesPagePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private UploadInvoicesPageModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing part fails with IllegalStateException. For example, build() without
         * module(...) reports UploadInvoicesPageModule's canonical name followed by "must be set".
         */
        public UploadInvoicesPageComponent build() {
            if (module == null) {
                throw new IllegalStateException(UploadInvoicesPageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUploadInvoicesPageFragmentComponent(this);
        }

        public Builder module(UploadInvoicesPageModule module) {
            // A null argument throws NullPointerException at once, so build() sees a null field
            // only when this setter was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * The nested providers below work the same way. Each keeps the AppComponent and asks it afresh
     * on every get(), throwing NullPointerException if the answer is null. They cache nothing.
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
     * Returns the AppComponent's IRepositoryManager.
     */
    private static class CacheProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        CacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the AppComponent's AppManager, which only the presenter receives.
     */
    private static class RepositoryManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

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
     * Used by both the page model factory and the presenter factory.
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
}
