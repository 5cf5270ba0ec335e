/*
 * Dagger factory for FragmentLifecycleDispatcher. The factory itself is a single shared instance,
 * but get() returns a new dispatcher on every call.
 */
package app.lifecycle;

public final class FragmentLifecycleDispatcherFactory implements dagger.internal.Factory<FragmentLifecycleDispatcher> {
  @Override
  public FragmentLifecycleDispatcher get() {
    return newInstance();
  }

  public static FragmentLifecycleDispatcherFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static FragmentLifecycleDispatcher newInstance() {
    return new FragmentLifecycleDispatcher();
  }

  /**
   * This holder class is initialised only on the first getInstance() call, which gives lazy,
   * thread-safe creation through class initialisation.
   */
  private static final class SingletonHolder {
    private static final FragmentLifecycleDispatcherFactory INSTANCE = new FragmentLifecycleDispatcherFactory();
  }
}
