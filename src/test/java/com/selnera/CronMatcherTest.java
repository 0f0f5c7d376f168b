/*
 * Checks that a cron line restricting only the day of week matches today's weekday in UTC and no
 * other.
 */
package com.selnera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class CronMatcherTest {
    @Test
    public void aWeekdayWithAnyDayOfMonthMatchesOnThatWeekdayOnly() {
        // Calendar numbers Sunday as 1, so subtracting one gives Sunday as 0; a Tuesday (3)
        // becomes 2.
        int today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK) - 1;
        assertTrue(CronMatcher.matchesNow("* * * * " + today));
        assertFalse(CronMatcher.matchesNow("* * * * " + (today + 3) % 7));
    }
}
