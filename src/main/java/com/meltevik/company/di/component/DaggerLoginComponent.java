/*
 * Builds the object graph for the login screen and gives its presenter to a LoginActivity. The
 * builder collects a module object and an AppComponent. initialize then links memoizing providers
 * in a chain: the model feeds the module's UserModel binding, which joins the module's view
 * binding to form the presenter. Small nested adapters turn AppComponent accessors into Provider
 * objects, so the factories can read Gson, the Application, the managers, the error handler and
 * the image loader on demand. No object in the chain is created until inject first asks for the
 * presenter.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.ProvideHomeContractFactory;
import com.meltevik.company.mvp.contract.UserContract;
import com.meltevik.company.mvp.model.LoginModel;
import com.meltevik.company.mvp.model.LoginModel_Factory;
import com.meltevik.company.mvp.presenter.LoginPresenter;
import com.meltevik.company.mvp.presenter.LoginPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.activity.LoginActivity;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginComponent implements LoginActivityInjector {
    /**
     * The UserModel contract comes from the module factory, which is fed the cached loginModel
     * provider. DoubleCheck keeps one instance per component.
     */
    private Provider<UserContract.UserModel> loginContract;

    /**
     * The view binding depends only on the module. It takes no AppComponent inputs.
     */
    private Provider<UserContract.UserView> loginView;

    private Provider<LoginModel> loginModel;

    /**
     * This is the end of the chain. Its first get() creates the model, contract, view and
     * presenter, and later calls return that same presenter.
     */
    private Provider<LoginPresenter> loginPresenter;

    private DaggerLoginComponent(LoginComponentBuilder builder) {

        // Every provider is set up here in the constructor, but each object is created only on its
        // first get().
        initialize(builder);
    }

    public static LoginComponentBuilder builder() {
        return new LoginComponentBuilder();
    }

    private void initialize(final LoginComponentBuilder builder) {

        // This must be assigned first, because the contract provider below takes it as input.
        // Wrapping it in DoubleCheck makes all consumers share one LoginModel per component.
        this.loginModel = DoubleCheck.provider(
                LoginModel_Factory.create(
                        new AppManagerProvider(builder.appComponent),
                        new GsonProvider(builder.appComponent),
                        new ApplicationProvider(builder.appComponent)));

        // This is the LoginPresenterFactory from the di.provider package, not the imported
        // presenter factory used below. It combines the module and the cached model to supply the
        // UserModel contract.
        this.loginContract = DoubleCheck.provider(com.meltevik.company.di.provider.LoginPresenterFactory.create(builder.loginModule, loginModel));

        this.loginView = DoubleCheck.provider(ProvideHomeContractFactory.create(builder.loginModule));

        // This is assigned last because it consumes loginContract and loginView. The two
        // ApplicationProvider instances both delegate to the same appComponent.
        this.loginPresenter =
                DoubleCheck.provider(
                        LoginPresenterFactory.create(
                                loginContract,
                                loginView,
                                new RxErrorHandlerProvider(builder.appComponent),
                                new ApplicationProvider(builder.appComponent),
                                new ImageLoaderProvider(builder.appComponent),
                                new RepositoryManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    /**
     * Gives the cached presenter to the activity through ActivityMembersInjector. Injecting two
     * activities from one component hands both the same presenter object.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        ActivityMembersInjector.injectPresenter(instance, loginPresenter.get());
        return instance;
    }

    /**
     * Collects the two required inputs. Each setter rejects null at once with a
     * NullPointerException, and build rejects a missing input with an IllegalStateException.
     */
    public static final class LoginComponentBuilder {
        private com.meltevik.company.di.provider.LoginPresenter loginModule;

        private AppComponent appComponent;

        private LoginComponentBuilder() {
        }

        public LoginActivityInjector build() {
            // The module is checked before appComponent. If neither was set, the exception message
            // names the module class.
            if (loginModule == null) {
                throw new IllegalStateException(com.meltevik.company.di.provider.LoginPresenter.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public LoginComponentBuilder loginModule(com.meltevik.company.di.provider.LoginPresenter loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public LoginComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Each adapter keeps the AppComponent and calls its accessor on every get() without caching.
     * If the accessor returns null, it throws a NullPointerException with the fixed message.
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

    /**
     * Supplies appComponent.repositoryManager() as an IRepositoryManager. Only the model factory
     * receives this adapter.
     */
    private static class AppManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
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
     * Supplies appComponent.appManager() as an AppManager. Only the presenter factory receives
     * this adapter.
     */
    private static class RepositoryManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a " + "non-@Nullable component method");
        }
    }
}
