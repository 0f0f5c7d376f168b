/*
 * Holds a read-only map from two duration format names to format strings with one %s slot per
 * field, two for MM:SS and three for H:MM:SS.
 */
package app.executor;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class TimeFormats {
    private static final Map timeFormatPatterns = MapsKt.mapOf(TuplesKt.to("MM:SS", "%s:%s"), TuplesKt.to("H:MM:SS", "%s:%s:%s"));

    public static final Map getTimeFormatPatterns() {
        return timeFormatPatterns;
    }
}
