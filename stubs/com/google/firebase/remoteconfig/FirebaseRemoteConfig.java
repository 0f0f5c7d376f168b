// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served), with the members
// RemoteConfigManager calls. No Remote Config backend can be had here. With -Dremote.config=<file>, a properties file
// of key=value lines (stubs/backend/remote-config.properties points the app at the backend stand-in), a fetch reads
// that file and succeeds and every key reads its value there; without it a fetch fails. Either way a key the values
// lack reads Remote Config's static default ("", 0, false), activate has nothing more to apply (false) and realtime
// updates never come.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private volatile Properties values = new Properties();

    public static FirebaseRemoteConfig getInstance() { return instance; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {}

    public Task<Boolean> fetchAndActivate() {
        String file = System.getProperty("remote.config", "");
        if (file.isEmpty()) {
            return Tasks.forException(new FirebaseRemoteConfigException("No Remote Config backend here"));
        }
        Properties read = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
            read.load(reader);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Can't read " + file + ": " + e.getMessage()));
        }
        values = read;
        return Tasks.forResult(true);
    }

    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public String getString(String key) { return values.getProperty(key, ""); }

    public double getDouble(String key) { return Double.parseDouble(values.getProperty(key, "0")); }

    public boolean getBoolean(String key) { return Boolean.parseBoolean(values.getProperty(key, "false")); }

    public long getLong(String key) { return Long.parseLong(values.getProperty(key, "0")); }
}
