/*
 * Decides whether the current UTC minute matches a five-field crontab expression, supporting only
 * wildcards, single numbers, ascending ranges and comma lists. matchesNow splits the expression
 * and has parseFieldList check each field through isValidField and expand it into a set of allowed
 * values via parseRange. It then compares those sets with the minute, hour, day of month, month
 * and weekday read from a UTC copy of the clock. A rejected field, step syntax or any thrown
 * exception all yield false, so a caller cannot tell a non-match from a bad expression.
 */
package com.selnera;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CronMatcher {
    public static boolean matchesNow(String expression){
        try {
            // The comparison is on the exact string, so five stars separated by tabs or several
            // spaces are not caught here and then match every minute.
            if(StringUtils.isEqual("* * * * *",expression)){
                Logger2.log("Invalid crontab format: 5 star all match crontab");
                return false;
            }
            // Leading whitespace yields an empty first element and so six fields, which the length
            // check rejects; for example " 0 9 * * *" returns false.
            String[] fields = expression.split("\\s+");
            if (fields.length !=5) {
                Logger2.log("Invalid crontab format: length wrong");
                return false;
            }
            Set<Integer> minutes = parseFieldList(fields[0], 0, 59);
            Set<Integer> hours = parseFieldList(fields[1], 0, 23);
            Set<Integer> dom = parseFieldList(fields[2], 1, 31);
            Set<Integer> months = parseFieldList(fields[3], 1, 12);
            Set<Integer> dow = parseFieldList(fields[4], 0, 6);

            if(minutes == null || hours == null || dom == null || months == null || dow == null){
                Logger2.log("simple crontab parser not supported expression");
                return false;
            }


            // Reading fields from a UTC copy evaluates the expression in UTC whatever the device
            // time zone is.
            Calendar nowUtc = toUtc(Calendar.getInstance());

            int currentMinute = nowUtc.get(Calendar.MINUTE);
            int currentHour = nowUtc.get(Calendar.HOUR_OF_DAY);
            int currentDom = nowUtc.get(Calendar.DAY_OF_MONTH);
            int currentMonth = nowUtc.get(Calendar.MONTH) + 1; // Calendar.MONTH is 0-based
            // Weekdays therefore run from 0 for Sunday to 6 for Saturday; a 7 in the weekday field
            // is still added by parseRange but never equals the current weekday.
            int currentDow = nowUtc.get(Calendar.DAY_OF_WEEK) - 1; // Calendar.DAY_OF_WEEK: 1=Sunday, 7=Saturday




            // Example: for "30 9 * * 1" the wildcard day of month makes dayMatch equal dowMatch,
            // so it matches 09:30 UTC on Mondays; for "30 9 15 * 1" both are restricted, so it
            // matches on the 15th or on any Monday.
            boolean domMatch = dom.contains(currentDom);
            boolean dowMatch = dow.contains(currentDow);

            // Either day field may match when both are restricted; a wildcard in one leaves only the other to restrict.
            boolean dayMatch = "*".equals(fields[2]) || "*".equals(fields[4]) ? domMatch && dowMatch : domMatch || dowMatch;

            return minutes.contains(currentMinute) && hours.contains(currentHour) && dayMatch && months.contains(currentMonth);
        } catch (Throwable e) {
            // Reached for a null expression or a digit run too long for an int, such as
            // 99999999999, which passes the regex but makes Integer.parseInt throw; the result is
            // then false.
            Logger2.logThrowable(e);
        }
        return false;
    }
    /**
     * Expands one comma-separated element: a lone number becomes a one-element set and "a-b" every
     * value from a to b inclusive, so "3-5" gives {3, 4, 5}; min and max bound only the wildcard
     * branch, and explicit numbers go in as written.
     */
    private static Set<Integer> parseRange(String part, int min, int max) {
        Set<Integer> set = new HashSet<>();
        if (part.equals("*")) {
            for (int i = min; i <= max; i++) {
                set.add(i);
            }
            return set;
        }

        if(!part.contains("-")){
            set.add(Integer.parseInt(part));
            return set;
        }

        String[] cols = part.split("-");
        int start = Integer.parseInt(cols[0]);
        int end = Integer.parseInt(cols[1]);
        for (int i = start; i <= end; i++) {
            set.add(i);
        }
        return set;
    }
    /**
     * Accepts "*" or a comma list of numbers and ranges whose start is strictly below the end, so
     * "1-5,10" passes while "5-5", "7-3", "*,3" and "1,,2" fail; it checks syntax only, not the
     * field's numeric bounds.
     */
    private static boolean isValidField(String field) {
        if (field == null || field.isEmpty()) return false;
        if ("*".equals(field)) return true;

        String digitPart = "\\d+";
        String rangePart = "(\\d+)-(\\d+)";
        String singlePart = "(" + digitPart + "|" + rangePart + ")";
        String fieldRegex = singlePart + "(," + singlePart + ")*";

        if (!regexMatches(field, fieldRegex)) {
            return false;
        }

        for(String part : field.split(",")){
            if (regexMatches(part, rangePart)) {
                String[] cols = part.split("-");
                int min = Integer.parseInt(cols[0]);
                int max = Integer.parseInt(cols[1]);
                if(min>= max) return false;
                continue;
            }
            if(!regexMatches(part, "\\d+")){
                return false;
            }
        }
        return true;
    }
    private static Set<Integer> parseFieldList(String field, int min, int max) {

        if (field.contains("/")) {
            Logger2.log("parsePart does not support step expression");
            return null;
        }

        if(!isValidField(field)){
            Logger2.log("parsePart invalid expression");
            return null;
        }
        Set<Integer> values = new HashSet<>();

        if (field.equals("*")) {
            for (int i = min; i <= max; i++) {
                values.add(i);
            }
        }else{
            for (String part : field.split(",")) {
                values.addAll(parseRange(part, min, max));
            }
        }

        return values;
    }

    /**
     * Compiles the pattern on each call and requires the whole input to match, not just a
     * substring.
     */
    private static boolean regexMatches( String input, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }
    /**
     * Cloning leaves the passed instance untouched; setting the clone's zone makes later get calls
     * report UTC fields for the same instant.
     */
    private static Calendar toUtc(Calendar cal) {
        Calendar cloned = (Calendar) cal.clone();
        cloned.setTimeZone(TimeZone.getTimeZone("UTC"));
        return cloned;
    }
}
