/*
 * Wires an UploadImageFragment to an UploadImagePresenter. A Builder takes an UploadImageModule
 * and the app-wide AppComponent. initialize then chains an UploadImageModel, built from three
 * AppComponent services, through UploadImagePresenterFactory, which yields a
 * DraftContract.DraftModel. UploadImageViewFactory supplies the DraftView from the same module.
 * The presenter factory combines model and view with three further AppComponent services. Model,
 * contract model, view and presenter are memoized per component instance, and inject stores the
 * presenter in the fragment through BaseFragment_MembersInjector rather than the activity injector
 * used elsewhere.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.module.UploadImagePresenterFactory;
import com.meltevik.company.reconsitution.module.UploadImageModule;
import com.meltevik.company.reconsitution.module.UploadImageViewFactory;
import com.meltevik.company.reconsitution.mvp.contract.DraftContract;
import com.meltevik.company.reconsitution.mvp.model.UploadImageModel;
import com.meltevik.company.reconsitution.mvp.model.UploadImageModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.UploadImagePresenter;
import com.meltevik.company.reconsitution.mvp.presenter.UploadImagePresenter_Factory;
import com.meltevik.company.reconsitution.mvp.ui.invoice.UploadImageFragment;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUploadImageComponent implements UploadImageComponent {
    /**
     * Assigned last in initialize because its factory consumes all of the other provider fields
     * below.
     */
    private Provider<UploadImagePresenter> presenterProvider;
    private Provider<UploadImageModel> uploadImageModelProvider;
    private AppManagerProvider appManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<DraftContract.DraftModel> modelProvider;
    private Provider<DraftContract.DraftView> viewProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private RepositoryManagerProvider repositoryManagerProvider;

    /**
     * Private, so a component can only come from Builder.build with both inputs already verified
     * non-null.
     */
    private DaggerUploadImageComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing is instantiated here; the first presenterProvider.get() pulls values through this
     * chain. Keep the assignment order, because each factory call captures the current value of
     * fields set above it, and a reordered line would capture null.
     */
    private void initialize(final Builder builder) {
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // Memoized, so the UploadImageModel is built once and its three AppComponent inputs are
        // read only when that first build happens.
        uploadImageModelProvider = DoubleCheck.provider(UploadImageModel_Factory.create(appManagerProvider, gsonProvider, applicationProvider));
        // Despite its name, this factory produces the DraftContract.DraftModel from the module and
        // the cached UploadImageModel; its output type matches modelProvider.
        modelProvider = DoubleCheck.provider(UploadImagePresenterFactory.create(builder.uploadImageModule, uploadImageModelProvider));
        // The view comes from the module only; no AppComponent service is involved.
        viewProvider = DoubleCheck.provider(UploadImageViewFactory.create(builder.uploadImageModule));
        // Uncached adapters: each get call goes back to AppComponent.
        errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // applicationProvider is used by both the model factory and this presenter factory, so
        // both see the same AppComponent.application() result.
        presenterProvider = DoubleCheck.provider(UploadImagePresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, repositoryManagerProvider));
    }

    @Override
    public void inject(UploadImageFragment fragment) {
        injectUploadImageFragment(fragment);
    }

    /**
     * The presenter is fetched before BaseFragment_MembersInjector.injectMPresenter runs, so a
     * construction failure leaves the fragment untouched. Every fragment injected through this
     * component gets the same presenter.
     */
    private UploadImageFragment injectUploadImageFragment(UploadImageFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Setters return this for chaining, and a repeated call overwrites the earlier value.
     */
    public static final class Builder {
        private UploadImageModule uploadImageModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module before the AppComponent, so with neither set the exception names
         * UploadImageModule. Each build creates a separate component and therefore a separate
         * presenter.
         */
        public UploadImageComponent build() {
            if (uploadImageModule == null) {
                throw new IllegalStateException(UploadImageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUploadImageComponent(this);
        }

        public Builder setUploadImageModule(UploadImageModule uploadImageModule) {
            // Rejects null at once with NullPointerException, leaving build's checks to catch only
            // a setter that was skipped.
            this.uploadImageModule = Preconditions.checkNotNull(uploadImageModule);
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
     * Returns AppComponent.application() on each get. A null result throws NullPointerException
     * carrying the message below.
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
     * Same pattern for Gson: no caching, and a null result throws.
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
     * Feeds the ImageLoader to the presenter factory only; the model chain does not use it.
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
