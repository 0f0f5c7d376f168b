// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so no in-app campaign is shown; the app's listener takes the click of one.
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.ClickData;

public interface OnClickActionListener {
    boolean onClick(ClickData clickData);
}
