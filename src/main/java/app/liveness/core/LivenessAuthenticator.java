/*
 * Checks whether liveness detection can run and authorizes the device on a background thread.
 * checkEnvironment runs synchronously: it tests the camera id, the native library and the camera
 * info in that order, and returns the first failure. startAuth starts a thread that either
 * validates a locally stored token or, when none is usable, posts an AUTH_CHECK request whose body
 * the native library builds. Both paths end in parseAuthResponse, where a native verdict decides
 * the result. Failures are recorded in ErrorState, and the outcome reaches the CameraEventListener
 * with the elapsed milliseconds, while the volatile finished and cancelled flags expose the
 * thread's state to other threads.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import camera.DeviceInfo2;
import camera.ErrorFormatter;
import camera.JsonUtil;
import camera.PreferenceUtil;

import network.RequestResult;

import aai.liveness.http.entity.ResultEntity;
import aai.security.AAIDVID;

import ai.advance.common.entity.BaseResultEntity;

import android.content.Context;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Pair;

public class LivenessAuthenticator extends TokenFetcherBase {
    /**
     * Kept for preference reads and writes and for device info collected inside the auth thread.
     */
    private final Context context2;
    /**
     * Passed to TelemetryClient.sendMessage with each AUTH_CHECK request.
     */
    private final TelemetrySpan authConfig;
    /**
     * Only compared with -1 in checkEnvironment; the camera actually queried there comes from
     * LivenessSdk.getCameraId(), not from this field.
     */
    private final int cameraId;
    private final CameraEventListener listener;
    /**
     * Written by the auth thread and read from other threads, hence volatile; it starts false and
     * deliverResult sets it to the success flag of the last delivered result.
     */
    private volatile boolean cancelled = false;
    /**
     * True from the start of the auth thread's run until deliverResult, and false before any run.
     */
    private volatile boolean finished;

    /**
     * Returns a new ResultEntity on each call and also records any failure code in ErrorState, so
     * a caller can read either. The checks stop at the first failure: for example, cameraId -1
     * yields CAMERA_OPEN_FAILED even when the library is also not loaded.
     */
    public ResultEntity checkEnvironment() {
        ResultEntity ResultEntity = new ResultEntity();
        //判断摄像头
        if (cameraId == -1) {
            ErrorState.setErrorCode(FailureCode.CAMERA_OPEN_FAILED);
            ResultEntity.success = false;
            ResultEntity.errorCode = FailureCode.CAMERA_OPEN_FAILED.name();
            ResultEntity.errorMessage = LivenessJni.OOOOoooOOOOOO00("y9mcyVGIhJXZtF2Qy9mcyVGIhJXZtF2Q");
            return ResultEntity;
        }

        boolean libraryLoaded = LivenessJni.isLibraryLoaded();
        // The camera is queried even when the library check below fails, so a failed query can
        // still reach reportError before LOAD_JNI_FAILED is returned.
        Camera.CameraInfo cameraInfo = queryCameraInfo(LivenessSdk.getCameraId());

        boolean canOpenCamera = cameraInfo != null;


        // 先判断库加载情况
        if (!libraryLoaded) {
            ErrorState.setErrorCode(FailureCode.LOAD_JNI_FAILED);
            ResultEntity.success = false;
            ResultEntity.errorCode = FailureCode.LOAD_JNI_FAILED.name();
            ResultEntity.errorMessage = LivenessJni.OOOOoooOOOOOO00("=Q3cphXZgMXagUGbpZGIvNnLgUGa0ByajVGajBSZzFWZsBHLkVGbpFmZgkmbqBCZh9GTxQ3cphXZgMXcgUGcpZGIvNnLgUGc0BycjVGcjBSZzFWZsBHLkVGcpFmZgkmcqBCZh9GT");
            return ResultEntity;
        }


        // 摄像头不可用
        if (!canOpenCamera) {
            ErrorState.setErrorCode(FailureCode.CAMERA_OPEN_FAILED);
            ResultEntity.success = false;
            ResultEntity.errorCode = FailureCode.CAMERA_OPEN_FAILED.name();
            ResultEntity.errorMessage = LivenessJni.OOOOoooOOOOOO00("=4SYyVWbhNGIlhGdgs2Ylh2YgU2chVGbwxCZlxWahZGIvZmbpBSYyVWbhNGI0V2Rx4SYyVWchNGIlhGdgs2Ylh2YgU2chVGcwxCZlxWchZGIvZmcpBSYyVWchNGI0V2R");
            return ResultEntity;
        }


        // On success errorCode and errorMessage are still filled with fixed strings, so callers
        // should test success rather than an empty code.
        ResultEntity.errorCode = LivenessJni.OOOOoooOOOOOO00("==wUTV0QDV1UxxwUTV0QDV1U");
        ResultEntity.errorMessage =  LivenessJni.OOOOoooOOOOOO00("==wczV2YjV3cxxwczV2YjV3c");
        ResultEntity.success = true;

        return ResultEntity;

    }

    /**
     * 查询摄像头
     *
     * @return 摄像头
     */
    private Camera.CameraInfo queryCameraInfo(int cameraId) {
        // The info object is created before the query. A failed query is reported and gives
        // null, which checkEnvironment reports as CAMERA_OPEN_FAILED.
        Camera.CameraInfo cameraInfo = null;
        try {
            cameraInfo = new Camera.CameraInfo();

            Camera.getCameraInfo(cameraId, cameraInfo);

        } catch (Exception e) {
            reportError(e);
            cameraInfo = null;
        }

        return cameraInfo;
    }

    /**
     * The context goes both to the base class and to context2, and authConfig is stored as
     * returned by TelemetrySpan.copyOf rather than as the caller's reference.
     */
    public LivenessAuthenticator(Context context, TelemetrySpan authConfig, int cameraId, CameraEventListener listener) {
        super(context);
        context2 = context;
        this.cameraId = cameraId;
        this.authConfig = TelemetrySpan.copyOf(authConfig);
        this.listener = listener;
    }

    /**
     * Each call starts its own thread, and all threads write the same finished and cancelled
     * flags, so the last thread to finish decides their values.
     */
    public void startAuth() {
        Thread authThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Set before onAuthStart, so a listener that calls isFinished from there sees
                // true.
                finished = true;
                listener.onAuthStart();
                long startTime = System.currentTimeMillis();
                // A stored token that passes native validation counts as a local result, and its
                // text is then parsed below exactly like a server response body.
                String oaidToken = readToken();
                boolean readFromLocal = !TextUtils.isEmpty(oaidToken);
                TelemetryReporter.getInstance().track(() -> buildResultEvent(readFromLocal));
                // The device code saved by an earlier successful parse under this key; it is
                // compared with the new code only for telemetry.
                String code2 = PreferenceUtil.getString(context2, LivenessJni.OOOOoooOOOOOO00("klGZklGZ"));
                BaseResultEntity result;
                if (readFromLocal) {
                    result = parseAuthResponse(oaidToken, code2);
                } else {
                    result = requestWithoutToken(code2);
                }
                // Only failures write ErrorState; a successful run leaves earlier values in place.
                if (!result.success) {
                    ErrorState.setErrorCode(result.errorCode);
                    ErrorState.setErrorMsg(result.errorMessage);
                }
                // Elapsed time is the wall-clock span from the start of run in milliseconds, cast
                // to int.
                deliverResult(result.success, result.errorMessage, (int) (System.currentTimeMillis() - startTime));
            }

            // Builds the request body natively from collected device info and the stored code,
            // sends it as AUTH_CHECK and hands a JSON response to parseAuthResponse; a response
            // body that is not valid JSON is treated as a network failure.
            private ResultEntity requestWithoutToken(String code) {
                String body = LivenessJni.O0OO0oOooo00o(DeviceInfo2.collect(), AAIDVID.buildDeviceInfo(context2, code), code);
                TelemetryReporter.getInstance().track(() -> buildLengthEvent(body));
                Pair<RequestResult, ?> reqResult = TelemetryClient.sendMessage(
                        RequestType2.AUTH_CHECK,
                        body,
                        authConfig);
                TelemetryReporter.getInstance().track(() -> buildTokenResultEvent(reqResult));
                String respBody = reqResult.first.getResponseJson();
                if (!JsonUtil.isValidJson(respBody)) {
                    TelemetryReporter.getInstance().track(() -> buildTokenEvent(reqResult));
                    RequestResult requestResult = reqResult.first;
                    String apiId = requestResult.getTiming().getMessage();
                    // The error code joins AUTH_NETWORK_ERROR, a separator and the timing code of
                    // the request; the message below also appends the timing message, or an empty
                    // string when that message is null.
                    String errorCode = FailureCode.AUTH_NETWORK_ERROR.name()
                            + LivenessJni.OOOOoooOOOOOO00("==wXxxwX") + requestResult.getTiming().getCode();
                    ErrorState.setErrorCode(errorCode);
                    ErrorState.setErrorMsg(FailureCode.AUTH_NETWORK_ERROR.name()
                            + LivenessJni.OOOOoooOOOOOO00("==AKxxAK") + reqResult.first.getTiming().getCode()
                            + LivenessJni.OOOOoooOOOOOO00("==QKxxQK") + (apiId == null ? "" : apiId));
                    ResultEntity response = new ResultEntity();
                    response.success = false;
                    response.errorCode = errorCode;
                    // Read back from ErrorState so the returned entity and ErrorState carry the
                    // same message.
                    response.errorMessage = ErrorState.getErrorMsg();
                    return response;
                }
                return parseAuthResponse(respBody, code);
            }

            // Returns the stored token with a fixed substring removed, or null when native
            // validation rejects it; a null or empty stored token is returned as it is, and run
            // treats both as no token.
            private String readToken() {
                String token = LivenessJni.getStoredToken();
                if (!TextUtils.isEmpty(token)) {
                    token = token.replace(LivenessJni.OOOOoooOOOOOO00("=4GXx4GX"), "");
                    // The token is handed to the native code before isAuthValid is asked, so these
                    // two calls must stay in this order.
                    LivenessJni.O0OO0oOooo00o0(token);
                    if (!LivenessJni.isAuthValid()) {
                        token = null;
                    }
                }
                return token;
            }

            // Only a response whose success is true reaches the native check; a failed server
            // response is returned unchanged. The native int result picks the outcome: -2 and -1
            // map to fixed error codes, 0 keeps the parsed response as a success, and any other
            // value becomes AUTH_PARSE_ERROR.
            private ResultEntity parseAuthResponse(String respBody, String localCode2) {
                ResultEntity response = JsonUtil.fromJson(respBody, ResultEntity.class);
                if (response.success) {
                    int auth = LivenessJni.O0OO0oOooo00o0(respBody);
                    if (auth == -2) {
                        response = new ResultEntity();
                        response.success = false;
                        response.errorCode = LivenessJni.OOOOoooOOOOOO00("=QkTV9kRfR1TO9VRQlFVfN1UF5URWlETxQkTV9kRfR1TO9VRQlFVfN1UF5URWlET");
                        response.errorMessage = LivenessJni.OOOOoooOOOOOO00("uQmb19mZgQ3buBSZwlHdgM3cl5WZ2lGTuQmc19mZgQ3cuBSZwlHdgM3cl5WZ2lGT");
                    } else if (auth == -1) {
                        response = new ResultEntity();
                        response.success = false;
                        response.errorCode = LivenessJni.OOOOoooOOOOOO00("=0UQSFEUf9kTfJ1TSJVRx0UQSFEUf9kTfJ1TSJVR");
                        response.errorMessage = LivenessJni.OOOOoooOOOOOO00("=4CZuV3bmBycyVGdl1WYyFGcgcmbph2Y0FWbg8mTx4CZuV3cmBycyVGdl1WYyFGcgcmcph2Y0FWcg8mT");
                    } else if (auth == 0) {
                        TelemetryReporter.getInstance().track(() -> buildDeviceEvent());
                        // On success the native device code replaces the stored one, so the next
                        // run compares against this value.
                        String code4 = LivenessJni.getDeviceCode();
                        PreferenceUtil.putString(context2, LivenessJni.OOOOoooOOOOOO00("klGZklGZ"), code4);
                        // A mismatch between the stored and new codes only changes the telemetry
                        // label; the result stays successful.
                        boolean available = TextUtils.equals(localCode2, code4);
                        TelemetryReporter.getInstance().track(() -> buildVerifyEvent(available, localCode2, code4));
                        response.success = true;
                        return response;
                    } else {
                        response = new ResultEntity();
                        response.success = false;
                        response.errorCode = FailureCode.AUTH_PARSE_ERROR.name();
                        response.errorMessage = LivenessJni.OOOOoooOOOOOO00("=4icvJnclBSZz52bwNXZyBCa0VXYgU2cyFGUx4icvJnclBSZz52cwNXZyBCc0VXYgU2cyFGU");
                    }
                }
                return response;
            }

            private void deliverResult(boolean success, String message, int elapsed) {
                // finished drops back to false before the listener runs, so isFinished already
                // returns false inside onAuthResult.
                finished = false;
                cancelled = success;
                listener.onAuthResult(success, message, elapsed);
            }

            // Carries the formatted timing error of a request whose response body was not valid
            // JSON.
            private static TelemetryEvent buildTokenEvent(Pair<RequestResult, ?> reqResult) {
                return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=8mZul2Xy9mcyV2X0NXZ1FXZy9Fa0VXYx8mZul2Xy9mcyV2X0NXZ1FXZy9Fc0VXY"))
                        .putMessage(ErrorFormatter.format(reqResult.first.getTiming().getError())).build();
            }

            private static TelemetryEvent buildResultEvent(boolean readFromLocal) {
                return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("vZmbp9VZoNWYj9Fa0VXYvZmcp9VZoNWYj9Fc0VXY"))
                        .putLabel(LivenessJni.OOOOoooOOOOOO00(readFromLocal ? "lh2YhN2XlNXdlh2YhN2XlNXd" : "=IXZ2JXZz9FdzVWdxVmcxIXZ2JXZz9FdzVWdxVmc")).build();
            }

            private static TelemetryEvent buildLengthEvent(String body) {
                // Records the request body together with its length() count.
                return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==wbm5WafFGdhR2X0N3bw9Fa0VXYxxwcm5WcfFGdhR2X0N3cw9Fc0VXY")).putMessage(body).putByteCount(body.length()).build();
            }

            private static TelemetryEvent buildTokenResultEvent(Pair<RequestResult, ?> reqResult) {
                return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("vZmbp9VZz52bwNXZy9Fa0VXYvZmcp9VZz52cwNXZy9Fc0VXY")).putMessage(reqResult.first.getResponseJson()).build();
            }

            private static TelemetryEvent buildDeviceEvent() {
                return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=8mZul2Xz1WYyFGcfxWZk9Wbx8mZul2Xz1WYyFGcfxWZk9Wc")).putMessage(LivenessJni.getDeviceDetails()).build();
            }

            private static TelemetryEvent buildVerifyEvent(boolean equals, String localCode2, String code4) {
                // The label depends on whether the stored and new device codes matched, and both
                // codes are attached as values.
                return new TelemetryEvent.Builder(
                        LivenessJni.OOOOoooOOOOOO00("=8mZul2Xkl2XlNWa2VGZx8mZul2Xkl2XlNWc2VGZ")).putLabel(LivenessJni.OOOOoooOOOOOO00(!equals ? "=QWafV2YpZXZk9lZmlGZxQWcfV2YpZXZk9lZmlGZ" : "=QWafV2YpZXZk9VZtF2cxQWcfV2YpZXZk9VZtF2c"))
                        .put(LivenessJni.OOOOoooOOOOOO00("==AZp9VZjlmdlR2Xkx2bxxAZp9VZjlmdlR2Xkx2c"), localCode2)
                        .put(LivenessJni.OOOOoooOOOOOO00("==AZp9VZjlmdlR2X3VmbxxAZp9VZjlmdlR2X3Vmc"), code4)
                        .build();
            }
        };

        authThread.setName(LivenessJni.OOOOoooOOOOOO00("=QWYlJHaUR3clVXclJFa0VXQxQWYlJHcUR3clVXclJFc0VXQ"));
        authThread.start();
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCancelled() {
        return cancelled;
    }

}
