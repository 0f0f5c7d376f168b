// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so no in-app campaign is shown; this is the click of one.
package com.moengage.inapp.model;

import com.moengage.inapp.model.actions.Action;

public final class ClickData {
    private final Action action;

    public ClickData(Action action) { this.action = action; }

    public Action getAction() { return action; }
}
