/*
 * Immutable value holding a count limit, a minimum delay and a flag for ignoring a global delay.
 * Equality, hashing and the text form all cover the same three fields.
 */
package capping;

public final class FrequencyCapping {
    private final boolean ignoreGlobalDelay;
    private final long maxCount;
    private final long minimumDelay;

    public FrequencyCapping(boolean ignoreGlobalDelay, long maxCount, long minimumDelay) {
        this.ignoreGlobalDelay = ignoreGlobalDelay;
        this.maxCount = maxCount;
        this.minimumDelay = minimumDelay;
    }

    public final boolean isIgnoreGlobalDelay() {
        return this.ignoreGlobalDelay;
    }

    public final long getMaxCount() {
        return this.maxCount;
    }

    public final long getMinimumDelay() {
        return this.minimumDelay;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(that instanceof FrequencyCapping)) {
            return false;
        }
        FrequencyCapping frequencyCapping = (FrequencyCapping) that;
        if (!(this.ignoreGlobalDelay == frequencyCapping.ignoreGlobalDelay)) {
            return false;
        }
        if (!(this.maxCount == frequencyCapping.maxCount)) {
            return false;
        }
        return this.minimumDelay == frequencyCapping.minimumDelay;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31. For example, false, 0, 0 gives (1237*31+0)*31+0
        // = 1188757, since Boolean.hashCode(false) is 1237. Large values wrap around on int
        // overflow.
        return (((Boolean.hashCode(this.ignoreGlobalDelay) * 31) + Long.hashCode(this.maxCount)) * 31) + Long.hashCode(this.minimumDelay);
    }

    @Override
    public String toString() {
        return "FrequencyCapping(ignoreGlobalDelay=" + this.ignoreGlobalDelay + ", maxCount=" + this.maxCount + ", minimumDelay=" + this.minimumDelay + ")";
    }
}
