// Stand-in for the vendor's device-token SDK client (com.galbenia.vangogh.face), whose native library and
// token server can't be had here. Initialising asks for a token that no server hands out: the listener is
// told so (an empty token and code -1) and getDVToken stays null.
package com.galbenia.vangogh.face;

import android.content.Context;
import java.util.Map;

public final class DVTokenClient {
    /** The code a listener gets when no token could be had. */
    public static final int CODE_NO_TOKEN = -1;

    private static DVTokenClient instance;
    private String customDomain;
    private String dvToken;

    public interface InitResultListener {
        void onResult(String dvToken, int code);
    }

    public interface InitResultWithExceptionListener {
        void onResult(String dvToken, int code, Throwable throwable);
    }

    private DVTokenClient() {}

    public static synchronized DVTokenClient getInstance(Context context) {
        if (instance == null) instance = new DVTokenClient();
        return instance;
    }

    public void setDVCustomDomain(String domain) {
        customDomain = domain;
    }

    public void initToken(String accessKey, String accessSecret, Map<String, String> userParams, InitResultListener listener) {
        if (listener != null) listener.onResult("", CODE_NO_TOKEN);
    }

    public void initDeviceToken(String accessKey, String accessSecret, Map<String, String> userParams, InitResultListener listener) {
        initToken(accessKey, accessSecret, userParams, listener);
    }

    /** The token of the last successful initialisation; null, as none succeeds here. */
    public String getDVToken() {
        return dvToken;
    }
}
