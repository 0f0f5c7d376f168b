// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so the SDK keeps its state and sends nothing. Initialisation listeners are kept per app id and told when
// MoEngage.initialiseDefaultInstance runs for that id.
package com.moengage.core;

import com.moengage.core.listeners.SdkInitialisationListener;
import com.moengage.core.model.AccountMeta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MoECoreHelper {
    private static final Map<String, List<SdkInitialisationListener>> listeners = new HashMap<>();

    private MoECoreHelper() {}

    public static synchronized void addInitialisationListener(String appId, SdkInitialisationListener listener) {
        List<SdkInitialisationListener> list = listeners.get(appId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(appId, list);
        }
        if (!list.contains(listener)) list.add(listener);
    }

    public static synchronized void removeInitialisationListener(String appId, SdkInitialisationListener listener) {
        List<SdkInitialisationListener> list = listeners.get(appId);
        if (list != null) list.remove(listener);
    }

    static void notifyInitialised(String appId) {
        List<SdkInitialisationListener> copy;
        synchronized (MoECoreHelper.class) {
            List<SdkInitialisationListener> list = listeners.get(appId);
            copy = list == null ? new ArrayList<SdkInitialisationListener>() : new ArrayList<>(list);
        }
        AccountMeta meta = new AccountMeta(appId);
        for (SdkInitialisationListener listener : copy) listener.onInitialisationComplete(meta);
    }
}
