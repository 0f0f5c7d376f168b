/*
 * A camera view that picks a preview size for liveness detection, resizes itself to match that
 * size's aspect ratio, and records telemetry around camera start, restart, size choice and each
 * detection session. choosePreviewSize calls getCandidateSizes, which fills the previewSizes,
 * videoSizes and mergedSizes fields. buildPreviewSizeEvent reads those fields when the tracked
 * event is built. startDetection reads the previous session's span name, result and ids before
 * startTelemetrySession clears the cached results and before the new config is installed. It then
 * creates a LivenessSession bound to this view and the new span. stopDetection releases the
 * camera, the handler and the session in that order.
 */
package quarorex.views;

import app.liveness3.LivenessJni;

import aai.liveness.configs.LivenessConfig;
import aai.telemetry.PluginConfig;
import aai.telemetry.enums.PluginPlatform;

import ai.advance.common.camera.BaseCameraView;
import ai.advance.event.EventTracker2;
import ai.advance.sdk.GuardianSdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import camera.DeviceInfo2;
import camera.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.liveness.core.DetectResults;
import app.liveness.core.LivenessListener;
import app.liveness.core.LivenessSdk;
import app.liveness.core.LivenessSession;
import app.liveness.core.LivenessSettings;
import app.liveness.core.RequestType2;
import app.liveness.core.TelemetryReporter;

import org.json.JSONArray;

public class DetectionCameraView extends BaseCameraView {

    /**
     * Main-looper handler created on each startDetection call; stopDetection removes its pending
     * callbacks and drops it.
     */
    private Handler handler;
    /**
     * Span returned by sessionStart in startTelemetrySession; it is handed to the LivenessSession.
     */
    private TelemetrySpan telemetrySpan;
    private LivenessSession sessionCtrlFlow;
    /**
     * Filled by getCandidateSizes and read only for telemetry; null until choosePreviewSize first
     * runs. videoSizes is left unchanged when video recording is switched off.
     */
    List previewSizes;
    List videoSizes;
    /**
     * The exact list choosePreviewSize searched, so telemetry shows which sizes were considered.
     */
    List mergedSizes;

    public DetectionCameraView(Context context) {
        this(context, null);
    }


    public DetectionCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The label is the GuardianSdk user id, or a fixed string when that id is empty.
     */
    private static TelemetryEvent buildUserIdEvent() {
        return new TelemetryEvent.Builder(
                LivenessJni.OOOOoooOOOOOO00(("=8mZul2XyV2c19FZulmYx8mZul2XyV2c19FZulmY"))
        ).putLabel(
                TextUtils.isEmpty(GuardianSdk.getUserId())
                        ? LivenessJni.OOOOoooOOOOOO00(("==gclNXdfRmbpJ2X09mbxxgclNXdfRmcpJ2X09mc")) : GuardianSdk.getUserId()
        ).build();
    }

    private static TelemetryEvent buildRestartCameraEvent(int i) {
        return new TelemetryEvent.Builder(
                LivenessJni.OOOOoooOOOOOO00(("kVGbsF2YfFmcl1WYj9FdyFGdzVmckVGcsF2YfFmcl1WYj9FdyFGdzVmc"))
        ).putLabel(i).build();
    }

    private static TelemetryEvent buildStartCameraEvent(int i) {
        return new TelemetryEvent.Builder(
                LivenessJni.OOOOoooOOOOOO00(("kVGbsF2YfFmcl1WYj9lblB3bkVGcsF2YfFmcl1WYj9lclB3c"))
        ).putLabel(i).build();
    }

    private TelemetryEvent buildPreviewSizeEvent(Camera.Size size, String str) {
        return new TelemetryEvent.Builder(
                LivenessJni.OOOOoooOOOOOO00(("==AZlh2cp5Wam9FdjVGblN3XlpXaz91dllmdlJHcxxAZlh2cp5Wcm9FdjVGclN3XlpXcz91dllmdlJHc"))
        ).putLabel(
                size.width + LivenessJni.OOOOoooOOOOOO00(("==gKxxgK")) + size.height
        ).setCode(
                str
        ).put(
                LivenessJni.OOOOoooOOOOOO00(("==AdzlGbfVmepN3X3VWa2Vmcw9Fdy9GcwV3cxxAdzlGcfVmepN3X3VWc2Vmcw9Fdy9GcwV3c")),
                      toJsonArray(getSupportedPreviewSizeList())
        ).put(
                LivenessJni.OOOOoooOOOOOO00(("=Q3cpx2XlpXaz91blRWa29Fdy9GcwV3cxQ3cpx2XlpXcz91clRWc29Fdy9GcwV3c")),
                      toJsonArray(getSupportedVideoSizeSizeList())
        ).put(
                LivenessJni.OOOOoooOOOOOO00(("==AdzlGbfVmepN3XkV2ZyVWbxxAdzlGcfVmepN3XkV2ZyVWc")),
                      toJsonArray(getMergedVideoSizeSizeList())
        ).build();
    }

    /**
     * Describes the session that ran before this startDetection call. The label picks one of two
     * strings depending on whether a previous span name exists.
     */
    private static TelemetryEvent buildLastSessionEvent(String str, String str2, String str3, String str4) {
        TelemetryEvent.Builder label = new TelemetryEvent.Builder(
                LivenessJni.OOOOoooOOOOOO00(("==wbm5Waf52bpN3clN3XlJHcxxwcm5Wcf52cpN3clN3XlJHc"))
        ).put(
                LivenessJni.OOOOoooOOOOOO00(("=QWaf52bpN3clN3XlJHcxQWcf52cpN3clN3XlJHc")), str
        ).put(
                LivenessJni.OOOOoooOOOOOO00(("kl2XzNXZuVmdpx2XlJHckl2XzNXZuVmdpx2XlJHc")), str2
        ).put(
                LivenessJni.OOOOoooOOOOOO00(("==AZp9VZyVHdh52ZpN3XlJHcxxAZp9VZyVHdh52ZpN3XlJHc")), str3
        ).putLabel(
                LivenessJni.OOOOoooOOOOOO00(TextUtils.isEmpty(str)
                        ? ("=42bpN3clN3XlJHcf9mbx42cpN3clN3XlJHcf9mc") : ("u9WazNXZz9VZyB3XzFGau9WczNXZz9VZyB3XzFGc"))
        );
        // With no previous span there is nothing to report a result for, so the code is cleared.
        // Otherwise DetectResults.isSuccess() is read again when the event is built, and "SUCCESS"
        // replaces the passed error code.
        if (TextUtils.isEmpty(str)) {
            str4 = null;
        } else if (DetectResults.isSuccess()) {
            str4 = "SUCCESS";
        }
        return label.setCode(str4).build();
    }

    // Preview sizes, narrowed to those also usable for video when recording is on
    private List getCandidateSizes(Camera.Parameters parameters) {
        List supportedVideoSizes;
        List supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        // Cached for telemetry whether or not the list is narrowed below.
        this.previewSizes = supportedPreviewSizes;
        if (!LivenessSettings.getConfig().isVideoRecordSwitchOpened()) {
            return supportedPreviewSizes;
        }
        supportedVideoSizes = parameters.getSupportedVideoSizes();
        this.videoSizes = supportedVideoSizes;
        // Android returns null here when the camera has no separate video sizes. In that case, or
        // with an empty list, every preview size stays a candidate.
        if (supportedVideoSizes == null || supportedVideoSizes.isEmpty()) {
            return supportedPreviewSizes;
        }
        ArrayList arrayList = new ArrayList();
        for (Camera.Size size : (List<Camera.Size>) previewSizes) {
            // Camera.Size.equals compares width and height, so this keeps the sizes present in
            // both lists.
            if (this.videoSizes.contains(size)) {
                arrayList.add(size);
            }
        }
        // Example: preview sizes {1280x720, 640x480} and video sizes {640x480} give [640x480]. An
        // empty result falls back to all preview sizes.
        return arrayList.isEmpty() ? supportedPreviewSizes : arrayList;

    }

    /**
     * Carries the raw platform string that failed to parse as a PluginPlatform.
     */
    private static TelemetryEvent buildPlatformErrorEvent() {
        return new TelemetryEvent.Builder(
                LivenessJni.OOOOoooOOOOOO00(("==AZlRncvBHc1N3X09mbf1mcvZGdhxGcxxAZlRncvBHc1N3X09mcf1mcvZGdhxGc"))
        ).setLabel(
                LivenessJni.getPluginPlatform()
        ).build();
    }

    /**
     * Clears cached detection results, binds the device id, and opens a new telemetry span whose
     * reference is kept in telemetrySpan.
     */
    private void startTelemetrySession() {
        DetectResults.clearCache();
        String b = DeviceInfo2.getDeviceId();
        LivenessJni.bindDeviceId(b);
        PluginPlatform pluginPlatform = null;
        try {
            // valueOf throws for an unknown or null name. That case is tracked and the span falls
            // back to PluginPlatform.Standard.
            pluginPlatform = PluginPlatform.valueOf(LivenessJni.getPluginPlatform());
        } catch (Exception e) {
            TelemetryReporter.getInstance().track(() -> buildPlatformErrorEvent());
        }
        this.telemetrySpan = TelemetryReporter.getInstance().sessionStart(
                new PluginConfig.Builder()
                        .setEnabled(LivenessJni.isTelemetryEnabled())
                        .setExtra(LivenessJni.O0OO0oOo0o0o000(RequestType2.CRASH.name()))
                        .setSessionId(LivenessJni.O0OO0oOo0o0o000(RequestType2.SHENCE.name()))
                        .setTag(LivenessJni.O0OO0oOo0o0o000(RequestType2.LOG.name()))
                        .setRemark(LivenessJni.O0OO0oOo0o0o000(RequestType2.MIXED_EVENT.name()))
                        .setSign(b)
                        .setPlatform(pluginPlatform == null ? PluginPlatform.Standard : pluginPlatform)
                        .setDeviceId(EventTracker2.getDeviceId(getContext()))
                        .setAppId(LivenessJni.OOOOoooOOOOOO00(("O9USUNURUVERfN1UF5URWlETO9USUNURUVERfN1UF5URWlET")))
                        .setBizType(LivenessSdk.getSDKVersion())
                        .setToken(LivenessJni.getTokenValue())
                        .setVersion(GuardianSdk.getUserId())
                        .build()
        );
    }

    @Override
    public void startCamera(int i, BaseCameraView.CameraStateListener cameraStateListener) {
        // The start event is queued before the base class opens the camera, so it is recorded even
        // if the open fails.
        TelemetryReporter.getInstance().track(() -> buildStartCameraEvent(i));
        super.startCamera(i, cameraStateListener);
    }

    @Override
    protected void adjustViewSize(Camera.Size size) {
        if (size == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        int i = (int) (viewWidth * ((float) size.width / size.height));
        // Returning here avoids a layout pass when the height already matches.
        if (i == viewHeight) {
            return;
        }
        marginLayoutParams.width = viewWidth;
        marginLayoutParams.height = i;
        marginLayoutParams.topMargin = (-(i - viewWidth)) / 2;
        setLayoutParams(marginLayoutParams);
    }

    @Override
    public void restartCamera(int i) {
        try {
            TelemetryReporter.getInstance().track(() -> buildRestartCameraEvent(i));
            super.restartCamera(i);
        } catch (Exception e) {
            TelemetryReporter.getInstance().warning(e);
        }
    }

    @Override
    protected void updateTransform() {
        if (previewSize == null) {
            return;
        }
        float f = previewSize.height;
        float f2 = previewSize.width;
        RectF rectF = new RectF(0.0f, 0.0f, f, f2);
        RectF rectF2 = new RectF(0.0f, 0.0f, f, f2);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.FILL);
        setTransform(matrix);
        this.scaleFactorX = 1.0f;
        this.scaleFactorY = 1.0f;
    }

    /**
     * Each size becomes a string of width, separator and height. A null list yields an empty
     * array, so telemetry events can be built before sizes are known.
     */
    public JSONArray toJsonArray(List list) {
        JSONArray jSONArray = new JSONArray();
        if (list == null) {
            return jSONArray;
        }
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            Camera.Size size = (Camera.Size) it2.next();
            jSONArray.put(size.width + LivenessJni.OOOOoooOOOOOO00(("==gKxxgK")) + size.height);
        }
        return jSONArray;
    }

    /**
     * Starts a new telemetry span and detection session.
     */
    public void startDetection(LivenessConfig livenessConfig, LivenessListener livenessListener) {
        // The previous span name, result, liveness id and signature id must be read before
        // startTelemetrySession clears DetectResults and setConfig replaces the config.
        TelemetrySpan currentSession = TelemetryReporter.getInstance().getCurrentSession();
        String spanName = currentSession == null ? "" : currentSession.getSpanName();
        String errorCode = DetectResults.isSuccess() ? "SUCCESS" : DetectResults.getErrorCode();
        String livenessId = DetectResults.getLivenessId();
        String signatureId = LivenessSettings.getConfig().getSignatureId();
        startTelemetrySession();
        LivenessSettings.setConfig(livenessConfig);
        if (TextUtils.isEmpty(GuardianSdk.getUserId())) {
            Logger2.log(LivenessJni.OOOOoooOOOOOO00(("ucmbvJ3dgMXZvdGIn5WaoRXZt92cg4WZodHIyVGa0V2ZvRHIn9GbgUGa0ByZ1JWZkBibhNGIldHI0FGa0BybzBCZpBiclNXdgUGa0BCZulmYg8GdgQ2boRXZtBycphGdgwGbhNGI19WegQXYoRHIk5WZt12bjVmcgkHbn52byR3cgU2dgwCZvhGdl1GIpgiclNXVk5Wai5ySENlbvlGdjVGdlR0czVmblZXaMBSZoRHIkVGbsF2YgQ3JuVmdhhGI19WWucmcvJ3dgMXZvdGIn5WcoRXZt92cg4WZodHIyVGc0V2ZvRHIn9GcgUGc0ByZ1JWZkBichNGIldHI0FGc0ByczBCZpBiclNXdgUGc0BCZulmYg8GdgQ2coRXZtBycphGdgwGchNGI19WegQXYoRHIk5WZt12cjVmcgkHcn52cyR3cgU2dgwCZvhGdl1GIpgiclNXVk5Wci5ySENlcvlGdjVGdlR0czVmclZXcMBSZoRHIkVGcsF2YgQ3JuVmdhhGI19WW")));
        }
        TelemetryReporter.getInstance().track(() -> buildUserIdEvent());
        TelemetryReporter.getInstance().track(
                () -> buildLastSessionEvent(spanName, livenessId, signatureId, errorCode)
        );
        this.handler = new android.os.Handler(Looper.getMainLooper());
        // The cast requires this view's context to be an Activity. verifyFrame is called on the
        // new session right after it is created.
        this.sessionCtrlFlow = new LivenessSession((Activity) getContext(), this, this.telemetrySpan, livenessListener);
        this.sessionCtrlFlow.verifyFrame();
    }

    /**
     * Can be called repeatedly or before startDetection, because the handler and session are
     * null-checked.
     */
    public void stopDetection() {
        stopPreview();
        releaseCamera();
        if (this.handler != null) {
            // Callbacks are removed both before and after the session stops, so anything posted
            // while the session stops is also dropped.
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.sessionCtrlFlow != null) {
            this.sessionCtrlFlow.stopDetection();
            this.sessionCtrlFlow = null;
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    /**
     * Null before startDetection and after stopDetection.
     */
    LivenessSession getDetector() {
        return this.sessionCtrlFlow;
    }

    /**
     * These getters return the fields directly; each may be null before choosePreviewSize runs.
     */
    public List<Camera.Size> getMergedVideoSizeSizeList() {
        return mergedSizes;
    }

    public List<Camera.Size> getSupportedPreviewSizeList() {
        return previewSizes;
    }

    public List<Camera.Size> getSupportedVideoSizeSizeList() {
        return videoSizes;
    }

    @Override
    public void onPreviewFrame(byte[] bArr, Camera camera) {
        super.onPreviewFrame(bArr, camera);
        // The tick follows the base class's frame handling for every preview frame.
        LivenessJni.onFrameTick();
    }

    @Override
    protected Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        List candidates = getCandidateSizes(parameters);
        mergedSizes = candidates;
        Camera.Size size = null;
        String str = null;
        String str2 = null;
        // First choice: a landscape size with an aspect ratio of about 1.3
        for (int i = 0; i < candidates.size(); i = i + 1) {
            Camera.Size size2 = (Camera.Size) mergedSizes.get(i);
            // Requires landscape orientation, a height of at least the configured result picture
            // size, and a ratio within 0.1 of 1.3. Example: 1280x960 has ratio 1.333 and passes;
            // 1280x720 has ratio 1.778 and fails.
            if (size2.width >= size2.height && size2.height >= LivenessSettings.getConfig().getResultPictureSize() && Math.abs(((float) size2.width / size2.height) - 1.3f) <= 0.1f) {
                size = size2;
                str2 = LivenessJni.OOOOoooOOOOOO00(("z4SMf9Wa0Fmcz4SMf9Wc0Fmc"));
                break;
            }
        }
        // Second choice: a landscape size that is close to square
        if (size == null) {
            int i2 = 0;
            while (true) {
                if (i2 >= mergedSizes.size()) {
                    break;
                }
                Camera.Size size3 = (Camera.Size) mergedSizes.get(i2);
                // Example: 960x960 passes here. 1056x864 has ratio 1.222, which is not within 0.2
                // of 1.0, so it fails.
                if (size3.width >= size3.height && size3.height >= LivenessSettings.getConfig().getResultPictureSize() && Math.abs(((float) size3.width / size3.height) - 1.0f) < 0.2f) {
                    size = size3;
                    str2 = LivenessJni.OOOOoooOOOOOO00(("w4SMf9Wa0Fmcw4SMf9Wc0Fmc"));
                    break;
                }
                i2 = i2 + 1;
            }
        }
        if (size == null) {
            // No size met either rule, so the first candidate is used with a distinct tag.
            size = (Camera.Size) mergedSizes.get(0);
            str = LivenessJni.OOOOoooOOOOOO00(("=ADdsVXYmVGZxADdsVXYmVGZ"));
        } else {
            str = str2;
        }
        // Copied into final locals so the deferred telemetry lambda can capture them.
        Camera.Size selectedSize = size;
        String selectedTag = str;
        TelemetryReporter.getInstance().track(() -> buildPreviewSizeEvent(selectedSize, selectedTag));
        // The view is resized to the chosen size before the base class applies it.
        adjustViewSize(size);
        return size;
    }

    @Override
    protected int getPreviewWidth(Camera.Size size) {
        // Width and height are swapped when the view is not in landscape.
        return isLandscape() ? size.width : size.height;
    }

    @Override
    protected int getPreviewHeight(Camera.Size size) {
        return isLandscape() ? size.height : size.width;
    }
}
