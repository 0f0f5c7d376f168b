package app.executor;

import java.util.Map;

import kotlin.collections.O_2;
import kotlin.q_2;

public abstract class TimeFormats {
    /**
     * Each pattern has one %s per colon field of its key: two for MM:SS, three for H:MM:SS.
     */
    private static final Map timeFormatPatterns = O_2.m(q_2.a("MM:SS", "%s:%s"), q_2.a("H:MM:SS", "%s:%s:%s"));

    public static final Map getTimeFormatPatterns() {
        return timeFormatPatterns;
    }
}
