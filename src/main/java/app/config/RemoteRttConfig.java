/*
 * Immutable holder for a long syncInterval with value equality; equals, hashCode and toString are
 * the only code here that reads the field.
 */
package app.config;

public final class RemoteRttConfig {
    private final long syncInterval;

    public RemoteRttConfig(long syncInterval) {
        this.syncInterval = syncInterval;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RemoteRttConfig) && this.syncInterval == ((RemoteRttConfig) obj).syncInterval;
        }
        return true;
    }

    public int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so an interval of 5 hashes to 5.
        return Long.hashCode(this.syncInterval);
    }

    public String toString() {
        return "RemoteRttConfig(syncInterval=" + this.syncInterval + ')';
    }
}
