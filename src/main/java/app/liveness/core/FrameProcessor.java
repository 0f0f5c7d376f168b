/*
 * Bounded producer–consumer pipeline from camera preview callbacks to a FrameSource consumer.
 * offerFrame wraps each preview buffer in a YuvFrame and queues it, dropping the oldest frame when
 * the queue is full. A pool of FrameWorker tasks turns frames into compressed ImageCapture objects
 * and pushes them to resultQueue, evicting the oldest result when it is full. newCapture is the
 * consumer side. start must run before frames are accepted or results returned; queue sizes and
 * worker count come from LivenessJni.
 */
package app.liveness.core;

import app.liveness3.LivenessJni;

import android.content.Context;
import android.hardware.Camera;

import camera.ImageUtil2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FrameProcessor
        extends TokenFetcherBase
        implements FrameSource {
    private final DetectionListener listener;
    private volatile boolean running;
    private final int cameraFacing;
    /**
     * Only written in offerFrame, once for each frame that reaches the YuvFrame stage.
     */
    int frameCounter;

    class FrameWorker extends Thread {
        FrameWorker() {
            super(LivenessJni.OOOOoooOOOOOO00("=U2Zh1WafFmcl1WYj91czV2YvJHclJHcxU2Zh1WcfFmcl1WYj91czV2YvJHclJHc"));
        }

        @Override
        public void run() {
            super.run();
            try {
                // FrameWorker objects are submitted to the executor as Runnables, so run()
                // executes on pool threads and the thread name set in the constructor is not
                // applied to them.
                while (FrameProcessor.this.running) {
                    if (frameQueue == null) {
                        continue;
                    }
                    YuvFrame frame;
                    // The 30 ms timeout lets the loop notice running turning false; each empty
                    // poll calls onCameraReady2.
                    frame = frameQueue.poll(30, TimeUnit.MILLISECONDS);
                    if (frame == null) {
                        listener.onCameraReady2();
                        continue;
                    }
                    ImageCapture result = new ImageCapture(frame);
                    result.compressRaw();
                    // A frame whose compression yields no pixels is dropped without notifying the
                    // listener.
                    if (result.rawPixels == null) {
                        continue;
                    }
                    listener.onResult(result);
                    if (resultQueue != null) {
                        // Evicts the oldest results until the offer succeeds, calling onError per
                        // eviction; with several workers offering at once, one result may need
                        // more than one eviction.
                        while (!resultQueue.offer(result)) {
                            resultQueue.poll();
                            listener.onError();
                        }
                    }
                }
            } catch (Throwable e) {
                // An exception ends this worker's loop for good, so the pool has one fewer
                // consumer afterwards.
                reportError(e);
            }
        }
    }

    private BlockingQueue<YuvFrame> frameQueue;
    private ExecutorService executor;
    private LinkedBlockingQueue<ImageCapture> resultQueue;

    public FrameProcessor(Context context, int cameraFacing, DetectionListener listener) {
        super(context);
        this.cameraFacing = cameraFacing;
        this.listener = listener;
    }

    @Override
    public void release() {
        // Workers exit within one poll timeout once running is false, because shutdown does not
        // interrupt them; resultQueue is kept, so newCapture can still drain queued results.
        running = false;
        try {
            if (executor != null) {
                executor.shutdown();
            }
        } catch (Throwable e) {
            reportError(e);
        }
        frameQueue = null;
    }

    public void start() {
        resultQueue = new LinkedBlockingQueue<ImageCapture>(LivenessJni.Ooooo0o0o0OOO0o());
        // The pool is sized one larger than the number of workers submitted below.
        executor = Executors.newFixedThreadPool(LivenessJni.Ooooo0o0o0ooooo0o() + 1);
        frameQueue = new LinkedBlockingQueue<>(LivenessJni.Ooooo0o0o0OO0o());
        try {
            if (executor.isShutdown()) {
                return;
            }
            running = true;
            int poolCount = LivenessJni.Ooooo0o0o0ooooo0o();
            for (int i = 0; i < poolCount; i++) {
                if (executor.isShutdown()) {
                    return;
                }
                executor.submit(new FrameWorker());
            }
            listener.onStateChanged(poolCount);
        } catch (Throwable e) {
            reportError(e);
        }
    }

    public void offerFrame(byte[] data, Camera.Size size) {
        if (frameQueue == null) {
            return;
        }
        if (!running) {
            return;
        }
        // When this native check on the raw buffer is true, the frame is not queued and onStart2
        // is called instead.
        if (LivenessJni.oo0ooO(data)) {
            listener.onStart2();
            return;
        }
        try {
            // Drop-oldest uses the same native capacity as the queue was built with; the check and
            // offer are not atomic, so the offer can still fail, which is tracked below.
            if (frameQueue.size() == LivenessJni.Ooooo0o0o0OO0o()) {
                frameQueue.poll();
                listener.onStop2();
            }
            YuvFrame fd = new YuvFrame(
                    data,
                    size.width,
                    size.height,
                    cameraFacing, LivenessSdk.getCameraId() != ImageUtil2.getDefaultCameraId());
            try {
                // A rotation failure is reported, but the frame is still queued.
                fd.setDisplayRotation(++frameCounter);
            } catch (Exception e) {
                reportError(e);
            }
            if (frameQueue.offer(fd)) {
                listener.onFrame(data);
            } else {
                TelemetryReporter.getInstance().track(LivenessJni.OOOOoooOOOOOO00("==AZlxWahZ2XyVmZm92Xl1WYyZ2XlVXZ1F3X2VXexxAZlxWchZ2XyVmZm92Xl1WYyZ2XlVXZ1F3X2VXe"));
            }
            LivenessJni.oo00oo0();
        } catch (Throwable e) {
            reportError(e);
        }
    }

    @Override
    public ImageCapture newCapture() {
        if (resultQueue == null) {
            return null;
        }
        ImageCapture capture = null;
        try {
            capture = resultQueue.poll(30, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            reportError(e);
        }
        return capture;
    }
}
