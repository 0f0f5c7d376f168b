// Stand-in for the liveness vendor SDK's detection view (the vendor library is native and its camera is a device).
// It draws the oval the app colours; starting a detection reports why the detector can't start here.
package app.liveness.view;

import aai.liveness.configs.LivenessConfig;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import app.liveness.core.FailureCode;
import app.liveness.core.LivenessSdk;
import app.liveness.detector.DetectorListener;
import app.liveness3.LivenessJni;
import camera.CameraHelper;

public class BaseLivenessView extends FrameLayout {

    public interface OnGetLivenessFlowCallback {
        void onFaceVisible(boolean visible);
    }

    private final Paint ovalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float ovalScale = 1f;
    private DetectorListener detectorListener;
    private OnGetLivenessFlowCallback flowCallback;
    private ValueAnimator animator;

    public BaseLivenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        ovalPaint.setStyle(Paint.Style.STROKE);
        ovalPaint.setStrokeWidth(6f);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(3f);
    }

    public void setOvalColor(int color) {
        ovalPaint.setColor(color);
        invalidate();
    }

    public void setDashedEllipseColor(int color) {
        dashPaint.setColor(color);
        invalidate();
    }

    public void setOnGetLivenessFlowCallback(OnGetLivenessFlowCallback callback) {
        this.flowCallback = callback;
    }

    public void playEllipseAnimation(TimeInterpolator interpolator, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0.9f, 1f);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            ovalScale = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * The detector needs the native library and a camera; without them the start fails as the SDK
     * reports it.
     */
    public void startDetection(LivenessConfig config, DetectorListener listener) {
        this.detectorListener = listener;
        listener.onDetectorInitStart();
        if (!LivenessJni.isLibraryLoaded()) {
            listener.onDetectorInitComplete(false, FailureCode.LOAD_JNI_FAILED.name(), "liveness library not loaded");
        } else if (CameraHelper.findCamera(LivenessSdk.getCameraId()) == null) {
            listener.onDetectorInitComplete(false, FailureCode.DEVICE_NOT_SUPPORT.name(), "no camera");
        } else {
            listener.onDetectorInitComplete(false, FailureCode.CAMERA_OPEN_FAILED.name(), "camera preview not available");
        }
        if (flowCallback != null) {
            flowCallback.onFaceVisible(false);
        }
    }

    public void stopDetection() {
        detectorListener = null;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() * 0.7f * ovalScale;
        float h = getHeight() * 0.5f * ovalScale;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        canvas.drawOval(oval, dashPaint);
        canvas.drawOval(oval, ovalPaint);
    }
}
