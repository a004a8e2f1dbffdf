/*
 * Prepares the SaveDevicePresenter that CompanyApplication holds and stores it in the
 * application's savePresenter field. The Builder takes a SaveDeviceModule and the framework
 * AppComponent. initialize builds a cached SaveDeviceModel from the repository manager, the
 * module's cached DeviceTokenModel around it, and the module's cached view. It also keeps three
 * uncached pass-throughs for the error handler, AppManager and Application. There is no presenter
 * provider; injectCompanyApplication makes a presenter at each inject call from the stored
 * providers.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.CompanyApplication;
import com.meltevik.company.di.provider.SaveDeviceModule;
import com.meltevik.company.di.provider.SaveDeviceViewFactory;
import com.meltevik.company.mvp.contract.DeviceTokenContract;
import com.meltevik.company.mvp.model.SaveDeviceModel;
import com.meltevik.company.mvp.model.SaveDeviceModel_Factory;
import com.meltevik.company.mvp.presenter.SaveDevicePresenter;
import com.meltevik.company.mvp.presenter.SaveDevicePresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the Application's SaveDevicePresenter from the SaveDeviceModule and the
 * framework's AppComponent, in the way of DaggerLoginComponent.
 */
public final class DaggerAppComponent implements CompanyApplicationInjector {
    private Provider<SaveDeviceModel> saveDeviceModel;

    private Provider<DeviceTokenContract.DeviceTokenModel> deviceTokenModel;

    private Provider<DeviceTokenContract.DeviceTokenView> deviceTokenView;

    /**
     * These three are stored without DoubleCheck, so every get reaches the AppComponent again.
     */
    private Provider<RxErrorHandler> rxErrorHandler;

    private Provider<AppManager> appManager;

    private Provider<Application> application;

    private DaggerAppComponent(AppComponentBuilder builder) {
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponentBuilder builder) {
        // The model takes only the repository manager, so Gson and Application are never read for
        // it.
        this.saveDeviceModel = DoubleCheck.provider(SaveDeviceModel_Factory.create(new RepositoryManagerProvider(builder.appComponent)));
        // Fully qualified to keep the module-side factory apart from the presenter-side
        // SaveDevicePresenterFactory imported above.
        this.deviceTokenModel = DoubleCheck.provider(com.meltevik.company.di.provider.SaveDevicePresenterFactory.create(builder.savePresenterModule, saveDeviceModel));
        this.deviceTokenView = DoubleCheck.provider(SaveDeviceViewFactory.create(builder.savePresenterModule));
        this.rxErrorHandler = new RxErrorHandlerProvider(builder.appComponent);
        this.appManager = new AppManagerProvider(builder.appComponent);
        this.application = new ApplicationProvider(builder.appComponent);
    }

    @Override
    public void inject(CompanyApplication application) {
        // The returned instance is dropped; only the field assignment matters.
        injectCompanyApplication(application);
    }

    private CompanyApplication injectCompanyApplication(CompanyApplication instance) {
        // The presenter factory has no instance form: its static method builds and injects it.
        SaveDevicePresenter presenter = SaveDevicePresenterFactory.createPresenter(
                deviceTokenModel, deviceTokenView, rxErrorHandler, appManager, application);
        // This assignment compiles only because savePresenter is public, since CompanyApplication
        // lives in another package. A second inject replaces the presenter, while the model and
        // view stay the cached ones.
        instance.savePresenter = presenter;
        return instance;
    }

    public static final class AppComponentBuilder {
        private SaveDeviceModule savePresenterModule;

        private AppComponent appComponent;

        private AppComponentBuilder() {
        }

        /**
         * Both parts are required. A skipped setter surfaces here as IllegalStateException, and a
         * null given to a setter throws NullPointerException at once.
         */
        public CompanyApplicationInjector build() {
            if (savePresenterModule == null) {
                throw new IllegalStateException(SaveDeviceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /** Takes the framework's AppComponent (the name is the one the Application calls). */
        public AppComponentBuilder appModule(AppComponent appComponent) {
            // Later calls overwrite the earlier value; only the last AppComponent passed in is
            // used.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public AppComponentBuilder savePresenterModule(SaveDeviceModule savePresenterModule) {
            this.savePresenterModule = Preconditions.checkNotNull(savePresenterModule);
            return this;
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
}
