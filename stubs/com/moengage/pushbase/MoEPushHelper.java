// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so no MoEngage push is rendered: the message listener is kept, and a payload is MoEngage's when its
// "push_from" is "moengage", as the SDK tells them apart.
package com.moengage.pushbase;

import com.moengage.pushbase.push.PushMessageListener;

import java.util.Map;

public final class MoEPushHelper {
    private static final MoEPushHelper instance = new MoEPushHelper();
    private volatile PushMessageListener messageListener;

    public static MoEPushHelper getInstance() { return instance; }

    public void registerMessageListener(PushMessageListener listener) { this.messageListener = listener; }

    public PushMessageListener getMessageListener() { return messageListener; }

    public boolean isFromMoEngagePlatform(Map<String, String> payload) {
        return payload != null && "moengage".equals(payload.get("push_from"));
    }
}
