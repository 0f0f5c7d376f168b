/*
 * Singleton wrapper around one String that starts as null; getValue returns whatever setValue last
 * stored.
 */
package app.storage;

public final class StringHolder {
    public static final StringHolder instance = new StringHolder();

    /**
     * Static, so the value belongs to the class rather than to the instance.
     */
    private static String value;

    private StringHolder() {
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        StringHolder.value = value;
    }
}
