/*
 * Declares a single member-injection entry point for a TransparentWebViewFragment.
 */
package app.injection;

public interface ActivityInjector {
    void inject(TransparentWebViewFragment fragment);
}
