/*
 * Decides whether the current moment falls inside activity windows read from stored preferences.
 * isCronTabActive reads a JSON array of cron strings and returns true as soon as CronMatcher
 * reports one matching now. isDvdeWindowActive reads a JSON array of "start&end" date ranges and
 * checks now against each one. Both return false on a null context, an empty stored value or any
 * thrown error, so a missing or malformed configuration counts as inactive.
 */
package com.selnera;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public abstract class TimeWindows {

    public static boolean isCronTabActive(Context ctx) {
        if (ctx == null) return false;
        String strCronTabDE = PrefsStore.getString3(ctx, "DVSPCRONDE");
        if (StringUtils.isEmpty(strCronTabDE)) {
            Logger2.log("strCronTabDE is empty");
            return false;
        }
        try {
            // cron support
            JSONArray jsonArray = new JSONArray(strCronTabDE);
            // One matching entry is enough; an empty array falls through to false.
            for (int i = 0; i < jsonArray.length(); i++) {
                String cronTabStr = jsonArray.getString(i);
                if (CronMatcher.matchesNow(cronTabStr)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable t) {
            Logger2.logThrowable(t);
        }
        return false;
    }

    public static boolean isDvdeWindowActive(Context ctx) {
        if (ctx == null) {
            return false;
        }
        String str = PrefsStore.getString3(ctx, "DVSPDVDE");
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        try {
            // start&end Date time window format
            JSONArray jsonArray = new JSONArray(str);
            for (int i = 0; i < jsonArray.length(); i++) {
                String startAndEnd = jsonArray.getString(i);
                // Entries that do not split into exactly one start and one end around "&" are
                // skipped, not treated as errors.
                String[] array = startAndEnd.split("&");
                if (array.length != 2) {
                    continue;
                }
                String start = array[0];
                String end = array[1];
                if (StringUtils.isEmpty(start) || StringUtils.isEmpty(end)) {
                    continue;
                }
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over. Times are read in the device's default time zone.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                format.setLenient(false);
                Date dateStart = null;
                Date dateEnd = null;
                try {
                    dateStart = format.parse(start);
                    dateEnd = format.parse(end);
                } catch (ParseException pe) {
                    // unparseable windows are skipped
                }
                // A window whose start is not strictly before its end is ignored, as is one where
                // either bound failed to parse.
                if ((dateStart == null) || (dateEnd == null) || (dateStart.compareTo(dateEnd) >= 0)) {
                    continue;
                }
                Date now = new Date();
                // Both bounds are exclusive: a moment exactly equal to start or end counts as
                // outside the window.
                if (now.compareTo(dateStart) > 0 && now.compareTo(dateEnd) < 0) {
                    return true;
                }
            }
        } catch (Throwable t) {

        }
        return false;
    }
}
