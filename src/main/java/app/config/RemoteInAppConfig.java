/*
 * Immutable holder for one statsEnabled flag with value equality: two instances are equal exactly
 * when their flags match.
 */
package app.config;

public final class RemoteInAppConfig {
    private final boolean statsEnabled;

    public RemoteInAppConfig(boolean statsEnabled) {
        this.statsEnabled = statsEnabled;
    }

    public final boolean getStatsEnabled() {
        return this.statsEnabled;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RemoteInAppConfig) && this.statsEnabled == ((RemoteInAppConfig) obj).statsEnabled;
        }
        return true;
    }

    public int hashCode() {
        // Uses the flag's own hash, 1231 for true and 1237 for false, which agrees with equals
        // comparing only that flag.
        return Boolean.hashCode(this.statsEnabled);
    }

    public String toString() {
        return "RemoteInAppConfig(isStatsEnabled=" + this.statsEnabled + ')';
    }
}
