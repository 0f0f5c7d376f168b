/*
 * Collects performance numbers for a detection session: timing stats for camera callbacks,
 * compression and the model, a count per warning code, and two counters for discarded frames.
 * Camera timing and the discard counters are updated on their own, while recordFrame updates the
 * compression and model stats and the warning tally together under one lock. reportMetrics hands
 * telemetry a supplier that turns the current values into a "runtime_metrics" event.
 */
package ai.advance.sdk.global.iqa.lib;

import ai.advance.sdk.global.iqa.lib.camera.TimingStats;
import ai.advance.sdk.global.iqa.lib.code.ImageWarnCode;
import ai.advance.sdk.global.iqa.lib.events.TrackEvent;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RuntimeMetrics {

    /**
     * Guards recordFrame so that both timing updates and the warning tally change as one step.
     */
    private final Object lock = new Object();

    private final TimingStats modelStats = new TimingStats();

    private final TimingStats compressStats = new TimingStats();

    private final TimingStats cameraStats = new TimingStats();

    /**
     * Maps a warning code's name to an Integer count; its entries are merged into the report as
     * top-level parameters.
     */
    private final ConcurrentHashMap warnCodeCounts = new ConcurrentHashMap();

    private final AtomicInteger discardedProcessedFrameCount = new AtomicInteger();

    private final AtomicInteger discardedCameraFrameCount = new AtomicInteger();

    private TrackEvent buildMetricsReport() {
        return new TrackEvent.TrackEventBuilder("runtime_metrics").mergeParams(warnCodeCounts)
                .put("compress_avg_cost", compressStats.getAverageCost())
                .put("detect_frame_count", compressStats.getCount())
                .put("model_avg_cost", modelStats.getAverageCost())
                .put("camera_call_back_avg_cost", cameraStats.getAverageCost())
                .put("camera_call_back_frame_count", cameraStats.getCount())
                .put("compress_frame_count", compressStats.getCount())
                .put("camera_fps", cameraStats.getFps())
                .put("compress_fps", compressStats.getFps())
                .put("model_fps", modelStats.getFps())
                .put("discard_processed_frame_count", discardedProcessedFrameCount.get())
                .put("discard_camera_frame_count", discardedCameraFrameCount.get())
                .build();
    }

    /**
     * Clears only the camera timings; compression, model, warning and discard figures keep
     * accumulating.
     */
    public void resetCameraStats() {
        cameraStats.reset();
    }

    public void recordDiscardedCameraFrame() {
        discardedCameraFrameCount.incrementAndGet();
    }

    public void recordDiscardedFrame() {
        discardedProcessedFrameCount.incrementAndGet();
    }

    public void recordFrame(int cost, int modelCost, ImageWarnCode warnCode) {
        synchronized (lock) {
            compressStats.record(cost);
            modelStats.record(modelCost);
            // Reading the count and writing it back is a two-step update, so the lock is what
            // keeps concurrent calls from losing increments; the first frame with a given code
            // stores 1 and the next one stores 2. A null warnCode throws here.
            Integer count = (Integer) warnCodeCounts.get(warnCode.name());
            warnCodeCounts.put(warnCode.name(),
                    count == null? 1 : count + 1);
        }
    }

    public void reportMetrics(){
        // Passes a method reference, so the event is built from the values at the moment telemetry
        // calls the supplier.
        IqaTelemetry.getInstance().track(this::buildMetricsReport);
    }
}
