// Stand-in for Firebase Remote Config's error (see FirebaseRemoteConfig), with its code.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public enum Code { UNKNOWN, CONFIG_UPDATE_UNAVAILABLE }

    private final Code code;

    public FirebaseRemoteConfigException(String message) { this(message, Code.UNKNOWN); }

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() { return code; }
}
