/*
 * Holds a millisecond range clamped so its end never passes the current time and its start never
 * passes its end; the start can only move forward once set.
 */
package com.briretia.paylater.datacollect.data;

import kotlin.ranges.LongRange;

public final class TimeWindow {
    private LongRange range;

    /**
     * For example with now at 1000, buildRange(1200, 1500) clamps the end to 1000 and then the
     * start to 1000, giving a one-point range.
     */
    private final LongRange buildRange(long start, long end) {
        long now = System.currentTimeMillis();
        final long endTime = Math.min(end, now);
        final long startTime = Math.min(endTime, start);
        return new LongRange(startTime, endTime);
    }

    public final long getStart() {
        return this.range.getFirst();
    }

    /**
     * Takes the larger of the new and current start, so a smaller value leaves the start
     * unchanged, and then re-clamps against the stored end.
     */
    public final void setStart(long start) {
        this.range = this.buildRange(Math.max(start, this.range.getFirst()), this.range.getLast());
    }

    public final long getEnd() {
        return this.range.getLast();
    }

    public TimeWindow(long start, long end) {
        this.range = this.buildRange(start, end);
    }
}
