/*
 * Immutable holder for one gzipEnabled flag; equals compares only that flag and hashCode uses its
 * hash, so equal instances hash alike.
 */
package app.config;

public final class RemoteNetworkConfig {
    private final boolean gzipEnabled;

    public RemoteNetworkConfig(boolean gzipEnabled) {
        this.gzipEnabled = gzipEnabled;
    }

    public final boolean getGzipEnabled() {
        return this.gzipEnabled;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // A null or foreign argument fails the instanceof test and yields false.
            return (obj instanceof RemoteNetworkConfig) && this.gzipEnabled == ((RemoteNetworkConfig) obj).gzipEnabled;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(this.gzipEnabled);
    }

    public String toString() {
        return "RemoteNetworkConfig(isGzipEnabled=" + this.gzipEnabled + ')';
    }
}
