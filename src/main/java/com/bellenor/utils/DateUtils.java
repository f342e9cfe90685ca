/*
 * Converts between epoch milliseconds, calendar dates and the fixed UTC text forms "yyyy-MM-dd"
 * and "yyyy-MM-ddTHH:mm:ss[.SSS]Z", and answers age, expiry and same-day questions. Conversions
 * that must be in UTC share one static GregorianCalendar and one SimpleDateFormat, both mutable,
 * so each use locks that object before setting fields and reading results. Local-day arithmetic
 * instead builds a fresh calendar in the zone from Me.getTimeZone(). The small parse helpers
 * return null on bad input, parseUtcDate throws IllegalArgumentException, and
 * utcStringToUtcTimestampOrNull turns any failure of its strict counterpart into null.
 */
package com.bellenor.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ThrowHelpers;
import unnamed.PathAndUtilHelpers;
import unnamed.MiscHelpers;

/**
 *  Utility class with methods for handling date and time conversions
 */
public class DateUtils {

    /**
     * Julian day number of the Unix epoch day; julianDay adds it to the count of whole local days
     * since the epoch.
     */
    public static final int EPOCH_JULIAN_DAY = 2440588;
    public static long SECOND_IN_MILLIS = 1000;
    public static long MINUTE_IN_MILLIS = SECOND_IN_MILLIS * 60;
    public static long HOUR_IN_MILLIS = MINUTE_IN_MILLIS * 60;
    public static long DAY_IN_MILLIS = HOUR_IN_MILLIS * 24;
    public static long WEEK_IN_MILLIS = DAY_IN_MILLIS * 7;
    public static long YEAR_IN_MILLIS = DAY_IN_MILLIS * 364;

    /**
     * Requires a four-digit year and two-digit fields, a literal T, an optional fraction of
     * exactly three digits captured with its dot in group 7, and a trailing Z; no offset other
     * than Z matches.
     */
    private static final Pattern UTC_PATTERN = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})(\\.\\d{3})?Z$");
    private static final Pattern PATTERN_YEAR_MONTH_DAY = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");

    /**
     * Shared UTC calendar; every use in this class synchronizes on it because setTimeInMillis, set
     * and get all change or depend on its internal state.
     */
    private static final Calendar utcCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    private static final DateFormat utcDateFormat;

    static {
        // SimpleDateFormat keeps mutable parse and format state, so formatUtcDate and parseUtcDate
        // lock on this instance.
        utcDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * The text is parsed by DateOfBirth and the resulting Date is passed to the overload below.
     */
    public static int calcAge(String dateOfBirth) {
        return calcAge(new DateOfBirth(dateOfBirth).getDate());
    }

    public static int calcAge(Date dateOfBirth) {
        // A missing birth date yields age 0 rather than an exception, so 0 can mean either under
        // one year old or an unknown date.
        if (dateOfBirth == null) {
            return 0;
        }
        Age age = Age.calculate(dateOfBirth);
        return age.getYears();
    }

    public static int compareDateFormatPairs(Pair<Character, Integer> arg0,
                                             Pair<Character, Integer> arg1) {
        // Orders pairs by their integer position only; the character is ignored.
        return compareSecondIndices(arg0, arg1);
    }

    /**
     * Moves date by dayOffset calendar days in the user's time zone, then pins the wall-clock
     * time; e.g. dayOffset 1, hour 9, min 30 gives 09:30:00.000 of the next local day, with month
     * and year rollover handled by Calendar.add.
     */
    public static long defaultTimestamp(long date, int dayOffset, int hour, int min) {
        Calendar cal = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
        cal.setTimeInMillis(date);
        if (dayOffset != 0) {
            cal.add(Calendar.DATE, dayOffset);
        }
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Rounds the given time down to the full hour and moves it one hour ahead.
     */
    public static long defaultTimestamp(long date) {
        Calendar cal = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
        cal.setTimeInMillis(date);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Adding after truncation rounds up to the next hour: 14:37 becomes 15:00 and 23:10
        // becomes 00:00 of the next day; a time already on the hour still advances a full hour.
        cal.add(Calendar.HOUR_OF_DAY, 1);
        return cal.getTimeInMillis();
    }

    /**
     * Turns "YYYY-MM" (or longer text with that prefix) into "YYYY-MM-DD" where DD is the last day
     * of that month; null if the year or month can't be parsed.
     */
    public static String fillYearMonthWithDay(String yearMonth) {
        Integer year = parseYear(yearMonth);
        if (year == null) {
            return null;
        }
        Integer month = parseMonth(yearMonth);
        if (month == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance(Me.getTimeZone(), Locale.getDefault());
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        // Day 1 is set before asking for the month length so a current day such as 31 can't roll
        // the chosen month over into the next; for February this yields 28, or 29 in a leap year.
        cal.set(Calendar.DATE, 1);
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, maxDay);
    }

    public static String formatStandardDate(TimeZone timeZone, Date date) {
        // A new formatter per call, so no locking is needed; with a null zone the formatter keeps
        // the device default zone.
        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (timeZone != null) {
            dtFormat.setTimeZone(timeZone);
        }
        return dtFormat.format(date);
    }

    public static String formatStandardDate(TimeZone timeZone, long timestamp) {
        return formatStandardDate(timeZone, new Date(timestamp));
    }

    public static String formatUtcDate(long date) {
        return formatUtcDate(new Date(date));
    }

    public static String formatUtcDate(Date date) {
        synchronized (utcDateFormat) {
            return utcDateFormat.format(date);
        }
    }

    public static char[] getDateFormatOrder(Context context) {
        char[] order;
        try {
             // The platform order is tried first; if it throws, the order is derived from the
             // positions of M, d and y in the app's shortest date format string.
             order = android.text.format.DateFormat.getDateFormatOrder(context);
        } catch (Exception e) {
            // Fall back to the order of the fields in the shortest date format
            String format = context.getString(R.string.date_format_shortest);
            ArrayList<Pair<Character, Integer>> dateOrder = new ArrayList<>(3);
            dateOrder.add(new Pair<>(android.text.format.DateFormat.MONTH, (Integer) format.indexOf('M')));
            dateOrder.add(new Pair<>(android.text.format.DateFormat.DATE, (Integer) format.indexOf('d')));
            dateOrder.add(new Pair<>(android.text.format.DateFormat.YEAR, (Integer) format.indexOf('y')));
            // Sorting by index puts the earliest field first; e.g. a format "d.M.yy" gives
            // positions d=0, M=2, y=4, so the order is date, month, year. A letter missing from
            // the format has index -1 and sorts first.
            Collections.sort(dateOrder, DateUtils::compareDateFormatPairs);
            order = new char[3];
            for (int i = 0; i < 3; i++) {
                order[i] = dateOrder.get(i).first;
            }
        }
        return order;
    }

    public static int julianDay(TimeZone timeZone, long timestamp) {
        // Shifts the instant by the zone's offset to local wall-clock milliseconds, counts whole
        // days since the epoch and adds the epoch's Julian day; e.g. timestamp 0 in UTC gives
        // 2440588.
        return (int) ((timestamp + timeZone.getOffset(timestamp)) / DateUtils.DAY_IN_MILLIS) + EPOCH_JULIAN_DAY;
    }
    private static int compareSecondIndices(Pair<Character, Integer> arg0, Pair<Character, Integer> arg1) {
        return Integer.compare(arg0.second, arg1.second);
    }
    private static int normalizeYear(int year) {
        // Only 0 to 99 count as two-digit years; they are appended zero-padded to the text the
        // helper derives from the current UTC year and reparsed, so 5 becomes that text followed
        // by "05". Other years pass through unchanged.
        if (year < 100 && year >= 0) {
            synchronized (utcCalendar) {
                utcCalendar.setTimeInMillis(System.currentTimeMillis());
                String yearText = String.valueOf(utcCalendar.get(Calendar.YEAR));
                yearText = PathAndUtilHelpers.substringBetween(2, 0, yearText);
                return Integer.parseInt(String.format(Locale.US, "%s%02d", yearText, year));
            }
        }
        return year;
    }

    public static Integer parseDay(String date) {
        // Only a 10-character string is accepted and the day is read from index 8 onward, so
        // "YYYY-MM-DD" works but separators are not checked; values outside 0 to 31 or non-numeric
        // text give null.
        if (date != null && date.length() == 10) {
            try {
                int day = Integer.parseInt(date.substring(8));
                if (day >= 0 && day <= 31) {
                    return day;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }

    public static Integer parseMonth(String date) {
        // Requires the first dash at index 4 and reads the two characters after it as a 1-based
        // month from 1 to 12; anything else gives null.
        if (date != null && date.length() >= 7 && date.indexOf("-") == 4) {
            try {
                int month = Integer.parseInt(date.substring(5, 7));
                if (month >= 1 && month <= 12) {
                    return month;
                }
            } catch (Exception e) {
                // ignore
            }
        }
        return null;
    }

    public static Date parseUtcDate(String dateString) {
        // Null or empty input yields null; any other text the formatter rejects becomes an
        // IllegalArgumentException naming the input.
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        synchronized (utcDateFormat) {
            try {
                return utcDateFormat.parse(dateString);
            } catch (ParseException e) {
                throw new IllegalArgumentException(dateString + " is in wrong format");
            }
        }
    }

    public static Integer parseYear(String date) {
        if (date != null && date.length() >= 4) {
            int pos = date.indexOf("-");
            // Accepts only text whose first dash sits at index 4 and returns the four characters
            // before it as a number; a non-numeric prefix or a dash elsewhere gives null.
            if (pos == 4) {
                try {
                    return Integer.valueOf(date.substring(0, pos));
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static long startOfDay(long timestamp) {
        // Midnight, in the user's time zone, of the day containing timestamp.
        Calendar cal = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
        cal.setTimeInMillis(timestamp);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long startOfToday() {
        // Anchored to the server clock, not the device clock.
        return startOfDay(com.bellenor.Runtime.serverTimeMillis());
    }

    public static long utcStringToUtcTimestamp(String utcString) {
        final Matcher matcher = UTC_PATTERN.matcher(utcString);
        if (matcher.matches()) {
            long timestamp;
            // Every field from year to millisecond is set, so nothing left over from earlier users
            // of the shared calendar leaks into the result.
            synchronized (utcCalendar) {
                utcCalendar.set(Calendar.YEAR, Integer.valueOf(matcher.group(1)));
                utcCalendar.set(Calendar.MONTH, Integer.valueOf(matcher.group(2)) - 1); // January = 0!!!
                utcCalendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(matcher.group(3)));
                utcCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(matcher.group(4)));
                utcCalendar.set(Calendar.MINUTE, Integer.valueOf(matcher.group(5)));
                utcCalendar.set(Calendar.SECOND, Integer.valueOf(matcher.group(6)));
                String milliSec = matcher.group(7);
                // Group 7 is null when there is no fraction; otherwise it is a dot plus exactly
                // three digits, so ".045" sets 45 milliseconds.
                if (!TextUtils.isEmpty(milliSec) && milliSec.startsWith(".")) {
                    utcCalendar.set(Calendar.MILLISECOND, Integer.valueOf(milliSec.substring(1)));
                } else {
                    utcCalendar.set(Calendar.MILLISECOND, 0);
                }
                timestamp = utcCalendar.getTimeInMillis();
            }
            return timestamp;
        } else {
            // Non-matching text is passed to the helper with a message naming the input.
            ThrowHelpers.throwIllegalArgument(
                    MiscHelpers.concatTwoStrings(utcString, " is not a utc timestamp"));
            return 0L;
        }
    }

    public static Long utcStringToUtcTimestampOrNull(String utcString) {
        try {
            // Null input and any failure of the strict parser, including malformed text, give null
            // instead of propagating.
            return (utcString != null) ? utcStringToUtcTimestamp(utcString) : null;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String utcTimestampToUtcString(long timestamp) {
        return utcTimestampToUtcString(timestamp, true);
    }

    public static String utcTimestampToUtcString(long timestamp, boolean milliSeconds) {
        synchronized (utcCalendar) {
            utcCalendar.setTimeInMillis(timestamp);
            // Without milliseconds the fraction is dropped, not rounded; both output forms match
            // UTC_PATTERN and so parse back through utcStringToUtcTimestamp.
            if (!milliSeconds) {
                return String.format(Locale.US,
                        "%04d-%02d-%02dT%02d:%02d:%02dZ",
                        utcCalendar.get(Calendar.YEAR),
                        utcCalendar.get(Calendar.MONTH) + 1, // January = 0!!!
                        utcCalendar.get(Calendar.DAY_OF_MONTH),
                        utcCalendar.get(Calendar.HOUR_OF_DAY),
                        utcCalendar.get(Calendar.MINUTE),
                        utcCalendar.get(Calendar.SECOND));
            }
            return String.format(Locale.US,
                    "%04d-%02d-%02dT%02d:%02d:%02d.%03dZ",
                    utcCalendar.get(Calendar.YEAR),
                    utcCalendar.get(Calendar.MONTH) + 1, // January = 0!!!
                    utcCalendar.get(Calendar.DAY_OF_MONTH),
                    utcCalendar.get(Calendar.HOUR_OF_DAY),
                    utcCalendar.get(Calendar.MINUTE),
                    utcCalendar.get(Calendar.SECOND),
                    utcCalendar.get(Calendar.MILLISECOND));
        }
    }

    public static boolean hasYearPassed(int year) {
        // Two-digit years are widened first, then compared with the current UTC year; the current
        // year itself has not passed.
        int normalizedYear = normalizeYear(year);
        synchronized (utcCalendar) {
            utcCalendar.setTimeInMillis(System.currentTimeMillis());
            long nowYear = utcCalendar.get(Calendar.YEAR);
            return normalizedYear < nowYear;
        }
    }

    public static boolean hasMonthPassed(int year, int month) {
        if (hasYearPassed(year)) {
            return true;
        }
        // normalizeYear locks utcCalendar again inside this block, which works because Java
        // monitors are reentrant. month is 1-based, so the current month counts as not passed.
        synchronized (utcCalendar) {
            utcCalendar.setTimeInMillis(System.currentTimeMillis());
            long nowYear = utcCalendar.get(Calendar.YEAR);
            long nowMonth = utcCalendar.get(Calendar.MONTH) + 1;
            return normalizeYear(year) == nowYear && month < nowMonth;
        }
    }

    public static boolean isToday(long timestamp) {
        // Uses the device clock and default time zone, unlike startOfToday, which uses the server
        // clock and the user's zone; both instants are read through one calendar and compared by
        // year, month and day.
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(System.currentTimeMillis());
        int currentYear = then.get(Calendar.YEAR);
        int currentMonth = then.get(Calendar.MONTH);
        int currentDay = then.get(Calendar.DAY_OF_MONTH);
        then.setTimeInMillis(timestamp);
        int thatYear = then.get(Calendar.YEAR);
        int thatMonth = then.get(Calendar.MONTH);
        int thatDay = then.get(Calendar.DAY_OF_MONTH);
        return thatYear == currentYear && thatMonth == currentMonth && thatDay == currentDay;
    }
}
