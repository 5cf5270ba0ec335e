/*
 * Sets the fragmentCallbacks field of ActivityLifecycleDispatcher. That field is package-private,
 * so this class must stay in the same package.
 */
package app.lifecycle;

public final class ActivityLifecycleDispatcherMembersInjector {
  private final javax.inject.Provider<FragmentLifecycleDispatcher> fragmentCallbacksProvider;

  public ActivityLifecycleDispatcherMembersInjector(
      javax.inject.Provider<FragmentLifecycleDispatcher> fragmentCallbacksProvider) {
    this.fragmentCallbacksProvider = fragmentCallbacksProvider;
  }

  public static void injectFragmentCallbacks(ActivityLifecycleDispatcher instance,
      dagger.Lazy<FragmentLifecycleDispatcher> fragmentCallbacks) {
    instance.fragmentCallbacks = fragmentCallbacks;
  }
}
