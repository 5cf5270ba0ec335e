/*
 * Dagger factory that builds an ActivityLifecycleDispatcher and fills its fragmentCallbacks field
 * through the members injector. Every call to get() creates a new dispatcher, each holding its own
 * Lazy around the shared provider.
 */
package app.lifecycle;

public final class ActivityLifecycleDispatcherFactory implements dagger.internal.Factory<ActivityLifecycleDispatcher> {
  private final javax.inject.Provider<FragmentLifecycleDispatcher> fragmentCallbacksProvider;

  public ActivityLifecycleDispatcherFactory(javax.inject.Provider<FragmentLifecycleDispatcher> fragmentCallbacksProvider) {
    this.fragmentCallbacksProvider = fragmentCallbacksProvider;
  }

  @Override
  public ActivityLifecycleDispatcher get() {
    ActivityLifecycleDispatcher instance = newInstance();
    // DoubleCheck.lazy calls the provider at most once per dispatcher, and only when the Lazy is
    // first asked for its value.
    ActivityLifecycleDispatcherMembersInjector.injectFragmentCallbacks(instance, dagger.internal.DoubleCheck.lazy(fragmentCallbacksProvider));
    return instance;
  }

  public static ActivityLifecycleDispatcherFactory create(
      javax.inject.Provider<FragmentLifecycleDispatcher> fragmentCallbacksProvider) {
    return new ActivityLifecycleDispatcherFactory(fragmentCallbacksProvider);
  }

  public static ActivityLifecycleDispatcher newInstance() {
    return new ActivityLifecycleDispatcher();
  }
}
