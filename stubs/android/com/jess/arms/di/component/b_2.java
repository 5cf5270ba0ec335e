package com.jess.arms.di.component;

import android.app.Application;

import com.jess.arms.di.module.m_2;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import app.di2.CachedServiceLocatorProvider;
import app.di2.Navigator;
import app.di2.ServiceLocator;
import app.lifecycle.ActivityLifecycleDispatcherFactory;
import app.lifecycle.FragmentLifecycleDispatcherFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import lifecycle.ActivityLifecycle;
import lifecycle.AppDelegate;
import lifecycle.CallbackInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.Retrofit;

/**
 * Stand-in for MVPArms' generated application component (not served by any registry): its builder
 * under the short names the app calls, a(application).b(configModule).build(). The parts are the
 * app's own: the service locator, the activity lifecycle callbacks and the dispatchers.
 */
public final class b_2 {
    private Application application;
    private m_2 configModule;

    private b_2() {
    }

    public static b_2 a() {
        return new b_2();
    }

    public b_2 a(Application application) {
        this.application = Preconditions.checkNotNull(application);
        return this;
    }

    public b_2 b(m_2 configModule) {
        this.configModule = Preconditions.checkNotNull(configModule);
        return this;
    }

    public AppComponent build() {
        Preconditions.checkBuilderRequirement(application, Application.class);
        Preconditions.checkBuilderRequirement(configModule, m_2.class);
        // Here build() also hands the application to com.jess.arms.utils.a_2 for its calls that
        // take no Context; a Dagger-generated builder only checks its requirements and constructs
        // the component.
        com.jess.arms.utils.a_2.attach(application);
        return new AppComponentImpl(application, configModule);
    }

    private static final class AppComponentImpl implements AppComponent {
        private final RxErrorHandler errorHandler = new RxErrorHandler();
        private final Navigator navigator = new Navigator();
        private final Cache.Factory cacheFactory = com.jess.arms.integration.cache.a_2.factory();
        private final Cache<String, Object> extras = cacheFactory.build(CacheType.b);
        private final javax.inject.Provider<? extends ServiceLocator> serviceLocatorProvider;

        AppComponentImpl(Application application, m_2 configModule) {
            javax.inject.Provider<Retrofit> retrofitProvider =
                    DoubleCheck.provider((javax.inject.Provider<Retrofit>) () -> configModule.provideRetrofit(application));
            this.serviceLocatorProvider = DoubleCheck.provider(CachedServiceLocatorProvider.create(
                    retrofitProvider, io.rx_cache2.internal.a_2::new, () -> application, () -> cacheFactory));
        }

        @Override
        public RxErrorHandler a() {
            return errorHandler;
        }

        @Override
        public void b(AppDelegate appDelegate) {
            CallbackInjector.setActivityCallbacks(appDelegate, new ActivityLifecycle(navigator));
            CallbackInjector.setSecondActivityCallbacks(appDelegate,
                    ActivityLifecycleDispatcherFactory.create(FragmentLifecycleDispatcherFactory.getInstance()).get());
        }

        @Override
        public Navigator c() {
            return navigator;
        }

        @Override
        public ServiceLocator d() {
            return serviceLocatorProvider.get();
        }

        @Override
        public Cache<String, Object> e() {
            return extras;
        }
    }
}
