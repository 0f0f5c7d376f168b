/*
 * Holds a singleton INSTANCE and a static defaultTimeout that returns 60.
 */
package app.webview.config;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }

    public static final int defaultTimeout() {
        return 60;
    }
}
