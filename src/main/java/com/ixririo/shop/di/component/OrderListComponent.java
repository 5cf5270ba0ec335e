/*
 * Wires the presenter for OrderListFragment; build() returns it typed as FragmentComponent2. It
 * starts from an OrderModuleG and an AppComponent. OrderSourceFactoryF produces the OrderView from
 * the module, and NetOrderModelFactory builds the OrderModel from the module and a ServiceLocator
 * taken from the AppComponent. The AppComponent also provides the RxErrorHandler.
 * OrderListPresenterFactory merges the three inputs, and inject() hands the presenter to the
 * fragment through FragmentPresenterInjector instead of the activity injector used elsewhere. The
 * view, model and presenter are each cached per component.
 */
package com.ixririo.shop.di.component;

import app.contract.OrderView;
import app.di.NetOrderModelFactory;
import app.di.OrderModuleG;
import app.di.OrderSourceFactoryF;
import app.di2.ServiceLocator;
import com.ixririo.shop.app.base.FragmentPresenterInjector;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.OrderListPresenter;
import com.ixririo.shop.mvp.presenter.OrderListPresenterFactory;
import com.ixririo.shop.mvp.ui.fragments.OrderListFragment;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderListComponent {
    private OrderListComponent() {
    }

    /**
     * Returns a fresh builder on every call.
     */
    public static OrderListComponentBuilder builder() {
        return new OrderListComponentBuilder();
    }

    public static final class OrderListComponentBuilder {
        private OrderModuleG module;

        private AppComponent appComponent;

        private OrderListComponentBuilder() {
        }

        /**
         * Throws NullPointerException on null immediately; a later call replaces the module.
         */
        public OrderListComponentBuilder module(OrderModuleG module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public OrderListComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Requires both module and appComponent, otherwise IllegalStateException naming the type.
         * Each call creates an independent component whose cached presenter is not shared with
         * other builds.
         */
        public FragmentComponent2 build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, OrderModuleG.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new OrderListComponentImpl(module, appComponent);
        }
    }

    private static final class OrderListComponentImpl implements FragmentComponent2 {
        private final OrderListComponentImpl component = this;

        private dagger.internal.Provider<OrderView> orderViewProvider;

        private dagger.internal.Provider<RxErrorHandler> rxErrorHandlerProvider;

        private dagger.internal.Provider<ServiceLocator> serviceLocatorProvider;

        private dagger.internal.Provider<OrderModel> orderModelProvider;

        private dagger.internal.Provider<OrderListPresenter> orderListPresenterProvider;

        private OrderListComponentImpl(OrderModuleG module, AppComponent appComponent) {
            initialize(module, appComponent);
        }

        /**
         * serviceLocatorProvider has to be assigned before the model provider, and the view,
         * handler and model providers before the presenter provider, because each factory captures
         * the provider objects passed to it. DoubleCheck runs each factory once, on first get().
         */
        private void initialize(final OrderModuleG module, final AppComponent appComponent) {
            this.orderViewProvider = dagger.internal.DoubleCheck.provider(OrderSourceFactoryF.create(module));
            // Left uncached, so every get() returns to the AppComponent.
            this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
            this.serviceLocatorProvider = new AppServiceProvider(appComponent);
            this.orderModelProvider = dagger.internal.DoubleCheck.provider(NetOrderModelFactory.create(module, serviceLocatorProvider));
            this.orderListPresenterProvider = dagger.internal.DoubleCheck.provider(OrderListPresenterFactory.create(orderViewProvider, rxErrorHandlerProvider, orderModelProvider));
        }

        @Override
        public void inject(OrderListFragment fragment) {
            injectOrderListFragment(fragment);
        }

        private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
            // On the first call this builds the presenter, view and model; every later fragment
            // injected by this component receives that same presenter.
            FragmentPresenterInjector.injectPresenter(instance, orderListPresenterProvider.get());
            return instance;
        }

        private static final class RxErrorHandlerProvider implements dagger.internal.Provider<RxErrorHandler> {
            private final AppComponent appComponent;

            RxErrorHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public RxErrorHandler get() {
                // NullPointerException is thrown if a() on the AppComponent yields null.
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
                // Same check for d(), whose value reaches only the order model factory.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.d());
            }
        }
    }
}
