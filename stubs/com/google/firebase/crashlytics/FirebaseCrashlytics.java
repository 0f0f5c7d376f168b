// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): no crash backend can be
// had here, so a recorded exception is dropped.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() { return instance; }

    public void recordException(Throwable throwable) {}
}
