/*
 * Keeps one process-wide liveness configuration in a static field. Setting it pushes the
 * configuration's values into LivenessJni and binds its user id in GuardianSdk, while reading it
 * never calls native code.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import ai.advance.sdk.GuardianSdk;

import aai.liveness.configs.LivenessConfig;

import android.text.TextUtils;

public class LivenessSettings {
    private static LivenessConfig config;

    public static LivenessConfig getConfig() {
        if (config == null) {
            // With nothing set, a fresh default is built on every call and never stored, so edits
            // made to it are lost.
            return new LivenessConfig.Builder().build();
        }
        return config;
    }

    public static void setConfig(LivenessConfig config) {
        LivenessSettings.config = config;

        LivenessJni.oOo0Oo(config.getSignatureId());
        LivenessJni.Ooooo(config.isDetectOcclusion());

        GuardianSdk.bindUser(config.getUserId());
        LivenessJni.oOOOo0oO(config.getUserId());
        LivenessJni.oo00000o0oooo0o0o(config.getLivenessType());

        String ticket = config.getTicket();
        LivenessJni.O0o0ooo000OOO0O(config.getQueryId());
        // Only a non-empty ticket, not null or "", leads to the two extra native calls below.
        if (!TextUtils.isEmpty(ticket)) {
            LivenessJni.O0oo00o0o0oo(LivenessJni.OOOOoooOOOOOO00("0V2ajlGd0V2cjlGd"));
            LivenessJni.O0ooOOoo0o0o0o(ticket);
        }
    }
}
