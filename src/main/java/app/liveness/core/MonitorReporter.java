/*
 * Collects telemetry for a liveness-detection session and turns it into streamed TelemetryEvents
 * plus one JSON report built by an EventReportBuilder. Frame and result callbacks (onFrameResult,
 * onResult) update shared state: atomic counters, EventCounters timings, FrameHashTracker frames,
 * a queue of picture JSON, a result array and a map of the best score per warning label. The
 * build* methods create events, and the track* methods pass lambdas that call them to
 * TelemetryReporter.track. trackStop runs initTasks, which sets startTime and starts the sensor
 * listeners; until then tasks is null and no sensor samples reach the report. getReport moves the
 * queued pictures, frame data and sensor samples into the builder and returns its JSON, while
 * release sends startup events, releases the sensors and unregisters the lifecycle callbacks after
 * a delay.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import aai.liveness.enums.WarnCode;

import ai.advance.event.ConfigParser;
import ai.advance.event.EventReportBuilder;

import android.app.Activity;
import android.app.Application;
import android.hardware.Sensor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.telemetry.DataFactory;
import app.telemetry.TelemetryEvent;
import app.telemetry.TelemetrySpan;

import camera.JsonUtil;
import camera.TimingStats;

import device.DeviceInfo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 埋点上报
 */
public class MonitorReporter extends TokenFetcherBase implements Application.ActivityLifecycleCallbacks {

    /**
     * Span passed as the second argument to most track calls and handed to UploadTracker in
     * release.
     */
    private final TelemetrySpan tracker;
    /**
     * Filled by initConfig and left null if ConfigParser throws; buildSession puts it in the
     * session event, and getReport reads a nested object from it.
     */
    private JSONObject config;
    /**
     * Picture JSON queued by handleResult. flushPending copies the entries into the report but
     * never clears the queue. CopyOnWriteArrayList lets callbacks add entries while flushPending
     * iterates.
     */
    private final CopyOnWriteArrayList<JSONObject> pendingEvents;
    /**
     * Set by the first reportStart so that sensor samples are stopped and added to the report only
     * once.
     */
    private boolean started;
    private final EventReportBuilder eventTracker;
    /**
     * Incremented once per onFrameResult; reported as a total in buildSummary.
     */
    final AtomicInteger resultCount;
    /**
     * Incremented only through incrementDetect.
     */
    final AtomicInteger detectCount;
    /**
     * Incremented once per onResult; buildDeviceInfo compares it with pages.
     */
    final AtomicInteger eventCount;
    final AtomicInteger sampleCount;
    final AtomicInteger loopCount;
    /**
     * Guards eventArray between saveRecord and the scheduling of buildSummary in reportFrame.
     */
    final Object lock = new Object();
    /**
     * Per-stage retry counts and timing averages; onPageAdded resets it for each new page.
     */
    final EventCounters metrics;
    final FrameHashTracker recorder;

    /**
     * Last reported score per warning label, so handleResult only reports a label again when its
     * score improves. Only handleResult touches this plain HashMap.
     */
    private final Map<String, Float> picScores;

    /**
     * Set by initTasks; handleResult stamps pictures with time elapsed since it. Before trackStop
     * it is 0, so the stamp equals the raw epoch milliseconds.
     */
    long startTime = 0;
    int pages, stepCount;
    MotionSensor heartbeatTask;
    Activity activity;
    /**
     * One object per onResult holding the result code and retry count, sent whole by buildSummary.
     */
    JSONArray eventArray;
    /**
     * Stays null until initTasks, which is why reportStart and release both check it.
     */
    private List<SensorBase> tasks;

    /**
     * Wraps the raw config text in an event. If the text is not valid JSON, the error is reported
     * and null is returned to the reporter in place of an event.
     */
    private TelemetryEvent parseConfig(String config) {
        try {
            return new TelemetryEvent
                    .Builder(LivenessJni.OOOOoooOOOOOO00("=M3ZpZmbvN2XlZXa0FmbxM3ZpZmcvN2XlZXc0Fmc"))
                    .putJson(new JSONObject(config))
                    .build();
        } catch (Exception e) {
            reportError(e);
            return null;
        }
    }

    /**
     * Hands the image bytes to native code under the warning label; does nothing when either
     * argument is null.
     */
    private void saveBytes(byte[] bytes, String name) {
        if (bytes != null && name != null) {
            LivenessJni.O0oooo0o(bytes, name);
        }
    }

    public JSONObject getReport() {
        // Pending pictures and frame info are handed to the builder before create() runs;
        // reportStart also runs before it and adds the sensor samples only once.
        flushPending();
        addFrameInfo();
        reportStart();
        // create assembles the root from everything added with addEventInfo so far, which is why
        // the three calls above come first.
        JSONObject root = eventTracker.create();
        try {
            // Copies one nested object from config into the same-named section of root. If config
            // is null or a key is missing, the exception is caught below and root is returned
            // without it.
            root.getJSONObject(LivenessJni.OOOOoooOOOOOO00("==wbm5Waxxwcm5Wc"))
                    .putOpt(
                            LivenessJni.OOOOoooOOOOOO00("==wazlmcxxwczlmc"),
                            config
                                    .getJSONObject(LivenessJni.OOOOoooOOOOOO00("==wbm5Waxxwcm5Wc"))
                                    .getJSONObject(LivenessJni.OOOOoooOOOOOO00("slWY0VGZslWY0VGZ"))
                    );
        } catch (Throwable throwable) {
            reportError(throwable);
        }
        return root;
    }

    /**
     * Unlike the other track methods, this one passes no span.
     */
    public void trackAction(final String message, final FlowStep2 step) {
        TelemetryReporter
                .getInstance()
                .track(() -> buildActionEvent(message, step));
    }

    public void trackEvent(String message) {
        TelemetryReporter.getInstance().track(() -> buildEvent(message), tracker);
    }

    private static TelemetryEvent buildEvent(String message) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("kVGazlmbpZ2XtF2YftmYfV2cvx2YkVGczlmcpZ2XtF2YftmYfV2cvx2Y"))
                .putLabel(message)
                .build();
    }

    public void trackStatus(final int cost) {
        TelemetryReporter
                .getInstance()
                .track(() -> buildStatusEvent(cost), tracker);
    }

    /**
     * Chooses the result code in order. A true flag means SUCCESS; otherwise ret == -1 wins; then
     * an unloaded native library gives a code that includes Build.CPU_ABI; anything else gets a
     * fixed fallback code. For example, flag false, ret 0 and the library loaded reach the last
     * branch.
     */
    private static TelemetryEvent buildDeviceCheck(int cost, boolean flag, int ret) {
        final TelemetryEvent.Builder builder = new TelemetryEvent.Builder(EventNames.device_support_check_finished)
                .setCostMs(cost);

        if (flag) {
            builder.setCode("SUCCESS");
        } else if (ret == -1) {
            builder.setCode(LivenessJni.OOOOoooOOOOOO00("S9kUSV0XFx0ROF0XBJVRNF0QS9kUSV0XFx0ROF0XBJVRNF0Q"));
        } else if (!LivenessJni.isLibraryLoaded()) {
            builder.setCode(LivenessJni.OOOOoooOOOOOO00("oUETCF0UJR0XJ5kSoUETCF0UJR0XJ5kS") + Build.CPU_ABI + LivenessJni.OOOOoooOOOOOO00("==QKxxQK"));
        } else {
            builder.setCode(LivenessJni.OOOOoooOOOOOO00("=I1TSJVRf9kROl0XBJVRNF0QxI1TSJVRf9kROl0XBJVRNF0Q"));
        }
        return builder.build();
    }

    /**
     * The frame source is recorded only while the native RPT_FRAME check passes, but the copy cost
     * is always added to the batch timings.
     */
    public void onFrameResult(ImageCapture image) {
        if (LivenessJni.OoOOOoO0O(ReportType.RPT_FRAME.name())) {
            recorder.recordFrame(image.source);
        }
        metrics.addToBatch(image.copyCostMillis);
        resultCount.incrementAndGet();
    }

    private static TelemetryEvent buildActionEvent(String message, FlowStep2 step) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZldmbhh2YfdWam52bj9VZzBXasxWZxxAZldmchh2YfdWcm52cj9VZzBXcsxWZ"))
                .putMessage(message)
                .setStage(step)
                .build();
    }


    /**
     * Order matters here. Startup events are queued first, the recorder saves asynchronously, each
     * sensor task is released, and unregistration is deferred. The media upload and super.release
     * run last.
     */
    @Override
    public void release() {
        trackStartup();
        recorder.saveAsync();
        if (tasks != null && !tasks.isEmpty()) {
            for (SensorBase task : tasks) {
                task.release();
            }
        }
        // Posting to the main looper with a 500 ms delay keeps the lifecycle callbacks registered,
        // and still tracking, for half a second after release.
        new Handler(Looper.getMainLooper()).postDelayed(this::unregisterCallbacks, 500);

        if (context != null) {
            UploadTracker.uploadMedia(context.getApplicationContext(), TelemetrySpan.copyOf(tracker));
        }
        super.release();
    }

    private static TelemetryEvent buildStatusEvent(int cost) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=QWZoNXaulmZfVmc1RHchN2XldWYtl2XtF2YftmYxQWZoNXculmZfVmc1RHchN2XldWYtl2XtF2YftmY"))
                .putCostMs(cost)
                .build();
    }


    /**
     * The lambda swaps the argument order: buildWarningEvent takes warnEvent first and uses it as
     * the code, and warnLevel goes into an extra field.
     */
    public void trackWarning(WarnCode warnLevel, WarnCode warnEvent) {
        TelemetryReporter.getInstance().track(() -> buildWarningEvent(warnEvent, warnLevel), tracker);
    }

    private static TelemetryEvent buildWarningEvent(WarnCode warnEvent, WarnCode warnLevel) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("kV2ZuFGaj9VZk92Yft2YhJGbsF2YflWdkV2ZuFGcj9VZk92Yft2YhJGcsF2YflWd"))
                .setCode(warnEvent)
                .put(LivenessJni.OOOOoooOOOOOO00("=UGZvNEdzFGbxUGZvNEdzFGc"), warnLevel)
                .build();
    }

    /**
     * The write happens under lock because buildSummary sends the same eventArray. Failures are
     * reported, and the result is then simply left out.
     */
    void saveRecord(LivenessResult res) {
        try {
            synchronized (lock) {
                final JSONObject root = new JSONObject();
                JsonUtil.putSafe(root, LivenessJni.OOOOoooOOOOOO00("==wYxxwY"), res.resultCode);
                JsonUtil.putSafe(root, LivenessJni.OOOOoooOOOOOO00("==QbxxQc"), res.retryCount);
                eventArray.put(root);
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * Records the lifecycle label with the fully qualified class name of the activity.
     */
    private static TelemetryEvent buildActivityEvent(String msg, Activity activity) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==QZsNWej9VZmlGbflHdpZXa0NWYxxQZsNWej9VZmlGcflHdpZXc0NWY"))
                .putLabel(msg)
                .put(LivenessJni.OOOOoooOOOOOO00("==QZtFmbflHdpZXa0NWYxxQZtFmcflHdpZXc0NWY"), activity.getClass().getName())
                .build();
    }


    /**
     * Same event name as buildPictureEvent, but it also carries the previously stored score beside
     * the new one for a repeated warning label.
     */
    private static TelemetryEvent buildScoreEvent(LivenessResult res, Float preScore) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZldmbhh2YfV2Zh1WafRnblZXZfxWZk9WbxxAZldmchh2YfV2Zh1WcfRnclZXZfxWZk9Wc"))
                .putLabel(res.warnLevel)
                .put(LivenessJni.OOOOoooOOOOOO00("lJ3bjN3Xkx2blJ3cjN3Xkx2c"), preScore)
                .put(LivenessJni.OOOOoooOOOOOO00("lJ3bjN3X3VmblJ3cjN3X3Vmc"), res.extraData.score)
                .setStage(res.startStage.name())
                .build();
    }

    /**
     * First report for a label: -1 stands where buildScoreEvent puts the previous score.
     */
    private static TelemetryEvent buildPictureEvent(LivenessResult res) {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("==AZldmbhh2YfV2Zh1WafRnblZXZfxWZk9WbxxAZldmchh2YfV2Zh1WcfRnclZXZfxWZk9Wc"))
                .putLabel(res.warnLevel)
                .put(LivenessJni.OOOOoooOOOOOO00("lJ3bjN3Xkx2blJ3cjN3Xkx2c"), -1)
                .put(LivenessJni.OOOOoooOOOOOO00("lJ3bjN3X3VmblJ3cjN3X3Vmc"), res.extraData.score)
                .setStage(res.startStage.name())
                .build();
    }

    /**
     * Turns the timing averages into event fields. Each stage key is lowercased with
     * Locale.ENGLISH, so a locale such as Turkish cannot change the letters, and a fixed suffix is
     * appended; each average is rounded to a long.
     */
    private TelemetryEvent buildDeviceInfo(JSONObject picture) {
        final TelemetryEvent.Builder tracker = new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("zNWayRXZt9VZtlGduVnczNWcyRXZt9VZtlGduVnc"));
        final ConcurrentHashMap<String, TimingStats> statsMap = metrics.getCountsByType();
        for (final String key : statsMap.keySet()) {
            final TimingStats value = statsMap.get(key);
            if (value != null) {
                tracker.put(key.toLowerCase(Locale.ENGLISH) + LivenessJni.OOOOoooOOOOOO00("0N3bj91Z2F2XldWY0N3X0N3cj91Z2F2XldWY0N3X"), Math.round(value.getAverage()));
            }
        }
        tracker.put(LivenessJni.OOOOoooOOOOOO00("=Q3cvN2XnZXYfN3clJHct92YxQ3cvN2XnZXYfN3clJHct92Y"), Math.round(metrics.getBatchCounter().getAverage()));
        tracker.put(LivenessJni.OOOOoooOOOOOO00("==AbhZnclRnbp91Z2F2XrNWYixGbhN2XhJXZtF2YxxAchZnclRncp91Z2F2XrNWYixGchN2XhJXZtF2Y"), Math.round(metrics.getTotalCounter().getAverage()));
        // The numerator is an int difference and the division is in float. For example, pages 4
        // and eventCount 3 give 0.25, and pages 0 gives NaN or an infinity rather than throwing.
        tracker.put(LivenessJni.OOOOoooOOOOOO00("lRXYy9Fdz9GbfVWbhJnZlRXYy9Fdz9GcfVWchJnZ"), ((float) (pages - eventCount.get())) / pages);
        // Device and build details are best effort: any exception is swallowed, and the event is
        // still flagged and built with the fields added so far.
        try {
            final DeviceInfo2 info = new DeviceInfo2(context);
            tracker.put(LivenessJni.OOOOoooOOOOOO00("yVmYtVnbfVmcvN2X1B3YyVmYtVncfVmcvN2X1B3Y"), info.getCpuInfo());
            tracker.put(LivenessJni.OOOOoooOOOOOO00("=UmepN3XsFGdvR3X5J3btVWbxUmepN3XsFGdvR3X5J3ctVWc"), info.getMemoryInfo());
            tracker.put(LivenessJni.OOOOoooOOOOOO00("==gbvl2cyVmdfN3bxxgcvl2cyVmdfN3c"), info.getSystemInfo());
            tracker.put(LivenessJni.OOOOoooOOOOOO00("=UHcDRmbBRmbhJnYxUHcDRmcBRmchJnY"), Build.BRAND + LivenessJni.OOOOoooOOOOOO00("==QLxxQL") + Build.HARDWARE);
            tracker.put(LivenessJni.OOOOoooOOOOOO00("pJWYpJWY"), Build.CPU_ABI);

            // When frame reporting is on, one key is removed from the frame JSON before the rest
            // is merged into this event.
            if (LivenessJni.OoOOOoO0O(ReportType.RPT_FRAME.name())) {
                if (picture != null) {
                    picture.remove(LivenessJni.OOOOoooOOOOOO00("5FmcyF2X0Bnc5FmcyF2X0Bnc"));
                }
                tracker.putJson(picture);
            }
        } catch (Exception ignored) {

        }
        tracker.setFlag(true);
        return tracker.build();
    }

    public void trackResult(boolean isEnabled, int ret, int cost) {
        TelemetryReporter.getInstance().track(() -> buildDeviceCheck(cost, isEnabled, ret), tracker);
    }


    /**
     * Counts the result, adds its stage and retry count to metrics, records it in eventArray, then
     * processes its picture and score.
     */
    public void onResult(ImageCapture image) {
        final LivenessResult res = image.getResult();
        eventCount.incrementAndGet();
        metrics.addCount(res.startStage, res.retryCount);
        saveRecord(res);
        handleResult(image, res);
    }

    /**
     * Only activities whose class name equals that of the activity given to the constructor are
     * tracked. Other screens are ignored, but every instance of that class matches.
     */
    private void trackActivity(final Activity activity, String msg) {
        if (TextUtils.equals(activity.getClass().getName(), this.activity.getClass().getName())) {
            TelemetryReporter.getInstance().track(() -> buildActivityEvent(msg, activity));
        }
    }

    /**
     * First queues the embedded picture JSON, stamped with elapsed milliseconds, for flushPending.
     * Then it reports each warning label at most once per higher score. With a stored 0.6, a new
     * 0.8 is reported and stored, while 0.5 or an equal 0.6 returns early and leaves 0.6.
     */
    private void handleResult(ImageCapture image, LivenessResult res) {
        final JSONObject currentPicture = res.rawJson;
        if (currentPicture == null) {
            return;
        }
        // The picture is stored as a JSON string inside rawJson and must be parsed separately; a
        // parse failure is reported and only skips the queueing.
        final String json = currentPicture.optString(LivenessJni.OOOOoooOOOOOO00("n9Gbn9Gc"));
        if (JsonUtil.isNotEmpty(json)) {
            try {
                final JSONObject picture = new JSONObject(json);
                picture.put(LivenessJni.OOOOoooOOOOOO00("==AdxxAd"), System.currentTimeMillis() - startTime);
                pendingEvents.add(picture);
            } catch (Exception e) {
                reportError(e);
            }
        }


        // Score tracking needs both a video and a non-empty warning label.
        if (!res.hasVideo || TextUtils.isEmpty(res.warnLevel)) {
            return;
        }
        //已经是上报过的错误
        if (picScores.containsKey(res.warnLevel)) {
            final Float preScore = picScores.get(res.warnLevel);
            // A label stored with a null score, or a result without extraData, is skipped and the
            // stored score stays unchanged.
            if (preScore == null || res.extraData == null) {
                return;
            }
            if (!(preScore < res.extraData.score)) {
                return;
            }
            TelemetryReporter.getInstance().track(() -> buildScoreEvent(res, preScore));
            saveBytes(image.getImageByType(ImageType.LOG_PICTURE), res.warnLevel);
        } else {
            if (res.extraData == null) {
                return;
            }
            TelemetryReporter.getInstance().track(() -> buildPictureEvent(res));
            saveBytes(image.getImageByType(ImageType.LOG_PICTURE), res.warnLevel);
        }
        // Reached only after an event was tracked, so the map always holds the score that was last
        // reported.
        picScores.put(res.warnLevel, res.extraData.score);
    }

    private void trackTask(final DataFactory provider) {
        TelemetryReporter.getInstance().track(provider);
    }

    /**
     * The fields are set before initConfig, and initConfig runs before the session event is
     * queued, so buildSession sees the parsed config, or null.
     */
    public MonitorReporter(final Activity activity, TelemetrySpan tracker) {
        super(activity.getApplicationContext());
        this.activity = activity;
        this.tracker = tracker;
        pendingEvents = new CopyOnWriteArrayList<>();
        eventArray = new JSONArray();
        picScores = new HashMap<>();
        // Anonymous subclass that supplies the model, parameter and native library versions for
        // the report from LivenessJni and LivenessSdk.
        eventTracker = new EventReportBuilder(
                context,
                LivenessJni.OOOOoooOOOOOO00("O9USUNURUVERfN1UF5URWlETO9USUNURUVERfN1UF5URWlET"),
                LivenessSdk.getSDKVersion()) {
            @Override
            protected String getNativeModelVersion() {
                return LivenessJni.readModelVersion();
            }


            @Override
            protected String getParamVersion() {
                return LivenessJni.readParamVersion();
            }

            @Override
            protected String getSoVersion() {
                return LivenessSdk.getNativeVersion();
            }
        };
        resultCount = new AtomicInteger(0);
        detectCount = new AtomicInteger(0);
        eventCount = new AtomicInteger(0);
        sampleCount = new AtomicInteger(0);
        loopCount = new AtomicInteger(0);
        metrics = new EventCounters();
        recorder = new FrameHashTracker();

        initConfig();
        trackTask(this::buildSession);
        registerLifecycle();
    }

    /**
     * Casts context to Application; if the cast or the registration throws, the error is reported
     * and no lifecycle events are tracked.
     */
    private void registerLifecycle() {
        try {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            reportError(e);
        }
    }

    private TelemetryEvent buildSession() {
        final TelemetryEvent.Builder trackEvent = new TelemetryEvent.Builder(
                LivenessJni.OOOOoooOOOOOO00("vZmbp91azlmcvZmcp91czlmc")
        );
        trackEvent.put(LivenessJni
                .resolveString("vZmbp91azlmcvZmcp91czlmc"), config);
        return trackEvent.build();
    }

    /**
     * started is set before the loop, so an exception partway through is reported and the
     * remaining samples are never retried. MotionSensor tasks stop recording before their samples
     * are read, and each task's samples go under a key prefix plus its tag.
     */
    private void reportStart() {
        if (started) {
            return;
        }
        started = true;
        try {
            if (tasks != null) {
                for (final SensorBase task : tasks) {
                    if (task instanceof MotionSensor) {
                        ((MotionSensor) task).stopRecording();
                    }
                    eventTracker.addEventInfo(LivenessJni.OOOOoooOOOOOO00("=81clVHbhZ3Xy92cuV2cx81clVHchZ3Xy92cuV2c") + task.tag, task.getSamplesText());
                }
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * Adds the recorded frame JSON to the report only while the native RPT_FRAME check passes.
     */
    private void addFrameInfo() {
        try {
            if (LivenessJni.OoOOOoO0O(ReportType.RPT_FRAME.name())) {
                eventTracker.addEventInfo(
                        LivenessJni.OOOOoooOOOOOO00("==AdsV3clJ3X0BncxxAdsV3clJ3X0Bnc"),
                        recorder.toJson()
                );
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * Sends the result array, all counters, page and step counts together, and flags the event
     * like buildDeviceInfo does.
     */
    private TelemetryEvent buildSummary() {
        return new TelemetryEvent
                .Builder(LivenessJni.OOOOoooOOOOOO00("==wcslWY0VGZfV2YuFWby9mZyVGcxxwcslWY0VGZfV2YuFWcy9mZyVGc"))
                .put(LivenessJni.OOOOoooOOOOOO00("==Adz92YxxAdz92Y"), eventArray)
                .put(LivenessJni.OOOOoooOOOOOO00("=MXZtlGdfRXahd3XkFWZyhGdfxWZk9WbxMXZtlGdfRXchd3XkFWZyhGdfxWZk9Wc"), sampleCount.get())
                .put(LivenessJni.OOOOoooOOOOOO00("==wcl1Wa09FdpF2dfRWYlJHa091czV2YvJHclJHcxxwcl1Wc09FdpF2dfRWYlJHc091czV2YvJHclJHc"), detectCount.get())
                .put(LivenessJni.OOOOoooOOOOOO00("=Qnb192YfVWbhJnZfRWZ0NWZ0VGZxQnc192YfVWchJnZfRWZ0NWZ0VGZ"), eventCount.get())
                .put(LivenessJni.OOOOoooOOOOOO00("==AduV3bj9VZtFmcm91czV2YvJHclJHcxxAduV3cj9VZtFmcm91czV2YvJHclJHc"), resultCount.get())
                .put(LivenessJni.OOOOoooOOOOOO00("05WdvN2Xl1WYyZ2XrNWYixGbhN2XhJXZtF2Y05WdvN2Xl1WYyZ2XrNWYixGchN2XhJXZtF2Y"), pages)
                .put(LivenessJni.OOOOoooOOOOOO00("=Qnb192YfVWbhJnZfFmcl1WYj9FZyF2YzlGZxQnc192YfVWchJnZfFmcl1WYj9FZyF2YzlGZ"), stepCount)
                .put(LivenessJni.OOOOoooOOOOOO00("05WdvN2Xl1WYyZ2XzNXZj9mcwVmcw9FZyF2YzlGZ05WdvN2Xl1WYyZ2XzNXZj9mcwVmcw9FZyF2YzlGZ"), loopCount)
                .setFlag(true)
                .build();
    }

    /**
     * Event with a name and no fields, queued by the heartbeat sensor's listener through
     * trackEmptyEvent.
     */
    private static TelemetryEvent buildEmptyEvent() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("kVmcld2ZpJHdfJ3bz5WZz9lbvlGdhJXZsV2YjF2X0NXYm9VZ29WbkVmcld2ZpJHdfJ3cz5WZz9lcvlGdhJXZsV2YjF2X0NXYm9VZ29Wc"))
                .build();
    }

    /**
     * A parse failure is swallowed without reporting, leaving config null for buildSession and
     * getReport.
     */
    private void initConfig() {
        try {
            config = new ConfigParser(
                    context, LivenessJni.OOOOoooOOOOOO00("PZkTJ91STlkUfN1UF5URWlETPZkTJ91STlkUfN1UF5URWlET"), LivenessJni.OOOOoooOOOOOO00("w4SMw4SM")
            ).create();
        } catch (Exception e) {
        }
    }

    /**
     * The config text is read from native code now, at release time; only the event wrapping that
     * captured string is deferred to the reporter.
     */
    private void trackStartup() {
        trackTask(MonitorReporter::buildInfo);
        final String configJson = LivenessJni.loadConfigText();
        trackTask(() -> parseConfig(configJson));
    }

    /**
     * Copies every queued picture into one JSONArray under a single key; the queue keeps its
     * entries afterwards.
     */
    private void flushPending() {
        try {
            if (pendingEvents != null && !pendingEvents.isEmpty()) {
                final JSONArray eventStream = new JSONArray();
                for (int index = 0; index < pendingEvents.size(); index++) {
                    eventStream.put(pendingEvents.get(index));
                }
                try {
                    eventTracker.addEventInfo(LivenessJni.OOOOoooOOOOOO00("==wZvx2Xu9Wa0NWYfR2MxxwZvx2Xu9Wc0NWYfR2M"), eventStream);
                } catch (Exception e) {
                    reportError(e);
                }
            }
        } catch (Exception e) {
            reportError(e);
        }
    }

    private void trackEmptyEvent() {
        trackTask(MonitorReporter::buildEmptyEvent);
    }

    private void unregisterCallbacks() {
        try {
            ((Application) context).unregisterActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            reportError(e);
        }
    }

    /**
     * Creates seven sensor tasks: four generic listeners, an accelerometer, the
     * linear-acceleration heartbeat and a gyroscope. All share one startTime so their samples
     * align. Each task's sensor info is added to the report, MotionSensor tasks start recording,
     * and timestamps are added before and after setup.
     */
    private void initTasks() {
        startTime = System.currentTimeMillis();
        tasks = new ArrayList<>();

        tasks.add(new MotionSensorListener(
                context,
                Sensor.TYPE_LIGHT,
                LivenessJni.OOOOoooOOOOOO00("=QHanlGbxQHcnlGc"),
                startTime
        ));
        tasks.add(new MotionSensorListener(
                context,
                Sensor.TYPE_PRESSURE,
                LivenessJni.OOOOoooOOOOOO00("=Umc1N3clJHcxUmc1N3clJHc"),
                startTime
        ));

        tasks.add(new MotionSensorListener(
                context,
                Sensor.TYPE_PROXIMITY,
                LivenessJni.OOOOoooOOOOOO00("5RXatlGevJHc5RXctlGevJHc"),
                startTime
        ));


        tasks.add(new MotionSensorListener(
                context,
                Sensor.TYPE_RELATIVE_HUMIDITY,
                LivenessJni.OOOOoooOOOOOO00("=kHdpRWatVHaxkHdpRWctVHc"),
                startTime
        ));

        tasks.add(new AccelerometerListener(context, startTime));
        heartbeatTask = new MotionSensor(
                context,
                Sensor.TYPE_LINEAR_ACCELERATION,
                LivenessJni.OOOOoooOOOOOO00("u9Wa0FmclxWZjNWYu9Wc0FmclxWZjNWY"),
                startTime
        );
        // Each callback from this sensor queues an empty event through trackEmptyEvent.
        heartbeatTask.setListener(this::trackEmptyEvent);
        tasks.add(heartbeatTask);
        tasks.add(new MotionSensor(
                context,
                Sensor.TYPE_GYROSCOPE,
                LivenessJni.OOOOoooOOOOOO00("lB3bjN3byl3ZlB3cjN3cyl3Z"),
                startTime
        ));
        eventTracker.addEventInfo(LivenessJni.OOOOoooOOOOOO00("==ActFGdzVWbpR3XoN2bwV2Xy92cuV2cxxActFGdzVWcpR3XoN2cwV2Xy92cuV2c"), startTime);
        for (final SensorBase task : tasks) {
            eventTracker.addEventInfo(LivenessJni.OOOOoooOOOOOO00("f9mZul2Xy92cuV2cf9mZul2Xy92cuV2c") + task.tag, task.sensorInfoOrEmpty());
            if (task instanceof MotionSensor) {
                ((MotionSensor) task).startRecording();
            }
        }

        // The second timestamp, taken after all tasks have started, brackets how long sensor setup
        // took.
        eventTracker.addEventInfo(LivenessJni.OOOOoooOOOOOO00("==ActFGdzVWbpR3XkVGdyFGdz91clVHbhZ3Xy92cuV2cxxActFGdzVWcpR3XkVGdyFGdz91clVHchZ3Xy92cuV2c"), System.currentTimeMillis());
    }

    private static TelemetryEvent buildInfo() {
        return new TelemetryEvent.Builder(LivenessJni.OOOOoooOOOOOO00("=M3ZpZmbvN2XwBXYxM3ZpZmcvN2XwBXY"))
                .putJson(LivenessSettings.getConfig().toJson())
                .build();
    }

    public void incrementStep() {
        stepCount++;
    }

    /**
     * The frame JSON is captured now, or null when frame reporting is off. The device-info event
     * is queued before the summary.
     */
    void reportFrame() {
        final JSONObject tracker = LivenessJni.OoOOOoO0O(ReportType.RPT_FRAME.name()) ? recorder.toJson() : null;
        trackTask(() -> buildDeviceInfo(tracker));
        synchronized (lock) {
            trackTask(this::buildSummary);
        }
    }

    /**
     * Each new page resets metrics, so the per-stage averages that buildDeviceInfo reads restart
     * from that point.
     */
    public void onPageAdded() {
        pages++;
        metrics.reset();
    }

    public void incrementLoop() {
        loopCount.incrementAndGet();
    }

    /**
     * Tracks an event by name only, with no span or fields; trackRecord and trackPhoto below work
     * the same way.
     */
    public void trackPreview() {
        TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("==AZlRnchR3cf1WYj91ai9FdpF2dxxAZlRnchR3cf1WYj91ci9FdpF2d"));
    }

    public void trackRecord() {
        TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("==AZlV2YjV3cfd3bsZ2Xu9Wa0NWZ0VGZxxAZlV2YjV3cfd3csZ2Xu9Wc0NWZ0VGZ"));
    }

    public void trackPhoto() {
        TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("==AZlRnchR3cfRXaul2XlZXa0FmbxxAZlRnchR3cfRXcul2XlZXc0Fmc"));
    }

    public void incrementSample() {
        sampleCount.incrementAndGet();
    }

    /**
     * Each lifecycle override passes its own label to trackActivity, which filters by activity
     * class.
     */
    @Override
    public void onActivityCreated(@androidx.annotation.NonNull Activity activity, Bundle savedInstanceState) {
        trackActivity(activity, LivenessJni.OOOOoooOOOOOO00("=QWZ0FWZyNUe0lmdpR3YB52bxQWZ0FWZyNUe0lmdpR3YB52c"));
    }

    @Override
    public void onActivityDestroyed(@androidx.annotation.NonNull Activity activity) {
        trackActivity(activity, LivenessJni.OOOOoooOOOOOO00("==AZll3byR3clRUe0lmdpR3YB52bxxAZll3cyR3clRUe0lmdpR3YB52c"));
    }

    @Override
    public void onActivityPaused(@androidx.annotation.NonNull Activity activity) {
        trackActivity(activity, LivenessJni.OOOOoooOOOOOO00("==AZlNXdhBVe0lmdpR3YB52bxxAZlNXdhBVe0lmdpR3YB52c"));
    }

    @Override
    public void onActivityResumed(@androidx.annotation.NonNull Activity activity) {
        trackActivity(activity, LivenessJni.OOOOoooOOOOOO00("=QWZtV3clJVe0lmdpR3YB52bxQWZtV3clJVe0lmdpR3YB52c"));
    }

    @Override
    public void onActivitySaveInstanceState(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull Bundle outState) {
        trackActivity(activity, LivenessJni.OOOOoooOOOOOO00("lRXY0NVZj5WY0NnbJVmdhNVe0lmdpR3YB52blRXY0NVZj5WY0NncJVmdhNVe0lmdpR3YB52c"));
    }

    @Override
    public void onActivityStarted(@androidx.annotation.NonNull Activity activity) {
        trackActivity(activity, LivenessJni.OOOOoooOOOOOO00("=QWZ0JXY0NVe0lmdpR3YB52bxQWZ0JXY0NVe0lmdpR3YB52c"));
    }

    @Override
    public void onActivityStopped(@androidx.annotation.NonNull Activity activity) {
        trackActivity(activity, LivenessJni.OOOOoooOOOOOO00("=QWZwB3b0NVe0lmdpR3YB52bxQWZwB3c0NVe0lmdpR3YB52c"));
    }

    /**
     * Starts the sensor tasks, records the native frame tag as the first frame, then tracks a
     * named event.
     */
    public void trackStop() {
        initTasks();
        recorder.recordFrame(LivenessJni.getFrameTag());
        TelemetryReporter.getInstance()
                .track(LivenessJni.OOOOoooOOOOOO00("=QWZ0JXY0N3XyV2ay92dfJ3b0NWZ0VGZxQWZ0JXY0N3XyV2cy92dfJ3c0NWZ0VGZ"));
    }

    public void incrementDetect() {
        detectCount.incrementAndGet();
    }

    /**
     * Public entry point that queues the device-info and summary events through reportFrame.
     */
    public void reportFrameNow() {
        reportFrame();
    }
}
