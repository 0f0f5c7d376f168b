/*
 * Supplies two TLS pieces: a shared hostname verifier and an SSL socket factory whose trust
 * manager is built from a key store read out of the app assets. The asset path is the brand prefix
 * from GrsApp followed by the store file name. Any failure to open the asset or set up the factory
 * is rethrown unchecked.
 */
package com.huawei.hms.framework.network.grs.h.g;

import ssl.KeyStoreTrustManager;
import ssl.TrustedSslSocketFactory;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class a_2 {

    /**
     * Created once when the class loads, so every call to a() returns the same verifier instance.
     */
    private static final HostnameVerifier a = new hostname.CustomHostnameVerifier();

    public static HostnameVerifier a() {
        return a;
    }

    public static SSLSocketFactory a(Context context) {
        try {
            // trust store is shipped in the assets under the brand folder
            InputStream stream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            return new TrustedSslSocketFactory(new KeyStoreTrustManager(stream, ""));
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Wrapping in AssertionError means a missing asset or an unavailable algorithm
            // surfaces as an Error rather than a checked exception.
            throw new AssertionError(e);
        }
    }
}
