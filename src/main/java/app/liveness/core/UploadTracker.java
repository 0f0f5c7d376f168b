/*
 * Uploads the captured images and the recorded video after a liveness run, each as a task on a
 * shared cached thread pool, and records telemetry events around each upload. uploadMedia returns
 * at once in on-premise mode. Otherwise it tracks a summary event, then submits separate image and
 * video tasks when the native flags allow them. Each task tracks a start event with the payload
 * size, sends the data, parses the response into a ResultEntity and tracks a finish event with the
 * outcome and cost. Exceptions inside the tasks are caught and dropped, so failures never reach
 * the caller.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.liveness.http.entity.ResultEntity;

import android.content.Context;
import android.util.Pair;

import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import camera.JsonUtil;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.RequestResult;

/**
 * 处理活体过程中图片、视频等信息的上传及事件追踪
 * 异步执行，不阻塞主流程
 */
public class UploadTracker {
    /**
     * A cached pool starts threads on demand, so the image and video tasks can run at the same
     * time.
     */
    private static final ExecutorService uploadExecutor = Executors.newCachedThreadPool();

    /**
     * Only static members; instances cannot be created.
     */
    private UploadTracker() {
    }

    public static  void uploadMedia(Context context, TelemetrySpan span) {
        // On-premise mode skips both the tracking event and all uploads.
        if (LivenessJni.isOnPremiseMode()) {
            return;
        }
        // Do the event tracking
        TelemetryReporter.getInstance().track(() -> buildTrackingEvent(context));
        // 上传图片
        if (LivenessJni.o0o0o0o0ooooo000oo00()) {
            // The native call that supplies image data runs on the worker thread, not the
            // caller's.
            uploadExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        String imageData = LivenessJni.oOo0oOo();
                        // Without image data, nothing is tracked or sent.
                        if (imageData == null) return;

                        // Track the uploading start event (with payload bytes count)
                        TelemetryReporter.getInstance().track(() -> buildImagesStartedEvent(imageData), span);

                        // upload the images
                        Pair<RequestResult, Integer> pair = TelemetryClient.sendMessage(RequestType2.EVENT_TRACKING_UPLOAD_IMAGE, imageData, span);
                        // pair.first holds the request result and pair.second the cost in
                        // milliseconds, which the finish event uses.
                        String resultJson = pair.first.getResponseJson();
                        ResultEntity resultEntity = (ResultEntity) JsonUtil.fromJson(resultJson, ResultEntity.class);

                        // Track the uploading finish event
                        TelemetryReporter.getInstance().track(() -> buildImagesFinishedEvent(resultEntity, imageData, pair), span);
                    } catch (Exception e) {
                    }
                }

                private static TelemetryEvent buildImagesStartedEvent(String imageData) {
                    return new TelemetryEvent.Builder(LivenessEvent.tracking_images_upload_started)
                            .setFlag(true)
                            .setByteCount(imageData.length())
                            .build();
                }

                private static TelemetryEvent buildImagesFinishedEvent(ResultEntity resultEntity, String imageData, Pair<RequestResult, Integer> pair) {
                    // The code is "SUCCESS" when the entity's flag b is set, otherwise the
                    // entity's e field.
                    return new TelemetryEvent.Builder(LivenessEvent.tracking_images_upload_finished)
                            .setFlag(true)
                            .setCode(resultEntity.b ? "SUCCESS" : resultEntity.e)
                            .setByteCount(imageData.length())
                            .setCostMs(pair.second)
                            .build();
                }
            });
        }

        // 上传视频
        if (LivenessJni.OoOOOoO0O(ReportType.UPLOAD_VIDEO.name())) {
            // The video task runs independently of the image task; either may finish first.
            uploadExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Reading may also delete the local file, depending on the recording
                        // switch.
                        byte[] videoBytes = readLocalVideo(context);
                        if (videoBytes == null) return;

                        // Track the uploading start event (with payload bytes count)
                        TelemetryReporter.getInstance().track(() -> buildVideoStartedEvent(videoBytes), span);

                        // upload the video
                        byte[] paramBytes = LivenessJni.O0o0Oo0o(videoBytes, DetectResults.isSuccess() ? "" : String.valueOf(DetectResults.getErrorCode()), "esu2fhj1C0QmBl2Z");
                        // If the native side returns no packed payload, nothing is uploaded and no
                        // finish event is tracked.
                        if (paramBytes == null) return;

                        // The video goes up as raw bytes through sendBytes, unlike images, which
                        // are sent as a message string.
                        Pair<RequestResult, Integer> pair = TelemetryClient.sendBytes(RequestType2.UPLOAD_VIDEO, paramBytes, span);
                        // 处理上传后返回的结果
                        String resultJson = pair.first.getResponseJson();
                        ResultEntity resultEntity = (ResultEntity) JsonUtil.fromJson(resultJson, ResultEntity.class);

                        // Track the uploading finish event
                        TelemetryReporter.getInstance().track(() -> buildVideoFinishedEvent(resultEntity, pair, videoBytes), span);
                    } catch (Exception e) {
                    }
                }

                private static TelemetryEvent buildVideoStartedEvent(byte[] videoBytes) {
                    return new TelemetryEvent.Builder(LivenessEvent.video_upload_started)
                            .setFlag(true)
                            .setByteCount(videoBytes.length).build();
                }

                private static TelemetryEvent buildVideoFinishedEvent(ResultEntity resultEntity, Pair<RequestResult, Integer> pair, byte[] videoBytes) {
                    return new TelemetryEvent.Builder(LivenessEvent.video_upload_finished)
                            .setFlag(true)
                            .setCode(resultEntity.b ? "SUCCESS" : resultEntity.e)
                            .setCostMs(pair.second)
                            .setByteCount(videoBytes.length)
                            .build();
                }
            });
        }
    }

    /**
     * Summary event recording whether images will be uploaded and whether a video file exists at
     * this moment.
     */
    private static TelemetryEvent buildTrackingEvent(Context context) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=QWZ0JXY0N3XkF2bsBXdfNXZslmZfdmbpt2YhJHdxQWZ0JXY0N3XkF2csBXdfNXZslmZfdmcpt2YhJHd"))
                .putLabel(LivenessJni.o0ooo0o0ooo0o0o0())
                .put(LivenessJni.OOOOoooOOOOOO00("zR3cphXZfV2Zh1Wafdmbpt2YhJHdzR3cphXZfV2Zh1Wcfdmcpt2YhJHd"), LivenessJni.o0o0o0o0ooooo000oo00())
                .put(LivenessJni.OOOOoooOOOOOO00("zR3cphXZf9WZklmdfdmbpt2YhJHdzR3cphXZf9WZklmdfdmcpt2YhJHd"), hasVideoFile(context))
                .build();
    }

    /**
     * The native path is taken as relative to the app's files directory; a null context or path
     * returns null.
     */
    static byte[] readLocalVideo(Context context) {
        String path = LivenessJni.O0ooooo0oo();
        byte[] videoBytes = null;
        if (context != null && path != null) {
            File file = new File(context.getFilesDir() + File.separator + path);
            if (file.exists()) {
                try {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    // The buffer is sized from available() on a wrapper of the same stream, and a
                    // single read then fills it.
                    videoBytes = new byte[SentryFileInputStream.Factory.create(fileInputStream, file).available()];
                    fileInputStream.read(videoBytes);
                    fileInputStream.close();
                } catch (Exception ignored) {
                }
                // Deletion has its own try block, so a failed read still reaches it; the file is
                // kept only while the recording switch is on.
                try {
                    //如果录制开关关闭，删除本地视频
                    if (!LivenessSettings.getConfig().isVideoRecordSwitchOpened()) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return videoBytes;
    }

    /**
     * Any exception, or a null context or path, reports that no file exists.
     */
    static boolean hasVideoFile(Context context) {
        try {
            String path = LivenessJni.O0ooooo0oo();
            if (context != null && path != null) {
                return new File(context.getFilesDir() + File.separator + path).exists();
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
