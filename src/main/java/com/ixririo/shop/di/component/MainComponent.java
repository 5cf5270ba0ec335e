/*
 * Assembles the objects a MainActivity needs and injects its MainPresenter. A Builder takes a
 * MessageModelModule through setMainModule and an AppComponent, and build returns a MainComponent2
 * backed by MainComponentImpl. Its initialize method wires the providers in dependency order: a
 * ServiceLocator from the AppComponent feeds both the Conversation and UserModel factories, the
 * module supplies the MainView, and the AppComponent also gives the RxErrorHandler. The presenter,
 * built from those four, is cached, so every inject on one component receives the same instance.
 */
package com.ixririo.shop.di.component;

import com.jess.arms.di.component.AppComponent;
import com.ixririo.shop.mvp.model.UserModel;
import com.ixririo.shop.mvp.presenter.MainPresenter;
import com.ixririo.shop.mvp.presenter.MainPresenterFactory;
import com.ixririo.shop.mvp.ui.activity.MainActivity;

import app.contract.Conversation;
import app.contract.MainView;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import com.ixririo.shop.app.base.PresenterInjector;
import app.di2.ServiceLocator;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.di.ConversationModelFactory;
import app.di.MessageModelModule;
import app.di.UserModelModuleFactory;
import app.di.MainViewFactory;

public final class MainComponent {
  private MainComponent() {
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private MessageModelModule messageModelModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when either part is missing, checking the MessageModelModule
     * before the AppComponent.
     */
    public MainComponent2 build() {
      Preconditions.checkBuilderRequirement(messageModelModule, MessageModelModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainComponentImpl(messageModelModule, appComponent);
    }

    /**
     * Null is rejected at once with NullPointerException; a second call replaces the stored
     * module.
     */
    public Builder setMainModule(MessageModelModule messageModelModule) {
      this.messageModelModule = Preconditions.checkNotNull(messageModelModule);
      return this;
    }
  }

  private static final class MainComponentImpl implements MainComponent2 {
    private final MainComponentImpl mainComponentImpl = this;

    private Provider<Conversation> conversationProvider;

    private Provider<ServiceLocator> appManagerProvider;

    private Provider<MainView> mainViewProvider;

    private Provider<RxErrorHandler> errorHandlerProvider;

    private Provider<UserModel> userModelProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MainComponentImpl(MessageModelModule messageModelModuleParam,
        com.jess.arms.di.component.AppComponent appComponentParam) {

      initialize(messageModelModuleParam, appComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MessageModelModule messageModelModuleParam,
        final com.jess.arms.di.component.AppComponent appComponentParam) {

      // Created first because both the Conversation and UserModel factories receive this field's
      // current value, and a later assignment would leave them holding null.
      this.appManagerProvider = new AppManagerProvider(appComponentParam);

      this.conversationProvider = DoubleCheck.provider(
          ConversationModelFactory.create(messageModelModuleParam, appManagerProvider));

      // Depends only on the module, so its place among these steps is free as long as it precedes
      // the presenter factory.
      this.mainViewProvider = DoubleCheck.provider(MainViewFactory.create(messageModelModuleParam));

      // Not cached: each get() asks the AppComponent afresh and throws NullPointerException on a
      // null answer.
      this.errorHandlerProvider = new ErrorHandlerProvider(appComponentParam);

      // Shares the same unwrapped ServiceLocator provider with the Conversation factory, so both
      // models draw on one AppComponent.
      this.userModelProvider = DoubleCheck.provider(UserModelModuleFactory.create(messageModelModuleParam, appManagerProvider));

      // Takes all four providers, so each must be assigned above; being DoubleCheck-wrapped, the
      // presenter and its cached inputs are built on the first injection and reused afterwards.
      this.mainPresenterProvider = DoubleCheck.provider(MainPresenterFactory.create(conversationProvider,
          mainViewProvider, errorHandlerProvider, userModelProvider));
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Passes the cached presenter, so an activity injected again from this same component gets
      // the earlier presenter instance.
      PresenterInjector.injectPresenter(instance, mainPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Adapts the parent AppComponent to a Provider; a null result throws NullPointerException
     * naming the component as its source.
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

    private static final class ErrorHandlerProvider implements Provider<RxErrorHandler> {
      private final AppComponent appComponent;

      ErrorHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxErrorHandler get() {
        return Preconditions.checkNotNullFromComponent(appComponent.a());
      }
    }
  }
}
