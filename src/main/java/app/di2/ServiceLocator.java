/*
 * Contract that maps a requested service class to an instance of that class.
 */
package app.di2;

public interface ServiceLocator {
    <T> T getService(Class<T> serviceClass);
}
