// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so events, user attributes and app status are dropped.
package com.moengage.core.analytics;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;

public final class MoEAnalyticsHelper {
    private MoEAnalyticsHelper() {}

    public static void trackEvent(Context context, String eventName, Properties properties) {}

    public static void setUniqueId(Context context, String uniqueId) {}

    public static void setUserAttribute(Context context, String name, Object value) {}

    public static void setAppStatus(Context context, AppStatus status) {}

    public static void trackDeviceLocale(Context context) {}
}
