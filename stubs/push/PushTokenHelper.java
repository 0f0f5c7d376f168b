// Stand-in for the MoEngage SDK's push-token helper (MoEngage's own repository, not served): the token is kept,
// as no MoEngage server can be reached to take it.
package push;

import android.content.Context;

public final class PushTokenHelper {
    private static final PushTokenHelper instance = new PushTokenHelper();
    private volatile String token;

    public static PushTokenHelper getInstance() { return instance; }

    public void passPushToken(Context context, String token) { this.token = token; }
}
