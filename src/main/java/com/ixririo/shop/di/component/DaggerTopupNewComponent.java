/*
 * Builds a Dagger graph for TopupNewActivity from a PaymentModule and an AppComponent given to
 * Builder. initialize sets up a memoized view provider and a memoized order model that takes its
 * ServiceLocator from the AppComponent. Each inject call makes a fresh TopupNewPresenter from the
 * shared view and then sets the error handler and the shared order model on it, so the presenter
 * differs per call while its view and model stay the same.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import app.contract.WalletView;
import app.di.PaymentModule;
import app.di.PaymentOrderModelFactory;
import app.di.PaymentRepositoryFactory;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.OrderModel;
import com.ixririo.shop.mvp.presenter.TopupNewPresenter;
import com.ixririo.shop.mvp.presenter.TopupNewPresenterFactory;
import com.ixririo.shop.mvp.presenter.TopupNewPresenterInjector;
import com.ixririo.shop.mvp.ui.activity.order.TopupNewActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerTopupNewComponent {
    private DaggerTopupNewComponent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    private static final class TopupNewComponentImpl implements TopupNewComponent {
        private final TopupNewComponentImpl component = this;
        /**
         * Retained because the presenter's error handler is read from it directly each time a
         * presenter is made, without any provider in between.
         */
        private final AppComponent appComponent;

        private dagger.internal.Provider<ServiceLocator> repositoryManager;
        private dagger.internal.Provider<OrderModel> orderModel;
        private dagger.internal.Provider<WalletView> view;

        private TopupNewComponentImpl(PaymentModule topupNewModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(topupNewModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PaymentModule topupNewModule, AppComponent appComponent) {
            this.view=
                    DoubleCheck.provider(PaymentRepositoryFactory.create(topupNewModule));
	        // Assigned ahead of orderModel; PaymentOrderModelFactory.create captures this field,
	        // so the reverse order would give the factory null.
	        this.repositoryManager = new RepositoryManagerProvider(appComponent);

            this.orderModel =
                    DoubleCheck.provider(
                            PaymentOrderModelFactory.create(
                                    topupNewModule,  repositoryManager));
        }

        @Override
        public void inject(TopupNewActivity activity) {
            injectTopupNewActivity(activity);
        }

        /**
         * Calling this twice on one component yields two presenters; only the view and the order
         * model are reused.
         */
        private TopupNewActivity injectTopupNewActivity(TopupNewActivity instance) {
            PresenterInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        private TopupNewPresenter createPresenter() {
            return injectTopupNewPresenter(TopupNewPresenterFactory.newInstance(this.view.get()));
        }

        /**
         * If the AppComponent returns a null error handler, checkNotNullFromComponent throws
         * NullPointerException before the order model is set.
         */
        private TopupNewPresenter injectTopupNewPresenter(TopupNewPresenter instance) {
            TopupNewPresenterInjector.injectErrorHandler(
                    instance, Preconditions.checkNotNullFromComponent(this.appComponent.a()));
            TopupNewPresenterInjector.injectOrderModel(instance, this.orderModel.get());
            return instance;
        }

	    /**
	     * Unscoped lookup: every get() asks the AppComponent again.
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
        private PaymentModule topupNewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException; a second call replaces the module set
         * earlier.
         */
        public Builder topupNewModule(PaymentModule topupNewModule) {
            this.topupNewModule = Preconditions.checkNotNull(topupNewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException if topupNewModule or appComponent is missing.
         */
        public TopupNewComponent build() {
            Preconditions.checkBuilderRequirement(topupNewModule, PaymentModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new TopupNewComponentImpl(topupNewModule, appComponent);
        }
    }
}
