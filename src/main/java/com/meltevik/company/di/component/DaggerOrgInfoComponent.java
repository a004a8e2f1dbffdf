/*
 * Builds the presenter for OrgInfoActivity from two inputs, an OrgInfoModule and an AppComponent,
 * which the Builder collects and checks before the component exists. initialize only links
 * factories together, and no model, view or presenter exists until inject asks for the presenter.
 * That first request runs down the chain: the presenter needs the contract model and view, the
 * contract model needs OrgInfoModel, and OrgInfoModel pulls the repository manager, Gson and
 * Application from the app component through small forwarding providers. Every object behind a
 * DoubleCheck is then kept for the life of this component instance.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.OrgInfoModule;
import com.meltevik.company.di.provider.OrgInfoContractFactory;
import com.meltevik.company.di.provider.OrgInfoContractViewFactory;
import com.meltevik.company.mvp.contract.OrgInfoContract;
import com.meltevik.company.mvp.model.OrgInfoModel;
import com.meltevik.company.mvp.model.OrgInfoModel_Factory;
import com.meltevik.company.mvp.presenter.OrgInfoPresenter;
import com.meltevik.company.mvp.presenter.OrgInfoPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoActivity;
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
 * Wires OrgInfoActivity's presenter from the org info module and appComponent: model, the module's
 * model and view bindings, then the presenter, each built once per component.
 */
public final class DaggerOrgInfoComponent implements OrgInfoActivityInjector {
    /**
     * Memoized, so OrgInfoModel is constructed once, on the first get, from the app component's
     * repository manager, Gson and Application.
     */
    private Provider<OrgInfoModel> orgInfoModel;

    /**
     * Getting this first gets orgInfoModel, because the module's factory is handed that provider
     * rather than a finished model.
     */
    private Provider<OrgInfoContract.OrgInfoModel> orgInfoContract;

    /**
     * Depends only on the module, so the view can be produced without touching the model chain.
     */
    private Provider<OrgInfoContract.OrgInfoView> orgInfoView;

    private Provider<OrgInfoPresenter> orgInfoPresenter;

    /**
     * Only Builder.build reaches this, after both inputs have passed their null checks, so
     * initialize reads them without checking again.
     */
    private DaggerOrgInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fields must be filled top to bottom because each create call captures a field's value at
     * that moment. Moving the orgInfoContract line above orgInfoModel would hand
     * OrgInfoContractFactory null instead of the model provider.
     */
    private void initialize(final Builder builder) {
        this.orgInfoModel = DoubleCheck.provider(
                OrgInfoModel_Factory.create(
                        new RepositoryManagerProvider(builder.appComponent),
                        new GsonProvider(builder.appComponent),
                        new ApplicationProvider(builder.appComponent)));

        this.orgInfoContract = DoubleCheck.provider(OrgInfoContractFactory.create(builder.orgInfoModule, orgInfoModel));

        this.orgInfoView = DoubleCheck.provider(OrgInfoContractViewFactory.create(builder.orgInfoModule));

        // This ApplicationProvider is a second instance alongside the one given to the model, and
        // since neither caches, both just ask the same app component.
        this.orgInfoPresenter =
                DoubleCheck.provider(
                        OrgInfoPresenterFactory.createFactory(
                                orgInfoContract,
                                orgInfoView,
                                new RxErrorHandlerProvider(builder.appComponent),
                                new ApplicationProvider(builder.appComponent),
                                new ImageLoaderProvider(builder.appComponent),
                                new AppManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(OrgInfoActivity activity) {
        // The first call builds the whole chain, so a null from the app component surfaces here as
        // a NullPointerException and not in build. Later calls, even for another activity, receive
        // the same presenter instance from this component.
        ActivityMembersInjector.injectPresenter(activity, orgInfoPresenter.get());
    }

    public static final class Builder {
        private OrgInfoModule orgInfoModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public OrgInfoActivityInjector build() {
            // The checks run in this order, so a builder with neither input set reports the
            // missing OrgInfoModule first.
            if (orgInfoModule == null) {
                throw new IllegalStateException(OrgInfoModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrgInfoComponent(this);
        }

        public Builder orgInfoModule(OrgInfoModule orgInfoModule) {
            // A null argument throws NullPointerException at once, and calling the setter again
            // replaces the earlier module.
            this.orgInfoModule = Preconditions.checkNotNull(orgInfoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Not memoized: every get calls appComponent.gson() afresh and throws NullPointerException
     * with the message below if that returns null. The other provider classes here follow the same
     * pattern for their own app component method.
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
