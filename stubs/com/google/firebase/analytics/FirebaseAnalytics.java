// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served), with the members
// MobileServiceImpl calls. No analytics backend can be had here: events, user ids and properties are dropped,
// and the app instance id can't be had (its task fails).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return instance; }

    public void setUserProperty(String name, String value) {}

    public void setUserId(String id) {}

    public void logEvent(String name, Bundle params) {}

    public Task<String> getAppInstanceId() {
        return Tasks.forException(new IllegalStateException("No Firebase Analytics here"));
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }
}
