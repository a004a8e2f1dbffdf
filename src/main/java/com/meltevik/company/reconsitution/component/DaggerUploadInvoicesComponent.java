/*
 * Assembles what UploadInvoicesActivity needs in the Dagger component form: a caller gets a
 * Builder from builder1(), sets an UploadInvoicesModule and an AppComponent, and build() runs
 * initialize once to chain the providers together. Data flows from the AppComponent providers into
 * UploadInvoicesModel, then through the module into the SpareModel. That model, the module's
 * SpareView and more AppComponent services then meet in UploadInvoicesPresenter. The component
 * instance owns every cached object, so building a new component gives a new presenter, model and
 * view.
 */
package com.meltevik.company.reconsitution.component;

import android.app.Application;

import com.meltevik.company.reconsitution.module.InvoicePresenterFactory;
import com.meltevik.company.reconsitution.module.InvoiceViewFactory;
import com.meltevik.company.reconsitution.module.UploadInvoicesModule;
import com.meltevik.company.reconsitution.mvp.contract.SpareContract;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesModel;
import com.meltevik.company.reconsitution.mvp.model.UploadInvoicesModel_Factory;
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesPresenter;
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesPresenterFactory;
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesActivity;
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
 * Builds the upload-invoices object graph from an AppComponent and an UploadInvoicesModule and
 * injects it into UploadInvoicesActivity. The model, SpareModel, view and presenter are each
 * created once per component instance. The AppComponent-backed providers are not cached and call
 * through on every get().
 */
public final class DaggerUploadInvoicesComponent implements UploadInvoicesComponent {
    /**
     * These three wrap the same AppComponent from the Builder and feed UploadInvoicesModel;
     * applicationProvider also goes to the presenter.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;
    private com_jess_arms_di_component_AppComponent_gson appComponentGsonProvider;
    private com_jess_arms_di_component_AppComponent_application applicationProvider;
    /**
     * Holds the UploadInvoicesModel. modelProvider is its only consumer, so the SpareModel is
     * always built around this one cached model.
     */
    private Provider<UploadInvoicesModel> presenterModelProvider;
    /**
     * Supplied by the module's binding, which receives the cached UploadInvoicesModel provider.
     */
    private Provider<SpareContract.SpareModel> modelProvider;
    /**
     * Depends on the module alone and on nothing from the AppComponent.
     */
    private Provider<SpareContract.SpareView> viewProvider;
    private com_jess_arms_di_component_AppComponent_errorHandler errorHandlerProvider;
    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;
    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;
    /**
     * The only field read after initialize. injectUploadInvoicesActivity pulls the whole graph
     * through it.
     */
    private Provider<UploadInvoicesPresenter> presenterProvider;

    /**
     * Reached only through Builder.build(), which has already rejected a missing module or
     * AppComponent.
     */
    private DaggerUploadInvoicesComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for callers. The returned Builder needs setModule and setAppComponent, in either
     * order, before build().
     */
    public static Builder builder1() {
        return new Builder();
    }

    /**
     * Order matters here. Each create(...) call captures the field values as they are at that
     * moment, so every provider must be assigned above the line that passes it on. For example,
     * moving presenterModelProvider above the three AppComponent providers would hand it nulls,
     * which fail on the first get().
     */
    private void initialize(final Builder builder) {
        // Every AppComponent-backed provider shares builder.appComponent. Their constructors only
        // store it, so no AppComponent method runs until some get().
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.appComponentGsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        // DoubleCheck keeps the first result, so this UploadInvoicesModel is built once and reused
        // by modelProvider.
        this.presenterModelProvider = DoubleCheck.provider(UploadInvoicesModel_Factory.create(repositoryManagerProvider, appComponentGsonProvider, applicationProvider));
        // This is cached as well, so the module's model binding runs at most once per component,
        // however many consumers ask for the SpareModel.
        this.modelProvider = DoubleCheck.provider(InvoicePresenterFactory.create(builder.module, presenterModelProvider));
        // The view factory takes only the module, and caching gives one SpareView per component.
        this.viewProvider = DoubleCheck.provider(InvoiceViewFactory.create(builder.module));
        // These three feed only the presenter, so they can follow the model and view.
        this.errorHandlerProvider = new com_jess_arms_di_component_AppComponent_errorHandler(builder.appComponent);
        // The image loader and app manager feed only the presenter.
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // The arguments follow the factory's order: SpareModel, SpareView, error handler,
        // application, image loader, app manager.
        this.presenterProvider = DoubleCheck.provider(UploadInvoicesPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Every call receives the same presenter, because presenterProvider is cached. The first call
     * creates the model, view and presenter. If any AppComponent or module method returns null, a
     * NullPointerException is thrown here.
     */
    @Override
    public void inject(UploadInvoicesActivity uploadInvoicesActivity) {
        injectUploadInvoicesActivity(uploadInvoicesActivity);
    }

    /**
     * Returns the instance it was given, though inject ignores the return value.
     */
    private UploadInvoicesActivity injectUploadInvoicesActivity(UploadInvoicesActivity instance) {
        // Only the presenter is set on the activity.
        com.meltevik.company.reconsitution.mvp.ui.base.BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
        // The activity is handed back unchanged apart from its presenter.
        return instance;
    }

    /**
     * Both module and appComponent are required. build() checks the module first, so when both are
     * missing the message names UploadInvoicesModule.
     */
    public static final class Builder {
        /**
         * Null until setAppComponent runs. Each build() passes the current values to a new
         * component, so building twice from one Builder gives two separate graphs.
         */
        private AppComponent appComponent;

        /**
         * Null until setModule runs.
         */
        private UploadInvoicesModule module;

        /**
         * Private, so outside this class builder1() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * For example, calling only setAppComponent and then build() throws IllegalStateException
         * naming UploadInvoicesModule, and no component is made.
         */
        public UploadInvoicesComponent build() {
            if (module == null) {
                throw new IllegalStateException(UploadInvoicesModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUploadInvoicesComponent(this);
        }

        public Builder setModule(UploadInvoicesModule module) {
            // A null argument throws NullPointerException at once rather than at build(). Calling
            // the setter again replaces the earlier value.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Works the same way as setModule. The AppComponent set last before build() is the one
         * every provider wraps.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls AppComponent.appManager() on every get() without caching, and a null result throws
     * NullPointerException with the message below. The other AppComponent-backed providers in this
     * class follow the same rule.
     */
    private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads AppComponent.imageLoader(), and only the presenter factory receives it.
     */
    private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads AppComponent.rxErrorHandler(), and only the presenter factory receives it.
     */
    private static class com_jess_arms_di_component_AppComponent_errorHandler implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_errorHandler(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A single instance of this provider is passed to both the model factory and the presenter
     * factory.
     */
    private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads AppComponent.gson(), and only the UploadInvoicesModel factory receives it.
     */
    private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Reads AppComponent.repositoryManager(), and only the UploadInvoicesModel factory receives
     * it.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
