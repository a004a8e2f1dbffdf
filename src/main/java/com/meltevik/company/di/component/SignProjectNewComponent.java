/*
 * Builds and holds the dependency graph for SignProjectNewActivity, combining app-wide services
 * from an AppComponent with screen-specific bindings from a SignProjectNewModule to produce one
 * presenter. Builder collects both inputs and will not build until each is set. The private
 * constructor then runs initialize once to create every provider. Small nested providers forward
 * each get() to one AppComponent accessor, while the model, contract model, contract view and
 * presenter are wrapped in DoubleCheck, so each is created on first request and reused afterwards.
 * inject hands the cached presenter to an activity through ActivityMembersInjector.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.SignProjectNewModule;
import com.meltevik.company.di.provider.SignProjectNewPresenterFactory;
import com.meltevik.company.di.provider.SignProjectNewViewFactory;
import com.meltevik.company.mvp.contract.SignProjectNewActivityContract;
import com.meltevik.company.mvp.model.SignProjectNewActivityModel;
import com.meltevik.company.mvp.model.SignProjectNewActivityModel_Factory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectNewActivity;
import com.meltevik.company.presenter.SignProjectNewActivityPresenter;
import com.meltevik.company.presenter.SignProjectNewActivityPresenterFactory;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignProjectNewComponent implements SignProjectNewActivityInjector {
    /**
     * Cached presenter provider; it is assigned last in initialize because it depends on every
     * other provider held here.
     */
    private Provider<SignProjectNewActivityPresenter> presenter;
    private Provider<SignProjectNewActivityModel> model;
    private Provider<SignProjectNewActivityContract.Model> contractModel;
    private Provider<SignProjectNewActivityContract.View> contractView;
    /**
     * These providers store no value of their own: each get() calls the AppComponent again, so the
     * model and presenter receive whatever that component returns at that moment.
     */
    private RepositoryManagerProvider repositoryManager;
    private GsonProvider gson;
    private ApplicationProvider application;
    private ErrorHandlerProvider errorHandler;
    private ImageLoaderProvider imageLoader;
    private ApplicationDataProvider dataManager;

    /**
     * Only reached from Builder.build after module and appComponent have passed their null checks,
     * so initialize can read both without checking again.
     */
    private SignProjectNewComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The steps run in dependency order because each create call reads the fields as they are at
     * that moment. The model needs repositoryManager, gson and application; contractModel needs
     * the model; the presenter needs contractModel, contractView and the remaining three. Moving a
     * line above an assignment it reads would pass a null provider into a factory.
     */
    private void initialize(final Builder builder) {

        this.repositoryManager = new RepositoryManagerProvider(builder.appComponent);
        this.gson = new GsonProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
        // DoubleCheck keeps the first value it produces, so one model instance is shared by
        // everything this component builds.
        this.model = DoubleCheck.provider(SignProjectNewActivityModel_Factory.create(repositoryManager, gson, application));
        this.contractModel = DoubleCheck.provider(SignProjectNewPresenterFactory.create(builder.module, model));
        // The view comes only from the module, so it needs nothing from the AppComponent.
        this.contractView = DoubleCheck.provider(SignProjectNewViewFactory.create(builder.module));
        this.errorHandler = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoader = new ImageLoaderProvider(builder.appComponent);
        this.dataManager = new ApplicationDataProvider(builder.appComponent);
        this.presenter = DoubleCheck.provider(SignProjectNewActivityPresenterFactory.create(contractModel, contractView, errorHandler, application, imageLoader, dataManager));
    }

    /**
     * Injecting two activities through the same component gives both the same presenter object,
     * because the presenter provider returns its cached first result.
     */
    @Override
    public void inject(SignProjectNewActivity activity) {
        injectActivity(activity);
    }

    /**
     * The first presenter.get() triggers creation of the whole cached chain: model, contract
     * model, contract view, and then the presenter itself.
     */
    private SignProjectNewActivity injectActivity(SignProjectNewActivity instance) {
        ActivityMembersInjector.injectPresenter(instance, presenter.get());
        return instance;
    }

    public static final class Builder {
        private SignProjectNewModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The checks run in this order, so when neither input was set the message names the module
         * rather than the AppComponent.
         */
        public SignProjectNewActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(SignProjectNewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SignProjectNewComponent(this);
        }

        /**
         * A null argument fails here with a NullPointerException, not later in build.
         */
        public Builder setModule(SignProjectNewModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each nested provider wraps a single AppComponent accessor. A null return from that accessor
     * throws a NullPointerException carrying the message below instead of letting null enter the
     * graph.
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
     * Supplies the AppManager that the presenter receives as its last constructor-factory
     * argument.
     */
    private static class ApplicationDataProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        ApplicationDataProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
