// Stand-in for the MoEngage SDK (MoEngage's own repository, not served): no MoEngage server can be reached,
// so a MoEngage push payload handed here is dropped (no campaign can be rendered or reported).
package com.moengage.firebase;

import android.content.Context;

import java.util.Map;

public final class MoEFireBaseHelper {
    private static final MoEFireBaseHelper instance = new MoEFireBaseHelper();

    public static MoEFireBaseHelper getInstance() { return instance; }

    public void passPushPayload(Context context, Map<String, String> payload) {}
}
