/*
 * Builds telemetry events, adds span timing and attributes, and writes each event as a compressed
 * file under the app's files directory, then asks the base monitor to upload. The asynchronous
 * track calls hand trackSync to a single-thread executor, so events are written one at a time in
 * submission order. trackSync runs on whatever thread calls it. Crash capture is active from
 * onSessionPrepare until onSessionStart, and a captured crash is written and uploaded right away.
 * The tracking paths do nothing when shouldCloseMonitor() is true.
 */
package aai.telemetry;

import aai.telemetry.enums.MonitorType;

import ai.advance.event.CrashMonitor;

import android.content.Context;
import android.os.Looper;

import app.telemetry.DataFactory;
import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import camera.JsonUtil;
import camera.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public abstract class TelemetryTracker extends TelemetryMonitor {
    /**
     * Has one worker thread, so background writes never overlap.
     */
    ScheduledExecutorService executor;
    private CrashMonitor crashMonitor;
    /**
     * This flag is static, so after any instance reports a crash, no later crash in the process is
     * handled.
     */
    private static boolean crashReported;

    public abstract boolean isCrashSwitchOpened();

    public TelemetryTracker(Context context) {
        super(context);
        executor = Executors.newScheduledThreadPool(1);
    }

    /**
     * Returns null when the event was never marked in the current session.
     */
    public Long getFirstTimeEventTimestamp(String eventName) {
        return getFirstTimeEventTimestamp(eventName, getCurrentSession());
    }

    public Long getFirstTimeEventTimestamp(String eventName, TelemetrySpan spanBean) {
        return spanBean.getMarkTime(eventName);
    }

    /**
     * Always returns null, because the file is written later on the executor; callers that need
     * the File use trackSync.
     */
    public File track(DataFactory event, final TelemetrySpan spanBean) {
        if (shouldCloseMonitor()) return null;
        executor.submit(() -> trackInBackground(event, spanBean));
        return null;
    }

    public void track(DataFactory event) {
        track(event, getCurrentSession());
    }

    /**
     * The event is marked and tracked only the first time it appears in this span, so repeats
     * create no duplicate events. uploadIfNeeded(true) still runs on every non-null call.
     */
    public void trackFirstTimeShown(String eventName, TelemetrySpan spanBean) {
        if (shouldCloseMonitor()) return;
        if (eventName == null) return;
        if (spanBean.getMarkTime(eventName) == null) {
            spanBean.markTime(eventName);
            track(eventName, spanBean);
        }
        uploadIfNeeded(true);
    }

    public void trackFirstTimeShown(String eventName) {
        trackFirstTimeShown(eventName, getCurrentSession());
    }

    public void warning(Throwable throwable, TelemetrySpan spanBean) {
        if (shouldCloseMonitor()) return;
        try {
            // The stack is captured now on the caller's thread, while the event object is built
            // later in the background. Any exception here is swallowed, so warning never throws.
            String stackStr = getStack(throwable);
            track(() -> buildWarningEvent(stackStr), spanBean);
        } catch (Exception ex) {
        }
    }

    public void warning(Throwable throwable) {
        warning(throwable, getCurrentSession());
    }

    public void track(String eventName, TelemetrySpan spanBean) {
        track(() -> buildSimpleEvent(eventName), spanBean);
    }

    public void track(String eventName) {
        track(eventName, getCurrentSession());
    }

    public void track(String eventName, Map<String, Object> params) {
        // Binds to the current session; the span overload below merges params the same way.
        track(() -> buildEventWithParams(eventName, params), getCurrentSession());
    }

    public void track(String eventName, Map<String, Object> params, TelemetrySpan spanBean) {
        track(() -> buildEventWithMap(eventName, params), spanBean);
    }

    private static TelemetryEvent buildSimpleEvent(String eventName) {
        return new TelemetryEvent.Builder(eventName).build();
    }

    private static TelemetryEvent buildEventWithParams(String eventName, Map<String, Object> params) {
        return new TelemetryEvent.Builder(eventName).mergeParams(params).build();
    }

    private static TelemetryEvent buildEventWithMap(String eventName, Map<String, Object> eventParams) {
        return new TelemetryEvent.Builder(eventName).mergeParams(eventParams).build();
    }

    /**
     * printStackTrace includes causes and suppressed exceptions. A null throwable raises
     * NullPointerException inside the try, which the catch turns into a null return.
     */
    public static String getStack(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        try (PrintWriter printWriter = new PrintWriter(stringWriter)) {
            throwable.printStackTrace(printWriter);
            return stringWriter.toString();
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    protected void onSessionStart() {
        super.onSessionStart();
        if (shouldCloseMonitor()) return;
        // Stops the monitor registered in onSessionPrepare, which ends crash capture for this
        // session.
        stopCrashMonitor();
    }

    @Override
    protected void onSessionPrepare() {
        super.onSessionPrepare();
        if (shouldCloseMonitor()) return;
        registerCrashMonitor();
    }

    /**
     * Writes the crash event synchronously on the crashing thread, then uploads it. On the main
     * thread the upload runs on a new thread; on any other thread it blocks the current thread.
     */
    private void handleCrash(final String stack, final TelemetrySpan spanBean) {
        if (shouldCloseMonitor()) return;
        try {
            if (isCrashSwitchOpened()) {
                final File file = trackSync(() -> buildCrashEvent(stack), spanBean);
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    new Thread(() -> sendFile(file)).start();
                } else {
                    uploadFile(file);
                }
            }
        } catch (Exception ex) {
        }
    }

    private void sendFile(final File file) {
        uploadFile(file);
    }

    /**
     * Each call creates and starts a new CrashMonitor and overwrites the field's reference to any
     * earlier one.
     */
    private void registerCrashMonitor() {
        if (isCrashSwitchOpened()) {
            crashMonitor = new CrashMonitor() {
                @Override
                public void onCrash(String stackStr) {
                    try {
                        // Check-then-set on the static flag, so the first crash reported is the
                        // only one handled.
                        if (!crashReported) {
                            crashReported = true;
                            handleCrash(stackStr, TelemetryTracker.this.getCurrentSession());
                        }
                    } catch (Exception ex) {
                    }
                }
            };
            crashMonitor.start();
        }
    }

    private void stopCrashMonitor() {
        if (isCrashSwitchOpened()) {
            if (crashMonitor != null)
                crashMonitor.stop();
        }
    }

    private static TelemetryEvent buildCrashEvent(String stack) {
        return new TelemetryEvent.Builder("sdk_crashed").setLevel("Crash").setStack(stack).build();
    }

    private static TelemetryEvent buildWarningEvent(String stackStr) {
        return new TelemetryEvent.Builder("exception_handled").setLevel("Warning").setStack(stackStr).build();
    }

    /**
     * Builds the event through DataFactory and returns null if the event or the span is null. It
     * then adds span timing and event params, overlays the span attributes, compresses the JSON
     * with ByteCompressor and saves it. A failure inside the inner try leaves file null but still
     * calls uploadIfNeeded with the event's flag. A failure outside it, including a factory result
     * that is not a TelemetryEvent, is reported as a warning event.
     */
    public File trackSync(DataFactory event, TelemetrySpan spanBean) {
        if (shouldCloseMonitor()) return null;
        File file = null;
        try {
            TelemetryEvent eventData = (TelemetryEvent) event.createData();
            if (eventData == null) {
                Logger2.log("eventData is null，不存储本次神策埋点");
                return null;
            }
            if (spanBean == null)
                return null;
            try {
                String eventName = eventData.getName();
                JSONObject jsonObject = buildEventJson(eventData, spanBean);
                HashMap<String, Object> sessionAttributes = spanBean.getAttributes();
                for (String key : sessionAttributes.keySet()) {
                    JsonUtil.put(jsonObject, key, sessionAttributes.get(key));
                }
                byte[] fileContent = ByteCompressor.toNativeBytes(jsonObject.toString());
                // Lower-casing with Locale.ENGLISH keeps file names the same whatever the device
                // locale is; a Turkish locale, for example, would otherwise map "I" to a dotless
                // i.
                file = saveEventFile(eventName.toLowerCase(Locale.ENGLISH), fileContent, getApplicationContext());
            } catch (Exception ignored) {
            }
            uploadIfNeeded(eventData.isFlag());
        } catch (Exception ex) {
            warning(ex, spanBean);
        }
        return file;
    }

    /**
     * The file name is prefix_millis plus the MIXED_EVENT extension, inside that type's directory
     * under getFilesDir. For example, prefix "sdk_crashed" at time 12345 gives "sdk_crashed_12345"
     * plus the extension. Returns null on null content or any I/O failure.
     */
    private static File saveEventFile(String prefix, byte[] eventJson, Context context) {
        if (eventJson == null)
            return null;
        File eventFile;
        try {
            MonitorType type = MonitorType.MIXED_EVENT;
            String fileName = prefix + "_" + System.currentTimeMillis() + type.fileExtension;
            File fileDir = new File(context.getFilesDir(), type.fileDir);
            if (!fileDir.exists())
                fileDir.mkdirs();

            eventFile = new File(fileDir, fileName);
            try (FileOutputStream fos = new FileOutputStream(eventFile)) {
                fos.write(eventJson);
            }
            return eventFile;
        } catch (Exception ex) {
            return null;
        }
    }

    private JSONObject buildEventJson(TelemetryEvent eventData, TelemetrySpan spanBean) {
        JSONObject jsonObject = new JSONObject();
        if (shouldCloseMonitor()) return jsonObject;
        // Relative time is now minus span start; a start of 10,000 with now at 10,250 gives 250. A
        // missing start gives 0.
        JsonUtil.put(jsonObject, "relative_time_in_milli_seconds", spanBean.getStartTime() == null ? 0L : System.currentTimeMillis() - spanBean.getStartTime());
        if (spanBean.getEndTime() != null)
            JsonUtil.put(jsonObject, "relative_detection_time_in_milli_seconds", System.currentTimeMillis() - spanBean.getEndTime());
        JsonUtil.put(jsonObject, "event_name", eventData.getName());
        JsonUtil.put(jsonObject, "session_id", spanBean.getSpanName());
        Map params = eventData.getParams();
        if (params != null) {
            for (Object key : params.keySet()) {
                // Param keys are converted with toString, so keys that are not strings still
                // become JSON field names.
                JsonUtil.put(jsonObject, key.toString(), params.get(key));
            }
        }
        return jsonObject;
    }

    private void trackInBackground(DataFactory event, TelemetrySpan spanBean) {
        // Runs on the executor's single thread.
        trackSync(event, spanBean);
    }
}
