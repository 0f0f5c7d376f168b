// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so the SDK keeps its state and sends nothing. The SDK's config classes stand in package app.config2 (PushKitConfig).
package app.config2;

public final class FcmConfig {
    private final boolean isRegistrationEnabled;

    public FcmConfig(boolean isRegistrationEnabled) { this.isRegistrationEnabled = isRegistrationEnabled; }

    public boolean isRegistrationEnabled() { return isRegistrationEnabled; }
}
