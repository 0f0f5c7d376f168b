/*
 * Lets a caller follow one detection run, from request building and sending to back-image
 * collection timing, upload states and the final result.
 */
package app.liveness.core;

import android.util.Pair;

import network.RequestResult;

public interface DetectionCallback {
    public void onDetectBegin();

    public void onRequestBuilt();

    public void onSendStart();

    public void onBackCollectBegin();

    public void onBackCollectEnd(int duration);

    public void onDetectResult(Pair<RequestResult, Integer> result, int code);

    public void onUploadState(UploadState state);

}
