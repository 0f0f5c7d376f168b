// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served), with the members
// RemoteConfigManager calls. No config backend can be had here: a fetch fails, activate has nothing to apply
// (false), realtime updates never come, and every key reads Remote Config's static default ("", 0, false).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() { return instance; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {}

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigException("No Remote Config backend here"));
    }

    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public String getString(String key) { return ""; }

    public double getDouble(String key) { return 0.0; }

    public boolean getBoolean(String key) { return false; }

    public long getLong(String key) { return 0L; }
}
