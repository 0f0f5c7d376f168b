// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so no MoEngage push is ever shown; the app's listener overrides these two callbacks.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class PushMessageListener {
    public void onPostNotificationReceived(Context context, Bundle payload) {}

    public boolean onNotificationClick(Activity activity, Bundle payload) { return false; }
}
