/*
 * Builds the object graph for the main screen and injects its presenter into a MainActivity. A
 * builder requires a MainModule and an AppComponent. initialize chains memoizing providers: the
 * MainModel feeds the module's HomeModel binding, and that binding plus the module's HomeView
 * binding feed MainPresenterFactory. Nested adapters expose the AppComponent's shared objects as
 * Provider instances and fetch them only when a factory asks. The first inject call triggers
 * creation of the whole chain, and later calls reuse the cached presenter.
 */
package com.meltevik.company.di.component;

import android.app.Application;

import com.meltevik.company.di.provider.MainModule;
import com.meltevik.company.di.provider.ProvideMainPresenterFactory;
import com.meltevik.company.di.provider.ProvideMainViewFactory;
import com.meltevik.company.mvp.contract.HomeContract;
import com.meltevik.company.mvp.model.MainModel;
import com.meltevik.company.mvp.model.MainModel_Factory;
import com.meltevik.company.mvp.presenter.MainPresenter;
import com.meltevik.company.mvp.presenter.MainPresenterFactory;
import com.meltevik.company.mvp.ui.ActivityMembersInjector;
import com.meltevik.company.mvp.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMainComponent implements MainActivityInjector {

    /**
     * HomeModel contract from ProvideMainPresenterFactory, fed the module and the cached mainModel
     * provider.
     */
    private Provider<HomeContract.HomeModel> mainContract;

    /**
     * HomeView binding built from the module alone.
     */
    private Provider<HomeContract.HomeView> mainView;

    private Provider<MainModel> mainModel;

    /**
     * Memoized presenter. It is the only provider that inject reads directly.
     */
    private Provider<MainPresenter> mainPresenter;

    private DaggerMainComponent(final MainComponentBuilder builder) {

        // Only links providers here. No model, contract, view or presenter exists until the first
        // get().
        initialize(builder);
    }

    public static MainComponentBuilder builder() {
        return new MainComponentBuilder();
    }

    private void initialize(final MainComponentBuilder builder) {

        // Created before mainContract because that factory takes this provider as an argument.
        // DoubleCheck keeps a single MainModel per component.
        this.mainModel = DoubleCheck.provider(
                MainModel_Factory.create(
                        new AppManagerProvider(builder.appComponent),
                        new GsonProvider(builder.appComponent),
                        new ApplicationProvider(builder.appComponent)));

        // The field type is HomeContract.HomeModel, produced by the module from the shared
        // MainModel.
        this.mainContract = DoubleCheck.provider(ProvideMainPresenterFactory.create(builder.mainModule, mainModel));

        this.mainView = DoubleCheck.provider(ProvideMainViewFactory.create(builder.mainModule));

        // This must follow mainContract and mainView, because both are passed in. The error
        // handler, Application, image loader and AppManager reach the presenter through adapters
        // created here.
        this.mainPresenter =
                DoubleCheck.provider(
                        MainPresenterFactory.create(
                                mainContract,
                                mainView,
                                new RxErrorHandlerProvider(builder.appComponent),
                                new ApplicationProvider(builder.appComponent),
                                new ImageLoaderProvider(builder.appComponent),
                                new RepositoryManagerProvider(builder.appComponent)));
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    /**
     * Passes the single cached presenter to ActivityMembersInjector. A second inject call from the
     * same component delivers the same presenter.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        ActivityMembersInjector.injectPresenter(instance, mainPresenter.get());
        return instance;
    }

    /**
     * Requires both inputs before build. Passing null to a setter throws a NullPointerException
     * right away instead of failing later.
     */
    public static final class MainComponentBuilder {
        private MainModule mainModule;

        private AppComponent appComponent;

        private MainComponentBuilder() {
        }

        public MainActivityInjector build() {
            // This check runs first, so a builder with nothing set reports the MainModule as
            // missing.
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }

        public MainComponentBuilder mainModule(MainModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public MainComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Reads gson() from the AppComponent on every get(). A null result becomes a
     * NullPointerException with the fixed message.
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
     * Returns appComponent.repositoryManager() typed as IRepositoryManager. MainModel_Factory is
     * its only consumer.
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
     * Returns appComponent.appManager() typed as AppManager. MainPresenterFactory is its only
     * consumer.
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
