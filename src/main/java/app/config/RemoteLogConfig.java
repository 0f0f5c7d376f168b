/*
 * Immutable pair of an integer log level and a logging-enabled flag. Equality, hashing and the
 * string form all cover both fields, so instances act as plain values.
 */
package app.config;

public final class RemoteLogConfig {
    private final int logLevel;
    private final boolean loggingEnabled;

    public RemoteLogConfig(int logLevel, boolean loggingEnabled) {
        this.logLevel = logLevel;
        this.loggingEnabled = loggingEnabled;
    }

    public final int getLogLevel() {
        return this.logLevel;
    }

    public final boolean getLoggingEnabled() {
        return this.loggingEnabled;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RemoteLogConfig)) {
                return false;
            }
            RemoteLogConfig remoteLogConfig = (RemoteLogConfig) obj;
            if (this.logLevel != remoteLogConfig.logLevel) {
                return false;
            }
            if (this.loggingEnabled != remoteLogConfig.loggingEnabled) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns the level itself, so logLevel 3 with logging disabled gives 3 *
        // 31 + 1237 = 1330.
        return (Integer.hashCode(this.logLevel) * 31) + Boolean.hashCode(this.loggingEnabled);
    }

    public String toString() {
        return "RemoteLogConfig(logLevel=" + this.logLevel + ", isLoggingEnabled=" + this.loggingEnabled + ')';
    }
}
