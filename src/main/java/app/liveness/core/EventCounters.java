/*
 * Keeps running tallies in TimingStats objects: one batch tally, one total tally, and one tally
 * per FlowStep2 name, each created on first use in a concurrent map. Batch updates run under a
 * private lock, and per-type updates go through the map. Callers read the counters directly
 * through the getters.
 */
package app.liveness.core;

import camera.TimingStats;

import java.util.concurrent.ConcurrentHashMap;

public class EventCounters {

    private final Object lock = new Object();
    private final ConcurrentHashMap<String, TimingStats> countsByType = new ConcurrentHashMap<>();
    private TimingStats batchCounter = new TimingStats();
    private TimingStats totalCounter = new TimingStats();

    public TimingStats getTotalCounter() {
        return totalCounter;
    }

    public void addToBatch(int count) {
        synchronized (lock) {
            batchCounter.add(count);
        }
    }

    public void addCount(FlowStep2 type, int count) {
        if (type == null) return;
        try {
            // Keys are the enum constant's name, so repeated calls for the same step add into one
            // shared TimingStats.
            TimingStats c = countsByType.computeIfAbsent(type.name(), k -> new TimingStats());
            if (c == null) {
                c = new TimingStats();
            }
            c.add(count);
            countsByType.put(type.name(), c);
        } catch (Exception ignore) {

        }
    }

    public TimingStats getBatchCounter() {
        return batchCounter;
    }

    public ConcurrentHashMap<String, TimingStats> getCountsByType() {
        return countsByType;
    }

    /**
     * Only the total tally is cleared here; the batch and per-type tallies keep their values.
     */
    public void reset() {
        totalCounter.reset();
    }
}
