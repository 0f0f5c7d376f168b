// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so no in-app campaign is shown; the kinds of navigation of one.
package com.moengage.inapp.model.enums;

public enum NavigationType {
    SCREEN, DEEP_LINKING, RICH_LANDING
}
