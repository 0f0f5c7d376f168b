/*
 * Stands in for Firebase Performance's FirebasePerfOkHttpClient (com.google.firebase:firebase-perf, not served):
 * execute runs the call as it is, so requests run unmeasured.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
