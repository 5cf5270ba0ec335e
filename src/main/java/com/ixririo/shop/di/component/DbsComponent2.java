/*
 * Injects a DbsPresenter into DbsActivity, using an OrderModuleF and an AppComponent. Unlike the
 * cached-presenter components, this one builds a new presenter on every inject. It passes the
 * cached RechargeView to the presenter's constructor, then sets the error handler and the cached
 * OrderModel as members afterward. The component keeps the AppComponent in a field because the
 * error handler is looked up again each time a presenter is assembled.
 */
package com.ixririo.shop.di.component;

import app.contract.RechargeView;
import app.di.OrderModelFactoryF;
import app.di.OrderModuleF;
import app.di.OrderSourceFactoryE;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.DbsPresenter;
import com.ixririo.shop.mvp.presenter.DbsPresenterFactory;
import com.ixririo.shop.mvp.presenter.DbsPresenterMembersInjector;
import com.ixririo.shop.mvp.ui.activity.order.DbsActivity;
import com.ixririo.shop.app.base.PresenterInjector;

public final class DbsComponent2 {
    private DbsComponent2() {
    }

    /**
     * Returns a new builder each time; module and appComponent are both required before build().
     */
    public static DbsComponentBuilder builder() {
        return new DbsComponentBuilder();
    }

    public static final class DbsComponentBuilder {
        private OrderModuleF module;

        private AppComponent appComponent;

        private DbsComponentBuilder() {
        }

        /**
         * Rejects null with NullPointerException straight away; the last value set wins.
         */
        public DbsComponentBuilder module(OrderModuleF module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public DbsComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException for whichever of module or appComponent is missing; each
         * successful call creates its own component and caches.
         */
        public DbsComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, OrderModuleF.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DbsComponentImpl(module, appComponent);
        }
    }

    private static final class DbsComponentImpl implements DbsComponent {
        private final DbsComponentImpl component = this;

        /**
         * Retained after construction because injectDbsPresenter reads the error handler from it
         * on every injection.
         */
        private final AppComponent appComponent;

        private dagger.internal.Provider<RechargeView> rechargeViewProvider;

        private dagger.internal.Provider<ServiceLocator> serviceLocatorProvider;

        private dagger.internal.Provider<OrderModel> orderModelProvider;

        private DbsComponentImpl(OrderModuleF module, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(module, appComponent);
        }

        /**
         * serviceLocatorProvider is assigned before the model provider because the model factory
         * takes it. The view and model are wrapped in DoubleCheck, so each is built once and
         * shared by every presenter this component makes.
         */
        private void initialize(final OrderModuleF module, final AppComponent appComponent) {
            this.rechargeViewProvider = dagger.internal.DoubleCheck.provider(OrderSourceFactoryE.create(module));
            this.serviceLocatorProvider = new AppServiceProvider(appComponent);
            this.orderModelProvider = dagger.internal.DoubleCheck.provider(OrderModelFactoryF.create(module, serviceLocatorProvider));
        }

        @Override
        public void inject(DbsActivity activity) {
            injectDbsActivity(activity);
        }

        private DbsActivity injectDbsActivity(DbsActivity instance) {
            // presenter() runs on every inject, so two injects produce two different presenters
            // that share one view and one model.
            PresenterInjector.injectPresenter(instance, presenter());
            return instance;
        }

        /**
         * These members are set only after the constructor has returned, so the presenter's
         * constructor cannot use the error handler or the order model.
         */
        private DbsPresenter injectDbsPresenter(DbsPresenter instance) {
            // Read fresh from the AppComponent on each call; a null result throws
            // NullPointerException.
            DbsPresenterMembersInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.a()));
            DbsPresenterMembersInjector.injectOrderModel(instance, orderModelProvider.get());
            return instance;
        }

        private DbsPresenter presenter() {
            // Step one of two: construct with the cached view, then pass the result to member
            // injection.
            return injectDbsPresenter(DbsPresenterFactory.newInstance(rechargeViewProvider.get()));
        }

        private static final class AppServiceProvider implements dagger.internal.Provider<ServiceLocator> {
            private final AppComponent appComponent;

            AppServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServiceLocator get() {
                // Throws NullPointerException if d() returns null; the first model creation
                // triggers this call.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.d());
            }
        }
    }
}
