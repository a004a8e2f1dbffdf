/*
 * Builds the presenter for AchieveActivity and injects it. The Builder brings in the achieve
 * module and the framework AppComponent. initialize links four pieces: an AchieveModel made from
 * the repository manager, Gson and Application; the module's contract model wrapped around it; the
 * module's view; and an AchievePresenter fed by those two plus four services. The framework
 * services are never cached here, and each one is read from the AppComponent whenever a factory
 * calls get. Nothing is constructed until inject first asks for the presenter.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.AchieveModule;
import com.meltevik.company.di.provider.AchieveViewFactory;
import com.meltevik.company.mvp.contract.AchieveContract;
import com.meltevik.company.mvp.model.AchieveModel;
import com.meltevik.company.mvp.model.AchieveModel_Factory;
import com.meltevik.company.mvp.presenter.AchievePresenter;
import com.meltevik.company.mvp.presenter.AchievePresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.activity.AchieveActivity;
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
 * Wires AchieveActivity's presenter from the achieve module and appComponent: model, the module's
 * model and view bindings, then the presenter, each built once per component.
 */
public final class DaggerAchieveComponent implements AchieveActivityInjector {
    private Provider<AchieveModel> achieveModel;

    /**
     * Holds the module's AchieveModel2 contract model, which the module builds from the cached
     * achieveModel.
     */
    private Provider<AchieveContract.AchieveModel2> achieveContract;

    private Provider<AchieveContract.AchieveView> achieveView;

    private Provider<AchievePresenter> achievePresenter;

    private DaggerAchieveComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The three service providers are created inline and not stored. The presenter below gets
        // its own new ApplicationProvider, which answers the same because each get reads
        // appComponent.application() afresh.
        this.achieveModel = DoubleCheck.provider(
                AchieveModel_Factory.create(
                        new RepositoryManagerProvider(builder.appComponent),
                        new GsonProvider(builder.appComponent),
                        new ApplicationProvider(builder.appComponent)));

        // The fully qualified name keeps this module-side factory apart from the presenter-side
        // AchievePresenterFactory imported above, since both share a simple name.
        this.achieveContract = DoubleCheck.provider(com.meltevik.company.di.provider.AchievePresenterFactory.create(builder.achieveModule, achieveModel));

        // The view factory takes only the module, so the cached view is whatever the module
        // returns on the first get.
        this.achieveView = DoubleCheck.provider(AchieveViewFactory.create(builder.achieveModule));

        // DoubleCheck keeps one presenter for the life of this component, so repeated inject calls
        // hand out the same instance.
        this.achievePresenter =
                DoubleCheck.provider(
                        AchievePresenterFactory.create(
                                achieveContract,
                                achieveView,
                                new RxErrorHandlerProvider(builder.appComponent),
                                new ApplicationProvider(builder.appComponent),
                                new ImageLoaderProvider(builder.appComponent),
                                new AppManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(AchieveActivity activity) {
        // The first call here triggers the whole chain in order: presenter, contract model, model,
        // then the app component's services.
        ActivityMembersInjector.injectPresenter(activity, achievePresenter.get());
    }

    public static final class Builder {
        private AchieveModule achieveModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Skipping either setter fails here with IllegalStateException. A null given to a setter
         * fails earlier, with NullPointerException.
         */
        public AchieveActivityInjector build() {
            if (achieveModule == null) {
                throw new IllegalStateException(AchieveModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // A new component per build means a new, separate model and presenter each time.
            return new DaggerAchieveComponent(this);
        }

        public Builder achieveModule(AchieveModule achieveModule) {
            this.achieveModule = Preconditions.checkNotNull(achieveModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Like the other pass-throughs below, this keeps only the AppComponent and asks it again on
     * every get. A null answer throws NullPointerException with the given message.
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
