/*
 * Stands in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase:firebase-perf, not served):
 * instrument hands the connection back as it is, so requests run unmeasured.
 */
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
