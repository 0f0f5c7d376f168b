/*
 * Requests two device tokens through one AAIDVID client and reports them through a callback
 * supplied by the caller. Each fetch reads its request id from LivenessJni, invokes one callback
 * method at once, and then starts the client with a listener. That listener forwards init success
 * or failure and the token result to the callback, and saves the token, its code and the current
 * time natively. Throwables raised while setting up a fetch go to reportError, and release
 * detaches both listeners before the base release.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.security.AAIDVID;
import aai.security.AliFGTokenListener;
import aai.security.AliFGTokenResult;
import aai.security.DVTokenListener;
import aai.security.DVTokenResult;

import android.content.Context;

public class TokenFetcher extends TokenFetcherBase {
    private final TokenCallback callback;
    private AAIDVID idvClient;

    public TokenFetcher(Context context, TokenCallback callback) {
        super(context);
        this.callback = callback;

        idvClient = new AAIDVID();
    }

    @Override
    public void release() {
        // Both listeners are removed whichever fetch, if any, was started.
        idvClient.removeDVTokenListener();
        idvClient.removeAliFGTokenListener();

        super.release();
    }

    public void fetchAliFGToken() {
        try {
            String faceGuardRequestId = LivenessJni.getAliFGRequestId();
            // This callback runs before the token request is made, so no token result exists yet
            // when it fires.
            callback.onComplete();

            idvClient.getAliFGToken(faceGuardRequestId, context, new AliFGTokenListener() {

                @Override
                public void onGetFGTokenResult(AliFGTokenResult result) {
                    callback.onFaceGuardToken(result);
                    // The callback sees the result before it is saved natively, and the saved
                    // timestamp is taken when the result arrives.
                    LivenessJni.saveAliDPToken(result.getToken(), result.getCode(), System.currentTimeMillis());
                }

                @Override
                public void onInitClientFailed(String requestId, int code) {
                    // On failure the client's request id is passed on, while success below passes
                    // an empty string in its place.
                    callback.onCheckResult(false, code, requestId);
                }

                @Override
                public void onInitClientSucceed(int code) {
                    callback.onCheckResult(true, code, "");
                }
            });
        } catch (Throwable e) {
            reportError(e);
        }
    }

    public void fetchDVToken() {
        try {
            String dvRequestId = LivenessJni.getDVRequestId();
            // As in fetchAliFGToken, this callback fires before the DV request is made.
            callback.onCancel2();
            idvClient.getDVToken(dvRequestId, context, new DVTokenListener() {

                @Override
                public void onGetDVTokenResult(DVTokenResult result) {
                    callback.onDvToken(result);
                    LivenessJni.OoOoOoo(result.getToken(), result.getCode(), System.currentTimeMillis());
                }

                @Override
                public void onInitClientFailed(String requestId, int code) {
                    callback.onVerifyResult(false, code, requestId);
                }

                @Override
                public void onInitClientSucceed(int code) {
                    callback.onVerifyResult(true, code, "");
                }
            });
        } catch (Throwable e) {
            reportError(e);
        }
    }

}
