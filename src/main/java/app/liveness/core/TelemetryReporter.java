/*
 * Provides one process-wide telemetry tracker, built on TelemetryTracker with the application
 * context. It supplies that tracker's settings: extra request headers from ConfigHelper,
 * certificate verification left on, TelemetryClient's session id as the pinning key, an upload
 * trigger of 15 files, crash reporting on, and monitor closing only in on-premise mode. It also
 * tracks one more event before a session finishes.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import ai.advance.sdk.SdkContextHolder;

import aai.telemetry.TelemetryTracker;

import android.content.Context;

import java.util.Map;

public class TelemetryReporter extends TelemetryTracker {

    private TelemetryReporter(Context context) {
        super(context);
    }

    private volatile static TelemetryReporter instance;

    /**
     * Double-checked locking: the volatile field lets threads that skip the lock still see a fully
     * constructed instance, and the second null check stops two threads from both creating one.
     */
    public static TelemetryReporter getInstance() {
        if (instance == null) {
            synchronized (TelemetryReporter.class) {
                if (instance == null) {
                    instance = new TelemetryReporter(SdkContextHolder.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public Map<String, Object> getHttpHeaders() {
        return ConfigHelper.getExtraParams();
    }

    @Override
    public boolean isIgnoreCertificateVerify() {
        return false;
    }

    @Override
    public String getCertPinningPublicKey() {
        return TelemetryClient.getSessionId();
    }

    @Override
    public int getMinFilesForUploadTrigger() {
        return 15;
    }

    @Override
    public void sessionFinish() {
        // The session-finish event is tracked before super.sessionFinish() runs.
        track(
                LivenessJni.OOOOoooOOOOOO00("==AZlh2cp5Wam9lbvl2czV2cxxAZlh2cp5Wcm9lcvl2czV2c")
        );
        super.sessionFinish();
    }

    @Override
    public boolean shouldCloseMonitor() {
        return LivenessJni.isOnPremiseMode();
    }

    @Override
    public boolean isCrashSwitchOpened() {
        return true;
    }
}
