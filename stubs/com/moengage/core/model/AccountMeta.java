// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so the SDK keeps its state and sends nothing.
package com.moengage.core.model;

public final class AccountMeta {
    private final String appId;

    public AccountMeta(String appId) { this.appId = appId; }

    public String getAppId() { return appId; }
}
