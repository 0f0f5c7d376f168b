// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so the SDK keeps its state and sends nothing.
package com.moengage.core.model;

public enum SdkState {
    ENABLED, DISABLED
}
