package app.liveness.core;

import app.liveness3.LivenessJni;

import ai.advance.sdk.GuardianSdk;

import aai.liveness.configs.LivenessConfig;

import android.text.TextUtils;

/**
 * Holds one process-wide config. Only setConfig pushes values into LivenessJni, so getConfig alone
 * never reaches the native layer.
 */
public class LivenessSettings {
    private static LivenessConfig config;

    public static LivenessConfig getConfig() {
        // Before setConfig, each call builds a fresh default that is not stored.
        if (config == null) {
            return new LivenessConfig.Builder().build();
        }
        return config;
    }

    /**
     * config must be non-null because it is dereferenced at once.
     */
    public static void setConfig(LivenessConfig config) {
        LivenessSettings.config = config;

        LivenessJni.setSignatureId(config.getSignatureId());
        LivenessJni.setDetectOcclusion(config.isDetectOcclusion());

        GuardianSdk.bindUser(config.getUserId());
        LivenessJni.setUserId(config.getUserId());
        LivenessJni.setLivenessType(config.getLivenessType());

        String ticket = config.getTicket();
        LivenessJni.setQueryId(config.getQueryId());
        // The ticket key and ticket are set only for a non-empty ticket. Otherwise earlier native
        // values stay.
        if (!TextUtils.isEmpty(ticket)) {
            LivenessJni.setTicketKey(LivenessJni.decodeString("0V2ajlGd0V2cjlGd"));
            LivenessJni.setTicket(ticket);
        }
    }
}
