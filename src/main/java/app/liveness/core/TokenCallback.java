/*
 * Receives pass flag, error code and message for a check and a verify step, the two token results,
 * a cancel notice and a completion notice.
 */
package app.liveness.core;

import aai.security.AliFGTokenResult;
import aai.security.DVTokenResult;

public interface TokenCallback {
    void onCheckResult(boolean pass, int errorCode, String errorMsg);
    void onCancel2();
    void onFaceGuardToken(final AliFGTokenResult result);
    void onDvToken(final DVTokenResult result);
    void onVerifyResult(boolean pass, int errorCode, String errorMsg);
    void onComplete();
}
