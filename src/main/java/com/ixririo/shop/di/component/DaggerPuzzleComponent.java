/*
 * Builds a Dagger graph for PuzzleActivity from a VoucherModule2 and an AppComponent passed
 * through Builder. initialize creates DoubleCheck providers for the view and for a voucher model
 * that reads its ServiceLocator from the AppComponent. The presenter is never cached: every inject
 * call constructs a new PuzzlePresenter around the shared view, then sets the error handler and
 * the shared voucher model on it.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import app.contract.PuzzleView;
import app.di.VoucherModelFactory3;
import app.di.VoucherRepositoryFactory;
import app.di.VoucherModule2;
import app.di2.ServiceLocator;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.VoucherModel;
import com.ixririo.shop.mvp.presenter.PuzzlePresenter;
import com.ixririo.shop.mvp.presenter.PuzzlePresenterFactory;
import com.ixririo.shop.mvp.presenter.PuzzlePresenter_MembersInjector;
import com.ixririo.shop.mvp.ui.activity.puzzle.PuzzleActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerPuzzleComponent {
    private DaggerPuzzleComponent() {

    }

    /**
     * Start here, and call puzzleModule and appComponent, in either order, before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private static final class PuzzleComponentImpl implements PuzzleActivityComponent {
        private final PuzzleComponentImpl component = this;
        /**
         * Held so that injectPuzzlePresenter can fetch the error handler directly each time it
         * creates a presenter.
         */
        private final AppComponent appComponent;

        private dagger.internal.Provider<ServiceLocator> repositoryManager;
        private dagger.internal.Provider<VoucherModel> voucherModel;
        private dagger.internal.Provider<PuzzleView> view;

        private PuzzleComponentImpl(VoucherModule2 puzzleModule, AppComponent appComponent) {
            this.appComponent = appComponent;
            initialize(puzzleModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        private void initialize(VoucherModule2 puzzleModule, AppComponent appComponent) {
            this.view =
                    DoubleCheck.provider(VoucherRepositoryFactory.create(puzzleModule));
	        // Must come before voucherModel, because VoucherModelFactory3.create captures this
	        // field; assigning it later would hand the factory null.
	        this.repositoryManager = new RepositoryManagerProvider(appComponent);
            this.voucherModel =
                    DoubleCheck.provider(
                            VoucherModelFactory3.create(
                                    puzzleModule, repositoryManager));
        }

        @Override
        public void inject(PuzzleActivity activity) {
            injectPuzzleActivity(activity);
        }

        private PuzzleActivity injectPuzzleActivity(PuzzleActivity instance) {
            PresenterInjector.injectPresenter(instance, createPresenter());
            return instance;
        }

        /**
         * The view comes from a memoized provider, so presenters built by repeated inject calls
         * all wrap the same view instance.
         */
        private PuzzlePresenter createPresenter() {
            return injectPuzzlePresenter(PuzzlePresenterFactory.newInstance(this.view.get()));
        }

        /**
         * Sets the error handler first, then the voucher model; checkNotNullFromComponent throws
         * NullPointerException rather than leave the handler null.
         */
        private PuzzlePresenter injectPuzzlePresenter(PuzzlePresenter instance) {
            PuzzlePresenter_MembersInjector.injectErrorHandler(
                    instance, Preconditions.checkNotNullFromComponent(this.appComponent.a()));
            PuzzlePresenter_MembersInjector.injectVoucherModel(instance, this.voucherModel.get());
            return instance;
        }

	    /**
	     * Each get() queries the AppComponent again; this class caches nothing.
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
        private VoucherModule2 puzzleModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder puzzleModule(VoucherModule2 puzzleModule) {
            this.puzzleModule = Preconditions.checkNotNull(puzzleModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fails with IllegalStateException unless both puzzleModule and appComponent were set
         * beforehand.
         */
        public PuzzleActivityComponent build() {
            Preconditions.checkBuilderRequirement(puzzleModule, VoucherModule2.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new PuzzleComponentImpl(puzzleModule, appComponent);
        }
    }
}
