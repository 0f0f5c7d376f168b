/*
 * A FrameLayout that hosts a camera preview and an overlay image and passes its public calls on to
 * a GlobalIQAViewController it owns; most of those calls first log an action name. The view stays
 * invisible until a detection starts, and a tap anywhere on it stops the run through the
 * controller. Both children are measured and laid out larger than the view by padding ratios read
 * from native code, so they overflow every edge by the same amount. Scan detection wraps the
 * caller's callback so that the final result is held back until the camera-open outcome has also
 * arrived.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.callback.DetectionCallback;
import ai.advance.sdk.global.iqa.lib.callback.PhotoCaptureCallback;
import ai.advance.sdk.global.iqa.lib.callback.ResultCallback;
import ai.advance.sdk.global.iqa.lib.callback.ScanCallback;
import ai.advance.sdk.global.iqa.lib.callback.TakePhotoCallback;
import ai.advance.sdk.global.iqa.lib.camera.DeviceUtil;
import ai.advance.sdk.global.iqa.lib.code.ErrorCode;
import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode;
import ai.advance.sdk.global.iqa.lib.result.CaptureResult;
import ai.advance.sdk.global.iqa.lib.result.WarningEvent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GlobalIQAView extends FrameLayout {
    /**
     * The view creates both children in the constructor and they are never replaced; the measure
     * and layout passes find them by type.
     */
    final CameraView2 previewView;
    final ImageView overlayImage;
    /**
     * Copied into each config or options object when a detection starts, so changing it affects
     * only later runs.
     */
    private String pageId;
    private final GlobalIQAViewController controller;

    public GlobalIQAView(Context context, AttributeSet attrs) {
        super(context, attrs);

        previewView = new CameraView2(context);
        this.addView(previewView);
        // Hidden until detectWithPhotoCapture or detectWithScan makes it visible.
        setVisibility(INVISIBLE);

        overlayImage = new ImageView(context);
        this.addView(overlayImage);

        pageId = DeviceUtil.generatePageId();
        controller = new GlobalIQAViewController(this);

        // A click anywhere on the view, including over the preview, ends the run as a user stop.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.stopByUser();
            }
        });
    }

    void logAction(String action) {
        logMessage(action, null);
    }

    void logMessage(String action, String ext) {
        LogUtils.trackFunctionCalled(action, "GlobalIQAView", ext);
    }

    /**
     * Calls the controller's destroy; stopCamera below is the method that calls the controller's
     * stopDetection.
     */
    public void stopDetection() {
        controller.destroy();
    }

    public void onNotUsePhoto() {
        logAction("notUsePhoto");
        controller.skipPhotoCapture();
    }

    /**
     * Synchronized on the view so two detection starts cannot interleave their setup; it writes
     * pageId into the caller's config and returns the controller's string unchanged.
     */
    public synchronized String detectWithPhotoCapture(CardConfig cardConfig, final PhotoCaptureCallback callback) {
        setVisibility(VISIBLE);
        cardConfig.pageId = pageId;
        logAction("startDetectionWithPhotoCapture");
        return controller.startPhotoCapture(cardConfig, callback);
    }

    public synchronized String detectWithScan(ScanOptions scanOptions, final DetectionCallback callback) {
        setVisibility(VISIBLE);
        scanOptions.pageId = pageId;
        logAction("startDetectionWithScan");
        // The anonymous callback passes progress, start, error, stop, warning and capture events
        // straight through, but holds onResult until onCameraOpened has also been called.
        return controller.startScanDetection(scanOptions, new ScanCallback() {
            volatile boolean ready = false;
            volatile boolean success = false;
            volatile boolean resultReceived = false;
            // Written by onResult and read only inside the synchronized finishIfReady.
            WarningEvent result = null;
            volatile boolean finished = false;

            // Delivers the result only once both the camera-open state and the result have arrived
            private synchronized void finishIfReady() {
                // Both onResult and onCameraOpened call this method, so whichever arrives second
                // triggers delivery, in either order; finished makes sure the caller hears the
                // outcome once.
                if (finished || !(ready & resultReceived)) {
                    return;
                }
                finished = true;
                if (success) {
                    callback.onResult(result);
                } else {
                    // If the camera failed to open, any stored result is dropped; the caller gets
                    // a failed WarningEvent and then onError with CAMERA_OPEN_FAILED.
                    callback.onResult(new WarningEvent(false,
                            ErrorCode.CAMERA_OPEN_FAILED.name(), "Camera open failed"));
                    callback.onError(ErrorCode.CAMERA_OPEN_FAILED);
                }
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onError(ErrorCode errorCode) {
                callback.onError(errorCode);
            }

            @Override
            public void onStop() {
                callback.onStop();
            }

            @Override
            public void onResult(WarningEvent warningEvent) {
                resultReceived = true;
                result = warningEvent;
                finishIfReady();
            }

            @Override
            public void onWarning(ImageWarnCode imageWarnCode) {
                callback.onWarning(imageWarnCode);
            }

            @Override
            public void onCaptured(CaptureResult captureResult) {
                callback.onCaptured(captureResult);
            }

            @Override
            public void onCameraOpened(boolean success) {
                // Records the outcome, whether true or false; finishIfReady then decides between
                // the stored result and the failure path.
                ready = true;
                this.success = success;
                finishIfReady();
            }
        });
    }

    public String getPageId() {
        return pageId;
    }

    public void stopCamera() {
        controller.stopDetection();
    }

    public void takePhoto(TakePhotoCallback callback) {
        logAction("takePhoto");
        controller.takePhoto(callback);
    }

    public void usePhoto(ResultCallback callback) {
        logAction("usePhoto");
        controller.usePhoto(callback);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int chilCount = getChildCount();
        for (int i = 0; i < chilCount; i++) {
            View view = this.getChildAt(i);
            if (view instanceof CameraView2) {
                CameraView2 cameraView2 = (CameraView2) view;
                // Each child is placed from minus the padding to the size plus the padding; with a
                // width of 1000 and a ratio of 0.1 the padding is 100, so the child spans -100 to
                // 1100, which matches the 1200 width given in onMeasure.
                int horizontalPadding = (int) ((right - left) * JNI.getHorizontalPaddingRatio());
                int verticalPadding = (int) ((bottom - top) * JNI.getVerticalPaddingRatio());
                // The ratios come from native code each time, so a change there takes effect on
                // the next layout pass.
                cameraView2.layout(-horizontalPadding, -verticalPadding, getMeasuredWidth() + horizontalPadding, getMeasuredHeight() + verticalPadding);
            }
            if (view instanceof ImageView) {
                ImageView overlayImage = (ImageView) view;
                int horizontalPadding = (int) ((right - left) * JNI.getHorizontalPaddingRatio());
                int verticalPadding = (int) ((bottom - top) * JNI.getVerticalPaddingRatio());
                overlayImage.layout(-horizontalPadding, -verticalPadding, getMeasuredWidth() + horizontalPadding, getMeasuredHeight() + verticalPadding);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int chilCount = getChildCount();
        for (int i = 0; i < chilCount; i++) {
            View view = this.getChildAt(i);
            if (view instanceof CameraView2) {
                CameraView2 cameraView2 = (CameraView2) view;
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                // Each child gets an exact size of the available size times one plus twice the
                // ratio, padding on both sides; for example a height of 2000 with a ratio of 0.05
                // gives 2200.
                cameraView2.measure(MeasureSpec.makeMeasureSpec((int) (widthSize * (1 + JNI.getHorizontalPaddingRatio() * 2)), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (heightSize * (1 + JNI.getVerticalPaddingRatio() * 2)), MeasureSpec.EXACTLY));
            }
            if (view instanceof ImageView) {
                ImageView overlayImage = (ImageView) view;
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                overlayImage.measure(MeasureSpec.makeMeasureSpec((int) (widthSize * (1 + JNI.getHorizontalPaddingRatio() * 2)), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (heightSize * (1 + JNI.getVerticalPaddingRatio() * 2)), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setOnSizeChangedListener(SizeChangedListener listener) {
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Passes the given int to the controller's setRequestId.
     */
    public void setVoiceRawId(int requestId) {
        controller.setRequestId(requestId);
    }

    public interface SizeChangedListener {
    }
}
