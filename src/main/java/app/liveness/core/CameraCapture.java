/*
 * Records camera preview into a video file through a VideoSession and reports what happened both
 * to a ResultCallback and to TelemetryReporter. onPreviewFrame works out a rotation from the
 * camera facing and orientation, then sets the frame size and starts recording to a path in the
 * app files directory that carries the current time. After a start attempt it passes the started
 * flag and a JSON of size, rotation and duration values to the callback. onImageData feeds frames
 * to the session only while it records. finishCapture stops the session and delivers its record
 * info, and release runs finishCapture after the base release.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.telemetry.ThrowableFormatter;

import ai.advance.common.camera.CameraFrame;

import android.content.Context;
import android.hardware.Camera;

import java.io.File;

import org.json.JSONObject;

import app.telemetry.TelemetryEvent;

public class CameraCapture extends TokenFetcherBase {

    /**
     * The one recording session for this object; onImageData, onPreviewFrame and finishCapture
     * each check its state before they act.
     */
    final VideoSession camera;
    private final ResultCallback callback;

    public CameraCapture(final Context context, final ResultCallback callback) {
        super(context);
        camera = new VideoSession();
        this.callback = callback;
    }

    /**
     * Each frame gets the current wall-clock time and goes to the session only while it reports
     * recording; otherwise the frame is dropped.
     */
    public void onImageData(byte[] bytes) {
        if (camera.isRecording()) {
            camera.setFrameListener(new CameraFrame(bytes, System.currentTimeMillis()));
        }
    }

    public void onPreviewFrame(Camera.Size mCameraSize, boolean mIsFrontFacing, int mLastOrientation) {
        // The status event is tracked on every call, before the allowed check, so it is logged
        // even when no recording starts.
        TelemetryReporter.getInstance().track(() -> buildStatusResult());
        if (!camera.isRecordingAllowed()) {
            return;
        }
        // Front-facing subtracts the orientation from 360 and back-facing from 180; for example
        // back-facing at 270 gives -90, which the next step turns into 270, and front-facing at 90
        // gives 270.
        int rotation = 0;
        if (mIsFrontFacing) {
            rotation  = (360 - mLastOrientation);
        } else {
            rotation = (180 - mLastOrientation);
        }
        if (rotation < 0) {
            rotation += 360;
        }
        // Front-facing at orientation 0 gives 360, which is folded to 0 so the same angle is never
        // reported two ways.
        if (rotation == 360) {
            rotation = 0;
        }

        try {
            // Frame size and rotation are set before startRecording, and the same values go into
            // the JSON handed to the callback.
            camera.setFrameSize(mCameraSize.width, mCameraSize.height, rotation);
            String videoPath = context.getFilesDir() + File.separator + LivenessJni.OOOOoooOOOOOO00("==wXzNXZuVmdpx2XpFWYxxwXzNXZuVmdpx2XpFWY") + System.currentTimeMillis() + LivenessJni.OOOOoooOOOOOO00("==ANw1mLxxANw1mL");
            boolean started = camera.startRecording(videoPath);
            JSONObject videoInfo = new JSONObject();
            videoInfo.put(LivenessJni.OOOOoooOOOOOO00("=gGdkl2dxgGdkl2d"), mCameraSize.width);
            videoInfo.put(LivenessJni.OOOOoooOOOOOO00("0h2ZpVGa0h2ZpVGc"), mCameraSize.height);
            videoInfo.put(LivenessJni.OOOOoooOOOOOO00("=42bpRXY09mcx42cpRXY09mc"), rotation);
            videoInfo.put(LivenessJni.OOOOoooOOOOOO00("=QXYtJ3bGJ3bs92YxQXYtJ3cGJ3cs92Y"), camera.getCurrentDuration());
            videoInfo.put(LivenessJni.OOOOoooOOOOOO00("zRmbvNWZT9WZklmVkJ3bjVmU4FWbzRmcvNWZT9WZklmVkJ3cjVmU4FWc"), camera.getMaxRecordSeconds());
            callback.onResultWithStatus(started, videoInfo);
            TelemetryReporter.getInstance().track(() -> buildSuccessResult(started, videoInfo));
        } catch (final Exception e) {
            TelemetryReporter.getInstance().track(() -> buildErrorResult(e));
            reportError(e);
        }
    }

    private TelemetryEvent buildStatusResult() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==wcnlmZu92YfJXZkJ3bjVmcf9WZklmdxxwcnlmZu92YfJXZkJ3cjVmcf9WZklmd"))
                               .putLabel(LivenessJni.OOOOoooOOOOOO00(camera.isRecordingAllowed()
                                            ? "==AZl5WZw92XoNGdpd3cfJXZkJ3bjVmcf9WZklmdxxAZl5WZw92XoNGdpd3cfJXZkJ3cjVmcf9WZklmd"
                                            : "==AZlN3bsN2XoNGdpd3cfJXZkJ3bjVmcf9WZklmdxxAZlN3csN2XoNGdpd3cfJXZkJ3cjVmcf9WZklmd"))
                               .build();
    }
    private static TelemetryEvent buildSuccessResult(boolean started, JSONObject videoInfo) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=8mZul2X0xWdzVmcfRnchR3cfJXZkJ3bjVmcf9WZklmdx8mZul2X0xWdzVmcfRnchR3cfJXZkJ3cjVmcf9WZklmd"))
                                 .putLabel(LivenessJni.OOOOoooOOOOOO00(started
                                                   ? "==AZlV2YjV3cfRnchR3cfJXZkJ3bjVmcf9WZklmdxxAZlV2YjV3cfRnchR3cfJXZkJ3cjVmcf9WZklmd"
                                                   : "kVGbpFmZfRnchR3cfJXZkJ3bjVmcf9WZklmdkVGcpFmZfRnchR3cfJXZkJ3cjVmcf9WZklmd"))
                                 .putMessage(String.valueOf(videoInfo))
                                 .build();
    }

    private static TelemetryEvent buildErrorResult(Exception e) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=8mZul2X0xWdzVmcfRnchR3cfJXZkJ3bjVmcf9WZklmdx8mZul2X0xWdzVmcfRnchR3cfJXZkJ3cjVmcf9WZklmd"))
                                 .putLabel(LivenessJni.OOOOoooOOOOOO00("=I3byJXZfRnchR3cfJXZkJ3bjVmcf9WZklmdxI3cyJXZfRnchR3cfJXZkJ3cjVmcf9WZklmd"))
                                 .putMessage(aai.telemetry.ThrowableFormatter.getStackTrace(e))
                                 .build();
    }

    public void finishCapture() {
        // stop recording and hand the record info to the callback
        if (camera.isRecordingAllowed()) {
            // A failed stop does not skip delivery: the record info is still read and passed to
            // onResult, and only the telemetry label shows the failure.
            boolean succeeded = true;
            try {
                camera.stopRecording();
            } catch (final Exception e) {
                succeeded = false;
                reportError(e);
            }
            JSONObject result = camera.getRecordInfo();
            // succeeded is reassigned in the catch, so it is copied into an effectively final
            // local that the lambda can capture.
            boolean stopped = succeeded;
            TelemetryReporter.getInstance().track(() -> buildResultEntry(result, stopped));
            callback.onResult(result);
        }
    }

    private static TelemetryEvent buildResultEntry(JSONObject result, boolean stopped) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZlBHcvR3cfJXZkJ3bjVmcf9WZklmdxxAZlBHcvR3cfJXZkJ3cjVmcf9WZklmd"))
                                 .putMessage(String.valueOf(result))
                                 .putLabel(LivenessJni.OOOOoooOOOOOO00(stopped
                                                   ? "kVWZjNWdz9FZlBHcvR3cfJXZkJ3bjVmcf9WZklmdkVWZjNWdz9FZlBHcvR3cfJXZkJ3cjVmcf9WZklmd"
                                                   : "=QWZslWYm9FZlBHcvR3cfJXZkJ3bjVmcf9WZklmdxQWZslWYm9FZlBHcvR3cfJXZkJ3cjVmcf9WZklmd"))
                                 .build();
    }

    @Override
    public void release() {
        // The base release runs first, then any allowed recording is stopped and its info
        // delivered.
        super.release();
        finishCapture();
    }
}
