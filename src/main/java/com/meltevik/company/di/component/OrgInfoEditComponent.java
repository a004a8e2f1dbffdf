/*
 * Builds the object graph for OrgInfoEditActivity and injects its presenter. The Builder takes an
 * OrgInfoEditModule and an AppComponent, both required, before a component can exist. Forwarding
 * providers over the AppComponent's services are not kept in fields but created inline where each
 * factory needs them. The model takes three of them and the presenter four more. After build,
 * inject is the only call and pulls the chain through the presenter's get.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.OrgInfoEditModule;
import com.meltevik.company.di.provider.OrgInfoEditContractFactory;
import com.meltevik.company.di.provider.OrgInfoEditContractViewFactory;
import com.meltevik.company.mvp.contract.InvoiceContract;
import com.meltevik.company.mvp.model.OrgInfoEditModel;
import com.meltevik.company.mvp.model.OrgInfoEditModel_Factory;
import com.meltevik.company.mvp.presenter.OrgInfoEditPresenter;
import com.meltevik.company.mvp.presenter.OrgInfoEditPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoEditActivity;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires OrgInfoEditActivity's presenter from the org info edit module and appComponent: model, the
 * module's model and view bindings, then the presenter, each built once per component.
 */
public final class OrgInfoEditComponent implements OrgInfoEditActivityInjector {
    /**
     * Only the four DoubleCheck-wrapped providers are stored; each returns the same object on
     * every get for the life of this component.
     */
    private Provider<OrgInfoEditModel> orgInfoEditModel;

    /**
     * Filled by OrgInfoEditContractFactory from the module; its type comes from InvoiceContract as
     * it stands.
     */
    private Provider<InvoiceContract.InvoiceModel> orgInfoEditContract;

    private Provider<InvoiceContract.InvoiceView> orgInfoEditView;

    private Provider<OrgInfoEditPresenter> orgInfoEditPresenter;

    private OrgInfoEditComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Two separate ApplicationProvider objects are created, one here and one for the
        // presenter; both forward to the same appComponent, so they return whatever it returns.
        this.orgInfoEditModel = DoubleCheck.provider(
                OrgInfoEditModel_Factory.create(
                        new RepositoryManagerProvider(builder.appComponent),
                        new GsonProvider(builder.appComponent),
                        new ApplicationProvider(builder.appComponent)));

        // Must follow the model's assignment: the field's current value is passed, and passing it
        // earlier would hand the factory null.
        this.orgInfoEditContract = DoubleCheck.provider(OrgInfoEditContractFactory.create(builder.module, orgInfoEditModel));

        this.orgInfoEditView = DoubleCheck.provider(OrgInfoEditContractViewFactory.create(builder.module));

        // The factory method here is createFactory, not create. DoubleCheck locks on the first
        // get, so concurrent first calls still yield a single presenter.
        this.orgInfoEditPresenter =
                DoubleCheck.provider(
                        OrgInfoEditPresenterFactory.createFactory(
                                orgInfoEditContract,
                                orgInfoEditView,
                                new RxErrorHandlerProvider(builder.appComponent),
                                new ApplicationProvider(builder.appComponent),
                                new ImageLoaderProvider(builder.appComponent),
                                new AppManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(OrgInfoEditActivity activity) {
        // Returns the cached presenter, so every activity injected through one component instance
        // shares it.
        ActivityMembersInjector.injectPresenter(activity, orgInfoEditPresenter.get());
    }

    public static final class Builder {
        private OrgInfoEditModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public OrgInfoEditActivityInjector build() {
            // The module is checked before the app component, so builder().build() reports only
            // the module: IllegalStateException with OrgInfoEditModule's canonical name plus "
            // must be set".
            if (module == null) {
                throw new IllegalStateException(OrgInfoEditModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new OrgInfoEditComponent(this);
        }

        /**
         * Null throws NullPointerException at once; a later call replaces the earlier module.
         */
        public Builder module(OrgInfoEditModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the required app component; this Builder method is unrelated to the component's
         * private initialize of the same name.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each get asks the app component again and throws NullPointerException with the message below
     * if it answers null; used only by the model.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    /**
     * The only forwarder used by both the model and the presenter.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    /**
     * Used only by the presenter, as are the image loader and app manager forwarders.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }

    /**
     * Used only by the model.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }
}
