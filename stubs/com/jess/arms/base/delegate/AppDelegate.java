// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The framework's side of the Application: finds the app's ConfigModules in the manifest, builds
 * the AppComponent from them in onCreate and registers the ActivityLifecycle.
 */
public class AppDelegate implements App, AppLifecycles {
    private final List<ConfigModule> mModules;
    private Application mApplication;
    private AppComponent mAppComponent;
    private ActivityLifecycle mActivityLifecycle;

    public AppDelegate(Context context) {
        this.mModules = new ManifestParser(context).parse();
    }

    /**
     * MVPArms hands this call on to the AppLifecycles that the ConfigModules inject; this stub has
     * no such hook and ignores the call.
     */
    @Override
    public void attachBaseContext(Context base) {
        // Nothing of the framework needs the base context before onCreate.
    }

    /**
     * MVPArms also hands onCreate on to injected AppLifecycles and registers the ConfigModules'
     * own activity and fragment lifecycles; this stub only runs applyOptions and registers its one
     * ActivityLifecycle.
     */
    @Override
    public void onCreate(Application application) {
        this.mApplication = application;
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            module.applyOptions(application, builder);
        }
        mAppComponent = new Component(application, builder.build());
        mActivityLifecycle = new ActivityLifecycle(mAppComponent.appManager(), mAppComponent);
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
    }

    @Override
    public void onTerminate(Application application) {
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        this.mActivityLifecycle = null;
        this.mAppComponent = null;
        this.mApplication = null;
    }

    @Override
    public AppComponent getAppComponent() {
        return Preconditions.checkNotNull(mAppComponent, "%s == null, first call %s#onCreate(Application) in %s#onCreate()",
                AppComponent.class.getName(), getClass().getName(),
                mApplication == null ? Application.class.getName() : mApplication.getClass().getName());
    }

    private static final class Component implements AppComponent {
        private final Application application;
        private final AppManager appManager;
        private final Gson gson = new Gson();
        private final RxErrorHandler rxErrorHandler;
        private final IRepositoryManager repositoryManager;
        private final ImageLoader imageLoader = new ImageLoader();
        private final Cache.Factory cacheFactory = type -> new LruCache<>(type.getMaxSize());

        Component(final Application application, final GlobalConfigModule config) {
            this.application = application;
            this.appManager = AppManager.getAppManager().init(application);
            this.rxErrorHandler = RxErrorHandler.builder()
                    .with(application)
                    .responseErrorListener(config.provideResponseErrorListener())
                    .build();
            this.repositoryManager = new RepositoryManager(() -> ClientModule.provideRetrofit(
                    ClientModule.provideClient(application, config.provideOkhttpConfiguration()),
                    config.provideBaseUrl(), gson));
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public Cache.Factory cacheFactory() {
            return cacheFactory;
        }
    }
}
