/*
 * Measures frame rate from the wall-clock gaps between tick calls. It keeps a running mean
 * interval with its min and max, and discards gaps far off the current rate. The first tick only
 * sets the reference time.
 */
package ai.advance.sdk.global.iqa.lib;

import java.util.concurrent.atomic.AtomicLong;

class FrameRateCounter {

    private final AtomicLong frameCount;
    private long lastTime;
    private long totalElapsed;
    private float fps;
    private float minInterval;
    private float maxInterval;
    private float averageInterval;
    private String name;

    public FrameRateCounter(String key) {
        name = key;
        frameCount = new AtomicLong(0L);
    }

    void tick() {
        long now;
        int elapsed;

        // Stop accumulating time before the total would overflow
        if (totalElapsed > Long.MAX_VALUE - 10000L) {
            frameCount.incrementAndGet();
            return;
        }
        now = System.currentTimeMillis();
        if (lastTime == 0) {
            lastTime = now;
            return;
        }

        elapsed = (int) (now - lastTime);
        if (elapsed <= 0) {
            return;
        }
        lastTime = now;

        float current = (float) elapsed;
        // A gap is accepted while fps is unset, or while its instant rate differs from fps by less
        // than ten times fps. At 30 fps a 10 ms gap (100 fps) passes and a 1 ms gap (1000 fps) is
        // dropped. lastTime still advances for dropped gaps.
        if (fps == 0 || Math.abs((1000 / current) - fps) < fps * 10.0f) {
            totalElapsed += elapsed;
            long n = frameCount.incrementAndGet();
            float nanos = (float) totalElapsed / n;
            fps = (1000 / nanos);

            if (current > maxInterval) {
                maxInterval = current;
            }
            if (current < minInterval || minInterval == 0) {
                minInterval = current;
            }
            averageInterval = nanos;
        }
    }

}
