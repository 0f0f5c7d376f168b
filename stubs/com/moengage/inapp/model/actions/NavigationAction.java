// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so no in-app campaign is shown; this is a navigating action of one.
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.NavigationType;

public final class NavigationAction extends Action {
    public final NavigationType navigationType;
    public final String navigationUrl;

    public NavigationAction(NavigationType navigationType, String navigationUrl) {
        this.navigationType = navigationType;
        this.navigationUrl = navigationUrl;
    }
}
