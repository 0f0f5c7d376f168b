/*
 * Immutable value pairing a status flag with a cacheDuration number. equals, hashCode and toString
 * all use both fields, so instances with the same pair behave as one value, for example as map
 * keys.
 */
package app.config;

public final class CrashTrackerConfig {
    private final boolean status;
    private final long cacheDuration;

    public CrashTrackerConfig(boolean status, long cacheDuration) {
        this.status = status;
        this.cacheDuration = cacheDuration;
    }

    public final long getCacheDuration() {
        return this.cacheDuration;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CrashTrackerConfig)) {
                return false;
            }
            CrashTrackerConfig crashTrackerConfig = (CrashTrackerConfig) obj;
            if (this.status != crashTrackerConfig.status) {
                return false;
            }
            if (this.cacheDuration != crashTrackerConfig.cacheDuration) {
                return false;
            }
        }
        return true;
    }

    /**
     * Boolean.hashCode(true) is 1231, so status true with cacheDuration 0 hashes to 1231 * 31 + 0
     * = 38161.
     */
    public int hashCode() {
        return (Boolean.hashCode(this.status) * 31) + Long.hashCode(this.cacheDuration);
    }

    public String toString() {
        return "CrashTrackerConfig(status=" + this.status + ", cacheDuration=" + this.cacheDuration + ')';
    }
}
