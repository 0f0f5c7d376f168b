/*
 * Singleton holder for two marker types, EmptyKey and DefaultKey. Each has one shared instance
 * behind a private constructor, so callers can compare them by identity.
 */
package app.marker;

public final class SentinelHolder {
    public static final SentinelHolder instance = new SentinelHolder();

    public static final class EmptyKey {
        public static final EmptyKey instance = new EmptyKey();

        private EmptyKey() {
        }
    }

    public static final class DefaultKey {
        public static final DefaultKey instance = new DefaultKey();

        private DefaultKey() {
        }
    }

    private static final DefaultKey defaultKey = DefaultKey.instance;

    private SentinelHolder() {
    }

    /**
     * Returns the same DefaultKey.instance on every call.
     */
    public final DefaultKey getDefaultKey() {
        return defaultKey;
    }
}
