/*
 * Manages one VideoRecorder for a liveness session. setFrameSize must be called before
 * startRecording, which creates the recorder, applies encoder settings from native JSON, starts
 * writing to the given path and tells the native side the file name. Frames reach the recorder
 * through setFrameListener. stopRecording stops it, keeps its stats in recordInfo and drops it, so
 * a later start creates a new one.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import ai.advance.common.camera.CameraFrame;
import ai.advance.common.recorder_old.VideoRecorder;

import android.os.Build;

import app.telemetry.TelemetryEvent;

import camera.JsonUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoSession {
    private VideoRecorder recorder;
    int frameWidth;
    int frameHeight;
    int frameRate;
    private JSONObject recordInfo;

    /**
     * A configured 0 means 600 seconds, which startRecording passes on as 600000 ms.
     */
    public int getMaxRecordSeconds() {
        int duration = LivenessSettings.getConfig().getMaxRecordVideoSeconds();
        return duration == 0 ? 600 : duration;
    }

    public int getCurrentDuration() {
        if (recorder != null) {
            return recorder.getColorFormat();
        } else {
            return -1;
        }
    }

    public boolean startRecording(String videoPath) throws Exception {
        // Only one recorder exists at a time; a call while one exists returns false and changes
        // nothing.
        if (recorder == null) {
            recorder = new VideoRecorder();
            try {
            // The hint is the value setFrameSize stored in frameRate, which is the camera sensor
            // rotation.
            recorder.setOrientationHint2(frameRate);
            String encodeSettings = LivenessJni.OoOoO000();
            if (JsonUtil.isNotEmpty(encodeSettings)) {
                JSONObject json = new JSONObject(encodeSettings);

                int bitrate = JsonUtil.getInt(json, LivenessJni.OOOOoooOOOOOO00("==QZ0FmU0lmYxxQZ0FmU0lmY"));
                // A value of 0 leaves the recorder's default in place; the same rule holds for
                // frame rate and queue size.
                if (bitrate != 0) {
                    recorder.setBitRate(bitrate);
                }

                // This local variable hides the field of the same name, so the field keeps its
                // value.
                int frameRate = JsonUtil.getInt(json, LivenessJni.OOOOoooOOOOOO00("lRXYSVWbhJnZlRXYSVWchJnZ"));
                if (frameRate != 0) {
                    recorder.setFrameRate(frameRate);
                }

                int queueSize = JsonUtil.getInt(json, LivenessJni.OOOOoooOOOOOO00("lpXaThXYNVWdlVXUlR2bj5WZlpXcThXYNVWdlVXUlR2cj5WZ"));
                if (queueSize != 0) {
                    recorder.setMaxQueueSize(queueSize);
                }

                // 兼容性判断
                JSONArray modelArray = json.optJSONArray(LivenessJni.OOOOoooOOOOOO00("==AdzlGTsVGZv1UZjlmdlRUOxI3bs92YxxAdzlGTsVGZv1UZjlmdlRUOxI3cs92Y"));
                if (modelArray != null) {
                    for (int i = 0; i < modelArray.length(); i++) {
                        // Each listed model that matches the device sets rotation 19 and tracks a
                        // model event.
                        if (android.os.Build.MODEL.equals(modelArray.getString(i))) {
                            recorder.setRotation(19);
                            TelemetryReporter.getInstance().track(() -> buildModelEvent());
                        }
                    }
                }
            }
            File file = new File(videoPath);
            // The length limit is given in milliseconds, so seconds are multiplied by 1000.
            recorder.startRecording(frameWidth, frameHeight, getMaxRecordSeconds() * 1000, file);
            // Only the file name, not the full path, is passed to the native side.
            LivenessJni.O0oo0oO0o0o0o0(file.getName());
            return true;
            } catch (Exception e) {
                // On failure the recorder is cleared so that a later call can try again, and the
                // exception is still thrown.
                recorder = null;
                throw e;
            }
        }

        return false;
    }

    public boolean isRecording() {
        return recorder != null && recorder.isRecording();
    }

    public void setFrameListener(CameraFrame cameraFrame) {
        if (recorder != null) {
            recorder.addFrame(cameraFrame);
        }
    }

    public boolean isRecordingAllowed() {
        // Recording is allowed when the switch is on or when the native side allows video upload.
        return LivenessSettings.getConfig().isVideoRecordSwitchOpened() || LivenessJni.OoOOOoO0O(ReportType.UPLOAD_VIDEO.name());
    }

    public void stopRecording() throws Exception {
        if (recorder != null) {
            if (recorder.isRecording()) {
                recorder.stopRecording();
            }
            // Stats are kept even when the recorder had already stopped on its own.
            recordInfo = recorder.getRecordStats();
            recorder = null;
        }
    }

    public void setFrameSize(int frameWidth, int frameHeight, int cameraSensorRotation) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        // The third argument is stored in frameRate and later used as the orientation hint.
        this.frameRate = cameraSensorRotation;
    }

    public JSONObject getRecordInfo() {
        return recordInfo;
    }

    private static TelemetryEvent buildFileEvent(String videoPath) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("nlmZu92YfJXZkJ3bjVmcf9WZklmdnlmZu92YfJXZkJ3cjVmcf9WZklmd"))
                .putMessage(videoPath)
                .build();
    }

    private static TelemetryEvent buildModelEvent() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("5EDdlN3X0FWby9mZfJ3bs92YfJXZkJ3bjVmcf9WZklmd5EDdlN3X0FWcy9mZfJ3cs92YfJXZkJ3cjVmcf9WZklmd"))
                .putLabel(Build.MODEL)
                .build();
    }
}
