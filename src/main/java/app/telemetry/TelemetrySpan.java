/*
 * Records a named span: ids from AAITelemetryJNI, a start time taken at construction, an end time
 * set by the caller, string-keyed attributes and first-time marks. Attributes and marks each have
 * their own lock. Copies share the attribute map but take their own snapshot of the marks.
 */
package app.telemetry;

import aai.telemetry.AAITelemetryJNI;

import java.util.HashMap;

public class TelemetrySpan {
    private final Object attributeLock;
    private final HashMap attributes;
    private Long endTime;
    public final byte[] spanId;
    private final HashMap markTimes;
    private final Object markLock = new Object();
    private final String spanName;
    private Long startTime;
    public final byte[] traceId;

    /**
     * Ids are cloned and marks are copied under the source's lock. Attributes and their lock are
     * shared, so attribute changes show in both spans.
     */
    private TelemetrySpan(TelemetrySpan span) {
        this.spanId = span.spanId.clone();
        this.traceId = span.traceId.clone();
        this.startTime = span.startTime;
        this.spanName = span.spanName;
        this.attributes = span.attributes;
        this.attributeLock = span.attributeLock;
        this.endTime = span.endTime;
        synchronized (span.markLock) {
            this.markTimes = new HashMap(span.markTimes);
        }
    }

    public TelemetrySpan(String name) {
        AAITelemetryJNI.O0ooE(name);
        this.spanName = name;
        this.spanId = AAITelemetryJNI.O0();
        this.traceId = AAITelemetryJNI.O0o();
        this.markTimes = new HashMap();
        this.attributes = new HashMap();
        this.attributeLock = new Object();
        this.startTime = System.currentTimeMillis();
    }

    /**
     * If building the copy throws, the original span is returned instead.
     */
    public static TelemetrySpan copyOf(TelemetrySpan span) {
        TelemetrySpan copy = null;
        try {
            copy = new TelemetrySpan(span);
        } catch (Exception ignored) {
        }
        return copy != null ? copy : span;
    }

    /**
     * A null key or null value is ignored, and an existing key is overwritten.
     */
    public void putAttribute(String key, Object value) {
        if (key != null && value != null) {
            synchronized (this.attributeLock) {
                this.attributes.put(key, value);
            }
        }
    }

    /**
     * Returns a snapshot taken under the lock, so later puts don't change it.
     */
    public HashMap getAttributes() {
        synchronized (this.attributeLock) {
            return new HashMap(this.attributes);
        }
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public Long getMarkTime(String key) {
        if (key == null) {
            return null;
        }
        synchronized (this.markLock) {
            return (Long) this.markTimes.get(key);
        }
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public String getSpanName() {
        return this.spanName;
    }

    public void setEndTime(Long endTimeMs) {
        this.endTime = endTimeMs;
    }

    /**
     * Only the first mark per key is kept: marking "a" at 100 ms and again at 250 ms leaves 100.
     */
    public void markTime(String key) {
        if (key == null) {
            return;
        }
        synchronized (this.markLock) {
            if (!this.markTimes.containsKey(key)) {
                this.markTimes.put(key, Long.valueOf(System.currentTimeMillis()));
            }
        }
    }
}
