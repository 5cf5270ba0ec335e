/*
 * Builds a Dagger graph for IpayActivity from an AddressModule2 and an AppComponent supplied
 * through Builder. initialize sets up memoized view and order-model providers, and the model reads
 * its ServiceLocator from the AppComponent. The presenter, unlike those, is not stored: each
 * inject call creates a new IpayPresenter from the shared view, then field-injects the error
 * handler and the shared order model before handing it to the activity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import app.contract.IpayView;
import app.di.AddressModule2;
import app.di.AddressOrderModelFactory;
import app.di.AddressRepositoryFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.IpayPresenter;
import com.ixririo.shop.mvp.presenter.IpayPresenterFactory;
import com.ixririo.shop.mvp.presenter.IpayPresenterMembersInjector;
import com.ixririo.shop.mvp.ui.activity.voucher.IpayActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerIpayComponent {
    private DaggerIpayComponent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class IpayComponentImpl implements IpayComponent {
        private final IpayComponentImpl component = this;
        /**
         * Kept as a field because injectIpayPresenter reads the error handler straight from it on
         * every presenter creation, without going through a provider.
         */
        private final AppComponent appComponent;

        private dagger.internal.Provider<ServiceLocator> repositoryManager;
        private dagger.internal.Provider<OrderModel> orderModel;
        private dagger.internal.Provider<IpayView> view;

        private IpayComponentImpl(AddressModule2 ipayModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(ipayModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(AddressModule2 ipayModule, AppComponent appComponent) {
            this.view =
                    DoubleCheck.provider(AddressRepositoryFactory.create(ipayModule));
	        // Assigned before orderModel because AddressOrderModelFactory.create captures this
	        // field's value; reversing the two steps would pass null.
	        this.repositoryManager = new RepositoryManagerProvider(appComponent);

            this.orderModel =
                    DoubleCheck.provider(
                            AddressOrderModelFactory.create(
                                    ipayModule,  repositoryManager));
        }

        @Override
        public void inject(IpayActivity activity) {
            injectIpayActivity(activity);
        }

        private IpayActivity injectIpayActivity(IpayActivity instance) {
            PresenterInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * Uses constructor injection with the memoized view, then member injection; two activities
         * injected by one component get separate presenters that share one view and one order
         * model.
         */
        private IpayPresenter createPresenter() {
            return injectIpayPresenter(IpayPresenterFactory.newInstance(this.view.get()));
        }

        /**
         * checkNotNullFromComponent throws NullPointerException if the AppComponent yields no
         * error handler, so a presenter is never handed out with a null handler.
         */
        private IpayPresenter injectIpayPresenter(IpayPresenter instance) {
            IpayPresenterMembersInjector.injectErrorHandler(
                    instance, Preconditions.checkNotNullFromComponent(this.appComponent.a()));
            IpayPresenterMembersInjector.injectOrderModel(instance, this.orderModel.get());
            return instance;
        }

	    /**
	     * Unscoped: each get() queries the AppComponent again instead of caching the result.
	     */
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
    }

    public static final class Builder {
        private AddressModule2 ipayModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder ipayModule(AddressModule2 ipayModule) {
            this.ipayModule = Preconditions.checkNotNull(ipayModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if ipayModule or appComponent was not set.
         */
        public IpayComponent build() {
            Preconditions.checkBuilderRequirement(ipayModule, AddressModule2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new IpayComponentImpl(ipayModule, appComponent);
        }
    }
}
