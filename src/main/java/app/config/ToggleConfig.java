/*
 * Immutable single enabled flag; with no equals or hashCode override, instances compare by
 * identity.
 */
package app.config;

public final class ToggleConfig {
    private final boolean enabled;

    public ToggleConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
