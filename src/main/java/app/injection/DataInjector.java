/*
 * Declares one member-injection entry point taking a WebTabFragment.
 */
package app.injection;

public interface DataInjector {
    void inject(WebTabFragment fragment);
}
