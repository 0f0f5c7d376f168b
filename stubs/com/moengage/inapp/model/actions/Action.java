// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so no in-app campaign is shown; this is the action of one.
package com.moengage.inapp.model.actions;

public class Action {
}
