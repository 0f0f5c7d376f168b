/*
 * Lazily created singleton telemetry tracker for the SDK. It keeps certificate checks on, supplies
 * no pinning key, enables crash collection, triggers uploads at 15 files and takes its HTTP
 * headers from JNI.
 */
package ai.advance.sdk.global.iqa.lib;

import android.content.Context;

import ai.advance.sdk.GuardianSdk;

import aai.telemetry.TelemetryTracker;

import java.util.Map;

public class IqaTelemetry extends TelemetryTracker {

    private IqaTelemetry(Context context) {
        super(context);
    }

    private static volatile IqaTelemetry instance;

    @Override
    public boolean isIgnoreCertificateVerify() {
        return false;
    }

    @Override
    public String getCertPinningPublicKey() {
        return null;
    }

    @Override
    public boolean isCrashSwitchOpened() {
        return true;
    }

    @Override
    public int getMinFilesForUploadTrigger() {
        return 15;
    }

    @Override
    public void sessionFinish() {
        // The finished event is tracked before the superclass handling runs.
        track("session_finished");
        super.sessionFinish();
    }

    @Override
    public Map getHttpHeaders() {
        return JNI.getHttpHeaders();
    }

    public static IqaTelemetry getInstance() {
        if (instance == null) {
            synchronized (IqaTelemetry.class) {
                if (instance == null) {
                    // The volatile field and the second null check inside the lock keep racing
                    // threads to one instance. The instance takes GuardianSdk's application
                    // context at this first call.
                    instance = new IqaTelemetry(GuardianSdk.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
