/*
 * Assembles the objects a VoucherFragment needs and hands it a VoucherPresenter. A Builder takes a
 * VoucherModule and an AppComponent, and build returns a FragmentComponent backed by
 * VoucherComponentImpl. Only the MemberOrderView and VoucherModel are cached; each inject
 * constructs a fresh presenter with the cached view, then PanelInclude sets its error handler and
 * VoucherModel through field injection. The component stores the AppComponent itself because that
 * field injection reads from it directly rather than through a provider.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.VoucherModel;
import com.ixririo.shop.mvp.presenter.VoucherPresenter;
import com.ixririo.shop.mvp.presenter.VoucherPresenterFactory;
import com.ixririo.shop.mvp.presenter.PanelInclude;
import com.ixririo.shop.mvp.ui.fragments.VoucherFragment;

import app.contract.MemberOrderView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import com.ixririo.shop.app.base.FragmentPresenterInjector;
import app.di2.ServiceLocator;
import app.di.MemberOrderViewFactory;
import app.di.VoucherModelFactory;
import app.di.VoucherModule;

public final class VoucherComponent {
  private VoucherComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private VoucherModule voucherModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if a setter was skipped, checking the VoucherModule before the
     * AppComponent.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(voucherModule, VoucherModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VoucherComponentImpl(voucherModule, appComponent);
    }

    /**
     * Null is rejected with NullPointerException; a second call replaces the stored module.
     */
    public Builder setVoucherModule(VoucherModule voucherModule) {
      this.voucherModule = Preconditions.checkNotNull(voucherModule);
      return this;
    }
  }

  private static final class VoucherComponentImpl implements FragmentComponent {
    private final VoucherComponentImpl voucherComponentImpl = this;

    private Provider<MemberOrderView> memberOrderViewProvider;

    private Provider<ServiceLocator> appManagerProvider;

    private Provider<VoucherModel> voucherModelProvider;

    /**
     * Read during each presenter's field injection, so it is stored before initialize runs.
     */
    private final AppComponent appComponent;

    private VoucherComponentImpl(VoucherModule voucherModuleParam,
        com.jess.arms.di.component.AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(voucherModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final VoucherModule voucherModuleParam,
        final com.jess.arms.di.component.AppComponent appComponentParam) {

      // Depends only on the module; DoubleCheck makes every presenter from this component share
      // one MemberOrderView.
      this.memberOrderViewProvider = DoubleCheck.provider(MemberOrderViewFactory.create(voucherModuleParam));

      // Must exist before the VoucherModel factory below, which receives this field's current
      // value.
      this.appManagerProvider = new AppManagerProvider(appComponentParam);

      this.voucherModelProvider = DoubleCheck.provider(
              VoucherModelFactory.create(voucherModuleParam, appManagerProvider));

    }

    private VoucherFragment injectVoucherFragment(VoucherFragment instance) {
      // Each call gets a new presenter, and the component keeps no reference to it.
      FragmentPresenterInjector.injectPresenter(instance, voucherPresenter());
      return instance;
    }

    private VoucherPresenter injectVoucherPresenter(VoucherPresenter instance) {
      // Fetched from the AppComponent on every injection; a null there throws NullPointerException
      // before the VoucherModel is set.
      PanelInclude.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.a()));
      // The cached VoucherModel, so two fragments injected from one component get two presenters
      // over one shared model.
      PanelInclude.injectVoucherModel(instance, voucherModelProvider.get());
      return instance;
    }

    // A new presenter per injection, with its fields injected after construction.
    private VoucherPresenter voucherPresenter() {
      // Construction first, field injection second: the presenter's injected fields are unset
      // until injectVoucherPresenter returns.
      return injectVoucherPresenter(VoucherPresenterFactory.newInstance(memberOrderViewProvider.get()));
    }

    @Override
    public void inject(VoucherFragment fragment) {
      injectVoucherFragment(fragment);
    }

    /**
     * Queries the AppComponent on every get(); a null result throws NullPointerException naming
     * the component.
     */
    private static final class AppManagerProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        return Preconditions.checkNotNullFromComponent(appComponent.d());
      }
    }
  }
}
