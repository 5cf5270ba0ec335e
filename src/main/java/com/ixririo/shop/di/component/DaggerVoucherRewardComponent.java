/*
 * Supplies a VoucherRewardActivity with a VoucherRewardPresenter that is built anew on each
 * injection. initialize only prepares cached providers: one for the response view, and one for the
 * voucher model made from the module plus a locator read from the AppComponent. When inject runs,
 * a presenter is created from the view through the factory. The members injector then sets its
 * error handler, read directly from the stored AppComponent, and its voucher model before the
 * activity receives it. Two injections on one component therefore yield two presenters that share
 * one view and one model.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.VoucherModel;
import com.ixririo.shop.mvp.presenter.VoucherRewardPresenter;
import com.ixririo.shop.mvp.presenter.VoucherRewardPresenterFactory;
import com.ixririo.shop.mvp.presenter.VoucherRewardPresenterMembersInjector;
import com.ixririo.shop.mvp.ui.activity.VoucherRewardActivity;

import app.contract.ResponseView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixririo.shop.app.base.PresenterInjector;
import app.di.ResponseViewFactory;
import app.di.VoucherModelFactory2;
import app.di.ResponseModule;
import app.di2.ServiceLocator;

/**
 * Builds VoucherRewardComponent instances. A ResponseModule and an AppComponent are both
 * required before build is called.
 */
public final class DaggerVoucherRewardComponent {
  private DaggerVoucherRewardComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private com.jess.arms.di.component.AppComponent appComponent;

    private ResponseModule voucherRewardModule;

    private Builder() {}

    public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so a builder with nothing set throws IllegalStateException
     * naming ResponseModule.
     */
    public VoucherRewardComponent build() {
      Preconditions.checkBuilderRequirement(voucherRewardModule, ResponseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new VoucherRewardComponentImpl(voucherRewardModule, appComponent);
    }

    /**
     * Null fails here with NullPointerException rather than at build.
     */
    public Builder voucherRewardModule(ResponseModule voucherRewardModule) {
      this.voucherRewardModule = Preconditions.checkNotNull(voucherRewardModule);
      return this;
    }
  }

  private static final class VoucherRewardComponentImpl implements VoucherRewardComponent {
    /**
     * Kept because the error handler is read from it on each presenter build instead of through a
     * provider.
     */
    private final AppComponent appComponent;

    private final VoucherRewardComponentImpl componentImpl = this;

    /**
     * DoubleCheck-cached, so every presenter this component builds gets the same view.
     */
    private Provider<ResponseView> responseView;

    private Provider<ServiceLocator> appService;

    /**
     * Cached as well, so all presenters from this component share one voucher model.
     */
    private Provider<VoucherModel> voucherModel;

    private VoucherRewardComponentImpl(
        ResponseModule voucherRewardModule, AppComponent appComponentParam) {

      this.appComponent = appComponentParam;

      initialize(voucherRewardModule, appComponentParam);
    }

    /**
     * appService must be assigned before the voucher model factory receives it; otherwise that
     * factory would hold a null provider.
     */
    private void initialize(final ResponseModule voucherRewardModule, final AppComponent appComponentParam) {

      this.responseView = DoubleCheck.provider(ResponseViewFactory.create(voucherRewardModule));
      this.appService = new AppServiceProvider(appComponentParam);
      this.voucherModel = DoubleCheck.provider(VoucherModelFactory2.create(voucherRewardModule, appService));
    }

    @Override
    public void inject(VoucherRewardActivity activity) {

      injectVoucherRewardActivity(activity);
    }

    private VoucherRewardActivity injectVoucherRewardActivity(VoucherRewardActivity instance) {
      PresenterInjector.injectPresenter(instance, voucherRewardPresenter());
      return instance;
    }

    /**
     * No caching: each call makes a fresh presenter, unlike the DoubleCheck-wrapped presenters of
     * the other components in this package.
     */
    private VoucherRewardPresenter voucherRewardPresenter() {
      return injectVoucherRewardPresenter(VoucherRewardPresenterFactory.newInstance(responseView.get()));
    }

    /**
     * The presenter is created with only the view; the error handler and model are set afterward,
     * so both stay unset until this method returns. A null from appComponent.a() throws
     * NullPointerException before the model is injected.
     */
    private VoucherRewardPresenter injectVoucherRewardPresenter(VoucherRewardPresenter instance) {
      VoucherRewardPresenterMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.a()));
      VoucherRewardPresenterMembersInjector.injectVoucherModel(instance, voucherModel.get());
      return instance;
    }

    private static final class AppServiceProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      AppServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServiceLocator get() {
        // Uncached; each call asks the AppComponent again and rejects a null from appComponent.d()
        // with NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.d());
      }
    }
  }
}
