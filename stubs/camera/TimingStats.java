// Stand-in for the liveness/IQA vendor SDK's timing counter (the vendor library is not served): count, mean and rate of recorded costs.
package camera;

public class TimingStats {
    private long count;
    private long total;
    private long firstAt;
    private long lastAt;

    public synchronized void record(long cost) {
        long now = System.currentTimeMillis();
        if (count == 0) {
            firstAt = now;
        }
        lastAt = now;
        count++;
        total += cost;
    }

    public void add(long value) {
        record(value);
    }

    public synchronized long getCount() {
        return count;
    }

    public synchronized float getAverage() {
        return count == 0 ? 0f : (float) total / count;
    }

    public float average() {
        return getAverage();
    }

    public float getAverageCost() {
        return getAverage();
    }

    /** Records per second between the first and the last record. */
    public synchronized float getFps() {
        long span = lastAt - firstAt;
        return span <= 0 ? 0f : count * 1000f / span;
    }

    public synchronized void reset() {
        count = 0;
        total = 0;
        firstAt = 0;
        lastAt = 0;
    }
}
