/*
 * Wires a MemberSetActivity with its presenter and a navigator. The Builder takes a
 * MemberSetModule and an AppComponent. The implementation keeps the AppComponent in a field
 * because injection reads appComponent.c() directly instead of through a provider. initialize()
 * chains the module's MemberSetView, a user model built from the module and the ServiceLocator,
 * and the error handler into a memoized MemberSetPresenter.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.app.base.PresenterInjector;
import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.presenter.MemberSetPresenter;
import com.ixririo.shop.mvp.presenter.MemberSetPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.set.MemberSetActivity;
import com.ixririo.shop.mvp.ui.activity.set.MemberSetMembersInjector;
import app.contract.MemberSetView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di.MemberSetModule;
import app.di.MemberSetViewFactory;
import app.di.UserModelFromModuleFactory;
import app.di2.ServiceLocator;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberSetComponent {
  private MemberSetComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MemberSetModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(MemberSetModule module) {
      // A null module fails here with NullPointerException instead of surfacing in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MemberSetComponent2 build() {
      // Throws IllegalStateException naming the missing class if either setter was skipped; every
      // build() gives a new implementation with separate cached objects.
      Preconditions.checkBuilderRequirement(module, MemberSetModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MemberSetComponentImpl(module, appComponent);
    }
  }

  private static final class MemberSetComponentImpl implements MemberSetComponent2 {
    private final AppComponent appComponent;

    private final MemberSetComponentImpl memberSetComponentImpl = this;

    /**
     * Supplies the MemberSetView that the presenter factory receives first.
     */
    private Provider<MemberSetView> presenterProvider;

    private Provider<ServiceLocator> modelProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<RxErrorHandler> rxErrorHandlerProvider;

    private Provider<MemberSetPresenter> memberSetPresenterProvider;

    private MemberSetComponentImpl(MemberSetModule module, AppComponent appComponent) {

      // Stored before initialize() so injectMemberSetActivity can reach it later; initialize
      // itself only uses its parameter.
      this.appComponent = appComponent;
      initialize(module, appComponent);

    }

    /**
     * ServiceLocatorProvider must exist before UserModelFromModuleFactory.create is called with
     * it, and the three presenter inputs must exist before MemberSetPresenterFactory runs, else
     * they would capture null.
     */
    private void initialize(final MemberSetModule module, final AppComponent appComponent) {

      this.presenterProvider = DoubleCheck.provider(MemberSetViewFactory.create(module));
      this.modelProvider = new ServiceLocatorProvider(appComponent);
      this.userModelProvider = DoubleCheck.provider(UserModelFromModuleFactory.create(module, modelProvider));
      this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
      this.memberSetPresenterProvider = DoubleCheck.provider(MemberSetPresenterFactory.create(presenterProvider, userModelProvider, rxErrorHandlerProvider));

    }

    @Override
    public void inject(MemberSetActivity contract) {

      injectMemberSetActivity(contract);

    }

    private MemberSetActivity injectMemberSetActivity(MemberSetActivity instance) {
      PresenterInjector.injectPresenter(instance, memberSetPresenterProvider.get());
      // Unlike the presenter, the navigator is not memoized here: each inject call reads
      // appComponent.c() again, and checkNotNullFromComponent throws NullPointerException if it is
      // null.
      MemberSetMembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appComponent.c()));
      return instance;

    }

    /**
     * Calls appComponent.d() on every get(); nothing is cached at this level.
     */
    private static final class ServiceLocatorProvider implements Provider<ServiceLocator> {
      private final AppComponent appComponent;

      ServiceLocatorProvider(AppComponent appComponent) {

        this.appComponent = appComponent;

      }

      @Override
      public ServiceLocator get() {

        return Preconditions.checkNotNullFromComponent(appComponent.d());

      }

    }

    /**
     * Same uncached pattern, reading appComponent.a().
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
}
