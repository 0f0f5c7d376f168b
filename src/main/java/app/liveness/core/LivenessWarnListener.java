/*
 * Listener for warning-code changes, tagged LivenessData and integer progress.
 */
package app.liveness.core;

import aai.liveness.enums.WarnCode;

public interface LivenessWarnListener {
    void onWarnChanged(WarnCode oldWarn, WarnCode newWarn);
    void onDataReady(String tag, LivenessData data);
    void onProgress(int progress);
}
