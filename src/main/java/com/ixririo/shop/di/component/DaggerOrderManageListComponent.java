/*
 * Builds a Dagger graph for OrderManageListActivity from a CartModule2 and an AppComponent given
 * to Builder. initialize wires a view provider from the module, an error handler and a
 * ServiceLocator from the AppComponent, an order model built on that locator, and a presenter that
 * takes the view, the handler and the model. The view, model and presenter are
 * DoubleCheck-wrapped, so each is built lazily on its first get() and then reused; inject only
 * hands the cached presenter to the activity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import app.contract.AmountView2;
import app.di.CartModule2;
import app.di.CartRepositoryFactory;
import app.di.DbOrderModelFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.OrderManagePresenter;
import com.ixririo.shop.mvp.presenter.OrderManagePresenterFactory;
import com.ixririo.shop.mvp.ui.activity.order.OrderManageListActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerOrderManageListComponent {
    private DaggerOrderManageListComponent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class OrderManageListComponentImpl implements OrderManageListComponent {
        private final OrderManageListComponentImpl component = this;

        /**
         * These fields are filled once in initialize, and the order they are declared in is not
         * the order in which they must be assigned.
         */
        private dagger.internal.Provider<AmountView2> view;
        private dagger.internal.Provider<OrderModel> orderModel;
        private dagger.internal.Provider<RxErrorHandler> rxErrorHandler;
        private dagger.internal.Provider<ServiceLocator> repositoryManager;
        private dagger.internal.Provider<OrderManagePresenter> orderManagePresenter;

        /**
         * Delegates to initialize, which creates only provider objects; real instances wait for
         * the first get().
         */
        private OrderManageListComponentImpl(CartModule2 orderManageModule, AppComponent appComponent) {
            initialize(orderManageModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(CartModule2 orderManageModule, AppComponent appComponent) {
            this.view = DoubleCheck.provider(CartRepositoryFactory.create(orderManageModule));
            this.rxErrorHandler =
                    new RxErrorHandlerProvider(appComponent);
	        // Both AppComponent-backed providers are created before orderModel and
	        // orderManagePresenter, whose factories capture the current field values and would
	        // otherwise receive null.
	        this.repositoryManager = new RepositoryManagerProvider(appComponent);
	        this.orderModel =
                    DoubleCheck.provider(
                            DbOrderModelFactory.create(
                                    orderManageModule, repositoryManager));
            // Last step, because OrderManagePresenterFactory.create needs view, rxErrorHandler and
            // orderModel to be assigned already.
            this.orderManagePresenter =
                    DoubleCheck.provider(
                            OrderManagePresenterFactory.create(
                                    this.view, this.rxErrorHandler, orderModel));
        }

        @Override
        public void inject(OrderManageListActivity activity) {
            injectOrderManageListActivity(activity);
        }

        /**
         * The first call builds the presenter along with its view and model; later calls on the
         * same component return that same presenter.
         */
        private OrderManageListActivity injectOrderManageListActivity(OrderManageListActivity
	                                                                              instance) {
            PresenterInjector.injectPresenter(instance, orderManagePresenter.get());
            return instance;
        }

	    private static final class RepositoryManagerProvider implements Provider<ServiceLocator> {
		    private final AppComponent appComponent;

		    RepositoryManagerProvider(AppComponent appComponent) {
			    this.appComponent = appComponent;
		    }

		    @Override
		    public ServiceLocator get() {
			    return Preconditions.checkNotNullFromComponent(appComponent.d());
		    }
	    }

	    /**
	     * Unscoped: each get() calls the AppComponent again and throws NullPointerException on a
	     * null result.
	     */
	    private static final class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
		    private final AppComponent appComponent;

		    RxErrorHandlerProvider(AppComponent appComponent) {
			    this.appComponent = appComponent;
		    }

		    @Override
		    public RxErrorHandler get() {
			    return Preconditions.checkNotNullFromComponent(appComponent.a());
		    }
	    }
    }

    public static final class Builder {
        private CartModule2 orderManageModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder orderManageModule(CartModule2 orderManageModule) {
            this.orderManageModule = Preconditions.checkNotNull(orderManageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException when either dependency was never set; the setters already
         * reject null.
         */
        public OrderManageListComponent build() {
            Preconditions.checkBuilderRequirement(orderManageModule, CartModule2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new OrderManageListComponentImpl(orderManageModule, appComponent);
        }
    }
}
