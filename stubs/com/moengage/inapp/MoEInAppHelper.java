// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so no in-app campaign can be fetched: the click listener is kept and showInApp finds nothing to show.
package com.moengage.inapp;

import android.content.Context;

import com.moengage.inapp.listeners.OnClickActionListener;

public final class MoEInAppHelper {
    private static final MoEInAppHelper instance = new MoEInAppHelper();
    private volatile OnClickActionListener clickActionListener;

    public static MoEInAppHelper getInstance() { return instance; }

    public void setClickActionListener(OnClickActionListener listener) { this.clickActionListener = listener; }

    public OnClickActionListener getClickActionListener() { return clickActionListener; }

    public void showInApp(Context context) {}
}
