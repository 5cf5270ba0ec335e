package io.rx_cache2.internal;

/**
 * Stand-in for RxCache (not served by any registry). The service locator is handed one and calls
 * nothing on it.
 */
public final class a_2 {
}
