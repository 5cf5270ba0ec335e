/*
 * Builds a Dagger graph for UserDetailsActivity from a UserModule3 and an AppComponent supplied
 * through Builder. initialize wires a view provider from the module, an error handler and a
 * ServiceLocator from the AppComponent, a user model and a product model that both use that single
 * locator provider, and a presenter that takes the view, the error handler and both models. Every
 * provider except the two backed by the AppComponent is DoubleCheck-wrapped, so its object is
 * created on first get() and reused; inject hands the cached presenter to the activity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import app.contract.UserView;
import app.di.ProductModelProviderFactory;
import app.di.UserModelFactory4;
import app.di.UserModule3;
import app.di.UserRepositoryFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.ProductModel;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.presenter.UserDetailsPresenter;
import com.ixririo.shop.mvp.presenter.UserDetailsPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.UserDetailsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserDetailsComponent {
    private DaggerUserDetailsComponent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class UserDetailsComponentImpl implements UserDetailsComponent {
        private final UserDetailsComponentImpl component = this;

        private dagger.internal.Provider<UserModel> userModel;
        private dagger.internal.Provider<ProductModel> productModel;
        private dagger.internal.Provider<UserView> view;
        private dagger.internal.Provider<RxErrorHandler> rxErrorHandler;
        private dagger.internal.Provider<ServiceLocator> repositoryManager;
        private dagger.internal.Provider<UserDetailsPresenter> presenter;

        /**
         * Only creates provider objects; no model, view or presenter is built until inject runs.
         */
        private UserDetailsComponentImpl(UserModule3 userDetailsModule, AppComponent appComponent) {
            initialize(userDetailsModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(UserModule3 userDetailsModule, AppComponent appComponent) {
            this.view =
                    DoubleCheck.provider(UserRepositoryFactory.create(userDetailsModule));
            this.rxErrorHandler =
                    new RxErrorHandlerProvider(appComponent);
	        // The shared locator provider must exist before userModel and productModel, whose
	        // factories capture this field and would otherwise get null.
	        this.repositoryManager = new RepositoryManagerProvider(appComponent);
            this.userModel =
                    DoubleCheck.provider(
                            UserModelFactory4.create(
                                    userDetailsModule, repositoryManager));
            this.productModel =
                    DoubleCheck.provider(
                            ProductModelProviderFactory.create(
                                    userDetailsModule, repositoryManager));
            // Assigned last because UserDetailsPresenterFactory.create captures view,
            // rxErrorHandler, userModel and productModel, and all of them must already be set.
            this.presenter =
                    DoubleCheck.provider(
                            UserDetailsPresenterFactory.create(
                                    this.view, rxErrorHandler, userModel, productModel));
        }

        @Override
        public void inject(UserDetailsActivity activity) {
            injectUserDetailsActivity(activity);
        }

        /**
         * The first call builds the presenter and, through it, the view and both models; later
         * calls on this component reuse that presenter.
         */
        private UserDetailsActivity injectUserDetailsActivity(UserDetailsActivity instance) {
            PresenterInjector.injectPresenter(instance, this.presenter.get());
            return instance;
        }

	    /**
	     * Not cached: each get() asks the AppComponent again and throws NullPointerException on
	     * null.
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

	    /**
	     * Follows the same pattern for the error handler: a fresh AppComponent lookup on every
	     * get(), rejecting null.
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
        private UserModule3 userDetailsModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder userDetailsModule(UserModule3 userDetailsModule) {
            this.userDetailsModule = Preconditions.checkNotNull(userDetailsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException when userDetailsModule or appComponent was never set.
         */
        public UserDetailsComponent build() {
            Preconditions.checkBuilderRequirement(userDetailsModule, UserModule3.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new UserDetailsComponentImpl(userDetailsModule, appComponent);
        }
    }
}
