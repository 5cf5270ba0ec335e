/*
 * Assembles the presenter for ElectronicSignActivity from an OrderModuleH and an AppComponent.
 * RepositoryFactory makes an ElectronicSignView2 from the module, and OrderModelFactory3 builds
 * the OrderModel from the module plus a ServiceLocator read from the AppComponent. The
 * AppComponent also supplies the RxErrorHandler. ElectronicSignPresenterFactory combines the view,
 * handler and model, and inject() passes the result to the activity via PresenterInjector.
 * Providers are linked once in initialize(), and the view, model and presenter are cached per
 * component.
 */
package com.ixririo.shop.di.component;

import app.contract.ElectronicSignView2;
import app.di.OrderModelFactory3;
import app.di.OrderModuleH;
import app.di.RepositoryFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.ElectronicSignPresenter;
import com.ixririo.shop.mvp.presenter.ElectronicSignPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.set.ElectronicSignActivity;
import com.ixririo.shop.app.base.PresenterInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ElectronicSignComponent2 {
    private ElectronicSignComponent2() {
    }

    /**
     * Each call returns a new builder with nothing set.
     */
    public static ElectronicSignComponentBuilder builder() {
        return new ElectronicSignComponentBuilder();
    }

    public static final class ElectronicSignComponentBuilder {
        private OrderModuleH module;

        private AppComponent appComponent;

        private ElectronicSignComponentBuilder() {
        }

        /**
         * A null module throws NullPointerException at this call; setting it twice keeps only the
         * second.
         */
        public ElectronicSignComponentBuilder module(OrderModuleH module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public ElectronicSignComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Missing module or appComponent causes an IllegalStateException that names the type.
         * Otherwise a new component is returned, holding caches separate from any other build.
         */
        public ElectronicSignComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, OrderModuleH.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ElectronicSignComponentImpl(module, appComponent);
        }
    }

    private static final class ElectronicSignComponentImpl implements ElectronicSignComponent {
        private final ElectronicSignComponentImpl component = this;

        private dagger.internal.Provider<ElectronicSignView2> electronicSignViewProvider;

        private dagger.internal.Provider<RxErrorHandler> rxErrorHandlerProvider;

        private dagger.internal.Provider<ServiceLocator> serviceLocatorProvider;

        private dagger.internal.Provider<OrderModel> orderModelProvider;

        private dagger.internal.Provider<ElectronicSignPresenter> electronicSignPresenterProvider;

        private ElectronicSignComponentImpl(OrderModuleH module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        /**
         * The fields are filled in dependency order: the locator before the order model, and all
         * three inputs before the presenter provider. Wrapping in DoubleCheck defers each factory
         * until its first get(), after which the same instance is returned.
         */
        private void initialize(final OrderModuleH module, final AppComponent appComponent) {
            this.electronicSignViewProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(module));
            // Not cached, so the AppComponent is asked on every get().
            this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
            this.serviceLocatorProvider = new AppServiceProvider(appComponent);
            this.orderModelProvider = dagger.internal.DoubleCheck.provider(OrderModelFactory3.create(module, serviceLocatorProvider));
            this.electronicSignPresenterProvider = dagger.internal.DoubleCheck.provider(ElectronicSignPresenterFactory.create(electronicSignViewProvider, rxErrorHandlerProvider, orderModelProvider));
        }

        @Override
        public void inject(ElectronicSignActivity activity) {
            injectElectronicSignActivity(activity);
        }

        private ElectronicSignActivity injectElectronicSignActivity(ElectronicSignActivity instance) {
            // The first call triggers creation of the presenter together with its view and model;
            // further injects on this component reuse that presenter.
            PresenterInjector.injectPresenter(instance, electronicSignPresenterProvider.get());
            return instance;
        }

        private static final class RxErrorHandlerProvider implements dagger.internal.Provider<RxErrorHandler> {
            private final AppComponent appComponent;

            RxErrorHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RxErrorHandler get() {
                // Throws NullPointerException if a() on the AppComponent returns null; this
                // surfaces during the first presenter creation.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.a());
            }
        }

        private static final class AppServiceProvider implements dagger.internal.Provider<ServiceLocator> {
            private final AppComponent appComponent;

            AppServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServiceLocator get() {
                // Applies the same null guard to d(); only the OrderModel factory consumes it.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.d());
            }
        }
    }
}
