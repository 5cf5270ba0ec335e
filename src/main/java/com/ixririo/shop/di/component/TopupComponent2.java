/*
 * Supplies TopupActivity with a TopupPresenter built from an OrderModule2 and an AppComponent. The
 * TopupView from OrderRepositoryFactory and the OrderModel from CacheOrderModelFactory are cached,
 * and the model also takes a ServiceLocator from the AppComponent. The presenter itself is not
 * cached: each inject constructs a new one around the view. It then sets the error handler and the
 * model as members, which is why the AppComponent is kept in a field.
 */
package com.ixririo.shop.di.component;

import app.contract.TopupView;
import app.di.CacheOrderModelFactory;
import app.di.OrderModule2;
import app.di.OrderRepositoryFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.TopupPresenter;
import com.ixririo.shop.mvp.presenter.TopupPresenterFactory;
import com.ixririo.shop.mvp.presenter.TopupPresenterInjector;
import com.ixririo.shop.mvp.ui.activity.order.TopupActivity;
import com.ixririo.shop.app.base.PresenterInjector;

public final class TopupComponent2 {
    private TopupComponent2() {
    }

    /**
     * Returns a new builder each time; both setters are required before build().
     */
    public static TopupComponentBuilder builder() {
        return new TopupComponentBuilder();
    }

    public static final class TopupComponentBuilder {
        private OrderModule2 module;

        private AppComponent appComponent;

        private TopupComponentBuilder() {
        }

        /**
         * Null throws NullPointerException immediately; repeated calls keep the last module.
         */
        public TopupComponentBuilder module(OrderModule2 module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public TopupComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException for a missing module or appComponent. Each call creates a
         * separate component, so its cached view and model are not shared with other builds.
         */
        public TopupComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, OrderModule2.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new TopupComponentImpl(module, appComponent);
        }
    }

    private static final class TopupComponentImpl implements TopupComponent {
        private final TopupComponentImpl component = this;

        /**
         * Stored because injectTopupPresenter reads the error handler from it on every injection,
         * long after construction.
         */
        private final AppComponent appComponent;

        private dagger.internal.Provider<TopupView> topupViewProvider;

        private dagger.internal.Provider<ServiceLocator> serviceLocatorProvider;

        private dagger.internal.Provider<OrderModel> orderModelProvider;

        private TopupComponentImpl(OrderModule2 module2, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(module2, appComponent);
        }

        /**
         * The locator provider is created first because CacheOrderModelFactory takes it. The view
         * and model are wrapped in DoubleCheck, so every presenter this component makes shares one
         * view and one model.
         */
        private void initialize(final OrderModule2 module2, final AppComponent appComponent) {
            this.topupViewProvider = dagger.internal.DoubleCheck.provider(OrderRepositoryFactory.create(module2));
            this.serviceLocatorProvider = new AppServiceProvider(appComponent);
            this.orderModelProvider = dagger.internal.DoubleCheck.provider(CacheOrderModelFactory.create(module2, serviceLocatorProvider));
        }

        @Override
        public void inject(TopupActivity activity) {
            injectTopupActivity(activity);
        }

        private TopupActivity injectTopupActivity(TopupActivity instance) {
            // A new presenter is built on every call, so injecting twice yields two presenters
            // over the same cached view and model.
            PresenterInjector.injectPresenter(instance, presenter());
            return instance;
        }

        /**
         * Runs after the constructor, so the presenter's constructor cannot use the error handler
         * or the order model.
         */
        private TopupPresenter injectTopupPresenter(TopupPresenter instance) {
            // Looked up fresh on each injection; a null from a() throws NullPointerException.
            TopupPresenterInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.a()));
            TopupPresenterInjector.injectOrderModel(instance, orderModelProvider.get());
            return instance;
        }

        private TopupPresenter presenter() {
            // Constructs with the cached view first, then passes the new instance to member
            // injection.
            return injectTopupPresenter(TopupPresenterFactory.newInstance(topupViewProvider.get()));
        }

        private static final class AppServiceProvider implements dagger.internal.Provider<ServiceLocator> {
            private final AppComponent appComponent;

            AppServiceProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ServiceLocator get() {
                // Throws NullPointerException if d() returns null; it runs when the order model is
                // first created.
                return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.d());
            }
        }
    }
}
