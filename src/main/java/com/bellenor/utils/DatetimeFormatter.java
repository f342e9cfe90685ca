/*
 * Turns timestamps into user-facing date and time text, and converts to and from fixed yyyy-MM-dd
 * and yyyy-MM strings. Each instance is bound to one time zone and locale: the constructor builds
 * its formatters once from string resources and sets their zone, and the public methods pick among
 * them by comparing the target's calendar year and day number with the current clock. Relative
 * words such as today, yesterday, tomorrow and weekday names come from formatRecent or from inline
 * day checks, and fillWithTime appends the clock time after the resource prefix. One Calendar per
 * instance is reused by getYear and the field-based overloads, so each of those calls overwrites
 * its state. The static get caches instances by zone id and then by locale.
 */
package com.bellenor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlinx.datetime.Instant;

public class DatetimeFormatter {
    private static final String TAG = "DatetimeFormatter";

    /**
     * Two-level cache used by get: the outer key is a time zone id and the inner key is a locale.
     * Entries are never removed, so each zone and locale pair keeps one instance for the life of
     * the process.
     */
    private static final Map<String, Map<Locale, DatetimeFormatter>> formatterMap = new HashMap<>();

    private final Context context;
    /**
     * Shared scratch calendar in the formatter's zone. getYear, formatTime(int, int),
     * formatDate(int, int, int, boolean), formatStandardDate(int, int, int) and formatDuration all
     * set its time or fields, so no value read from it can be relied on across calls.
     */
    private final Calendar calendar;
    private final TimeZone timeZone;

    private final DateFormat timeFormat12Hour;
    private final DateFormat timeFormat24Hour;
    private final DateFormat weekFormat;
    private final DateFormat monthThisYearFormat;
    private final DateFormat monthOtherYearFormat;
    private final DateFormat standardDateFormat;
    private final DateFormat standardMonthFormat;
    private final DateFormat dayFormat;
    private final DateFormat dateThisYearDefaultFormat;
    private final DateFormat dateOtherYearDefaultFormat;
    private final DateFormat dateThisYearShortFormat;
    private final DateFormat dateOtherYearShortFormat;
    private final DateFormat dateThisYearMediumFormat;
    private final DateFormat dateOtherYearMediumFormat;
    private final DateFormat dateThisYearFullFormat;
    private final DateFormat dateOtherYearFullFormat;
    private final DateFormat dateOfBirthFormat;
    private final DateFormat dateShortestFormat;
    private final DateFormat dateThisYearShortMonthDayFormat;
    private final DateFormat dateThisYearFullMonthDayFormat;
    private final DateFormat dateOtherYearShortMonthDayFormat;
    private final DateFormat dateOtherYearFullMonthDayFormat;
    private final DateFormat periodFullMonthDayFormat;
    private final DateFormat periodFullMonthDayYearFormat;

    /**
     * Prefix placed before a clock time, read once from resources. It may be empty; beginWithAt
     * and fillWithTime then leave it out along with its separating space.
     */
    private final String at;
    private final String today;
    private final String yesterday;
    private final String tomorrow;

    /**
     * With this at 0, the check "YEAR_LIMIT <= 0 || Math.abs(time - now) > YEAR_LIMIT" is always
     * true. The with-year formats are therefore chosen purely by whether the calendar year differs
     * from the current one.
     */
    private static final long YEAR_LIMIT = 0;

    public DatetimeFormatter(Context context, TimeZone tz, Locale locale) {
        // Stores the application context rather than the one passed in. The resource strings below
        // are still read once from the passed context.
        this.context = context.getApplicationContext();

        calendar = new GregorianCalendar(tz, locale);
        timeZone = tz;

        // Pattern strings come from the context's resources, while month and day names come from
        // the locale argument. A locale that differs from the resource configuration can therefore
        // mix one language's pattern with another language's names.
        Resources resources = context.getResources();
        at = resources.getString(R.string.time_clock_prefix);
        today = context.getString(R.string.general_today);
        yesterday = context.getString(R.string.general_yesterday);
        tomorrow = context.getString(R.string.general_tomorrow);

        // Both the 12-hour and the 24-hour formats are built up front, and formatTime checks the
        // system setting on each call.
        timeFormat12Hour = new SimpleDateFormat(resources.getString(R.string.time_format_12_hours), locale);
        timeFormat12Hour.setTimeZone(tz);

        timeFormat24Hour = new SimpleDateFormat(resources.getString(R.string.time_format_24_hours), locale);
        timeFormat24Hour.setTimeZone(tz);

        weekFormat = new SimpleDateFormat("EEEE", locale);
        weekFormat.setTimeZone(tz);

        monthThisYearFormat = new SimpleDateFormat("MMMM", locale);
        monthThisYearFormat.setTimeZone(tz);

        // This month-with-year format is also used for month-only birth dates and for
        // formatMonthFull, whatever the year.
        monthOtherYearFormat = new SimpleDateFormat(resources.getString(R.string.date_format_mmmm_yyyy), locale);
        monthOtherYearFormat.setTimeZone(tz);

        // Locale.US keeps the machine-readable date and month in ASCII digits whatever the default.
        standardDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        standardDateFormat.setTimeZone(tz);

        standardMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        standardMonthFormat.setTimeZone(tz);

        dayFormat = new SimpleDateFormat(resources.getString(R.string.date_format_d_replacement), locale);
        dayFormat.setTimeZone(tz);

        dateThisYearDefaultFormat = new SimpleDateFormat(resources.getString(R.string.date_format_default_this_year), locale);
        dateThisYearDefaultFormat.setTimeZone(tz);

        dateOtherYearDefaultFormat = new SimpleDateFormat(resources.getString(R.string.date_format_default_other_year), locale);
        dateOtherYearDefaultFormat.setTimeZone(tz);

        dateThisYearShortFormat = new SimpleDateFormat(resources.getString(R.string.date_format_short_this_year), locale);
        dateThisYearShortFormat.setTimeZone(tz);

        dateOtherYearShortFormat = new SimpleDateFormat(resources.getString(R.string.date_format_short_other_year), locale);
        dateOtherYearShortFormat.setTimeZone(tz);

        dateThisYearMediumFormat = new SimpleDateFormat(resources.getString(R.string.date_format_medium_this_year), locale);
        dateThisYearMediumFormat.setTimeZone(tz);

        dateOtherYearMediumFormat = new SimpleDateFormat(resources.getString(R.string.date_format_medium_other_year), locale);
        dateOtherYearMediumFormat.setTimeZone(tz);

        dateThisYearFullFormat = new SimpleDateFormat(resources.getString(R.string.date_format_full_this_year), locale);
        dateThisYearFullFormat.setTimeZone(tz);

        dateOtherYearFullFormat = new SimpleDateFormat(resources.getString(R.string.date_format_full_other_year), locale);
        dateOtherYearFullFormat.setTimeZone(tz);

        dateOfBirthFormat = new SimpleDateFormat(resources.getString(R.string.date_format_date_of_birth), locale);
        dateOfBirthFormat.setTimeZone(tz);

        dateShortestFormat = new SimpleDateFormat(resources.getString(R.string.date_format_shortest), locale);
        dateShortestFormat.setTimeZone(tz);

        dateThisYearShortMonthDayFormat = new SimpleDateFormat(resources.getString(R.string.date_format_mmm_d), locale);
        dateThisYearShortMonthDayFormat.setTimeZone(tz);

        dateThisYearFullMonthDayFormat = new SimpleDateFormat(resources.getString(R.string.date_format_mmmm_d), locale);
        dateThisYearFullMonthDayFormat.setTimeZone(tz);

        dateOtherYearShortMonthDayFormat = new SimpleDateFormat(resources.getString(R.string.date_format_mmm_d_yyyy), locale);
        dateOtherYearShortMonthDayFormat.setTimeZone(tz);

        dateOtherYearFullMonthDayFormat = new SimpleDateFormat(resources.getString(R.string.date_format_mmmm_d_yyyy), locale);
        dateOtherYearFullMonthDayFormat.setTimeZone(tz);

        periodFullMonthDayFormat = new SimpleDateFormat(resources.getString(R.string.date_format_period_mmmm_d), locale);
        periodFullMonthDayFormat.setTimeZone(tz);

        periodFullMonthDayYearFormat = new SimpleDateFormat(resources.getString(R.string.date_format_period_mmmm_d_yyyy), locale);
        periodFullMonthDayYearFormat.setTimeZone(tz);
    }

    /**
     * A null or empty id falls back to the device's default zone. An id that TimeZone does not
     * recognise resolves to GMT, following TimeZone.getTimeZone's rules.
     */
    public DatetimeFormatter(Context context, String id, Locale locale) {
        this(context, TextUtils.isEmpty(id) ? TimeZone.getDefault() : TimeZone.getTimeZone(id), locale);
    }

    public DatetimeFormatter(Context context) {
        this(context, TimeZone.getDefault(), Locale.getDefault());
    }

    /**
     * Returns the raw resource pattern that matches the device's 24-hour setting at the moment of
     * the call, without building a formatter or using any instance state.
     */
    public static String getTimePattern(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context) ? context
                .getString(R.string.time_format_24_hours) : context
                .getString(R.string.time_format_12_hours);
    }

    /**
     * Returns a builder already holding the prefix and a trailing space, or an empty builder when
     * the prefix is empty. When uppercased is set, only the first character is upper-cased, so
     * "at" becomes "At".
     */
    private StringBuilder beginWithAt(boolean uppercased) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(at)) {
            if (uppercased) {
                builder.append(Character.toUpperCase(at.charAt(0)));
                for (int i = 1; i < at.length(); ++i) {
                    builder.append(at.charAt(i));
                }
            } else {
                builder.append(at);
            }
            builder.append(" ");
        }

        return builder;
    }

    /**
     * Format date and time.
     */
    public String formatDateAndTime(Date date, boolean shortStyle) {
        // The date part follows formatDate's year rule and the time part follows the device's 12
        // or 24 hour setting. The two parts are joined by a single space, with no prefix.
        return formatDate(date, shortStyle) + " " + formatTime(date);
    }

    public String formatDateAndTime(long date, boolean shortStyle) {
        return formatDateAndTime(new Date(date), shortStyle);
    }

    /**
     * Only the time-of-day fields are set; the date the calendar last held stays in place. Seconds
     * and milliseconds are zeroed so the formatted value depends only on hour and minute.
     */
    public String formatTime(int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return formatTime(calendar.getTime());
    }

    /**
     * Format time @ {time}.
     */
    public String formatAtTime(long time, boolean uppercased) {
        return formatAtTime(new Date(time), uppercased);
    }

    /**
     * Format time @ {time}.
     */
    public String formatAtTime(Date date, boolean uppercased) {
        // This early return gives the same text beginWithAt would produce, because an empty prefix
        // yields an empty builder.
        if (TextUtils.isEmpty(at)) {
            return formatTime(date);
        }

        StringBuilder sb = beginWithAt(uppercased);
        sb.append(formatTime(date));
        return sb.toString();
    }

    /**
     * Format time1 - time2
     */
    public String formatAtTime(long date1, long date2, boolean uppercased) {
        return formatAtTime(new Date(date1), new Date(date2), uppercased);
    }

    /**
     * Format time1 - time2
     */
    public String formatAtTime(Date date1, Date date2, boolean uppercased) {
        // The prefix appears once, before the first time. An example shape is "At 09:00 - 10:30".
        return beginWithAt(uppercased).append(formatTime(date1)).append(" - ").append(formatTime(date2)).toString();
    }

    /**
     * Format time.
     */
    public String formatTime(long time) {
        return formatTime(new Date(time));
    }

    /**
     * Format time.
     */
    public String formatTime(Date date) {
        // The 24-hour check runs on every call, so a change to the system clock setting takes
        // effect without rebuilding the cached instance.
        return android.text.format.DateFormat.is24HourFormat(context) ? timeFormat24Hour.format(date) : timeFormat12Hour.format(date);
    }

    public String formatWeekday(Date date) {
        return weekFormat.format(date);
    }

    private String formatRecent(Date date, long now) {
        return formatRecent(date, now, false);
    }

    /**
     * Both day numbers come from DateUtils.julianDay in this formatter's zone, so day boundaries
     * follow that zone and not the device's. The method returns null for any day that has no
     * relative word; callers then fall back to an absolute format. When isDate is set, the bare
     * word is returned with no time.
     */
    private String formatRecent(Date date, long now, boolean isDate) {
        int day = DateUtils.julianDay(timeZone, date.getTime());
        int today = DateUtils.julianDay(timeZone, now);

        String weekday = null;

        // Qualified with DatetimeFormatter.this because the local int named today hides the field.
        if (day == today) {
            weekday = DatetimeFormatter.this.today;
        } else if (day == today - 1) { // yesterday
            weekday = yesterday;
        } else if (day == today + 1) { // tomorrow
            weekday = tomorrow;
        } else if (day > today && day <= today + 6) { // within the coming week
            weekday = formatWeekday(date);
        }

        if (weekday == null) {
            return null;
        }

        if (isDate) {
            return weekday;
        } else {
            return fillWithTime(weekday, date);
        }
    }

    /**
     * Builds text, a space, the prefix, a space, then the time. When the prefix is exactly ":",
     * the leading space is dropped, giving "Today: 14:05" rather than "Today : 14:05". When the
     * prefix is empty, only one space separates the text from the time.
     */
    private String fillWithTime(String text, Date time) {
        StringBuilder sb = new StringBuilder(text);
        if (!TextUtils.isEmpty(at)) {
            if (!":".equals(at)) {
                sb.append(" ");
            }
            sb.append(at);
        }
        return sb.append(" ").append(formatTime(time)).toString();
    }

    public String formatDate(long date, boolean shortStyle) {
        return formatDate(new Date(date), shortStyle);
    }

    /**
     * Never uses relative words. The year comparison runs in this formatter's zone through the
     * shared calendar, so an instant close to New Year can count as a different year in another
     * zone.
     */
    public String formatDate(Date date, boolean shortStyle) {
        long now = System.currentTimeMillis();
        long time = date.getTime();

        DateFormat format;
        if (getYear(time) != getYear(now) && (YEAR_LIMIT <= 0 || Math.abs(time - now) > YEAR_LIMIT)) {
            format = shortStyle ? dateOtherYearShortFormat : dateOtherYearMediumFormat;
        } else {
            format = shortStyle ? dateThisYearShortFormat : dateThisYearMediumFormat;
        }

        return format.format(date);
    }

    /**
     * month is Calendar's zero-based month, so 0 is January. Out-of-range values roll over under
     * the calendar's default lenient mode; for example, day 32 of month 0 becomes February 1.
     */
    public String formatDate(int year, int month, int day, boolean shortStyle) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return formatDate(calendar.getTime(), shortStyle);
    }

    /**
     * Builds a new formatter for each call, using the default locale and this instance's zone. A
     * parse failure is logged and null is returned, so callers must check for null.
     */
    public Date parseDate(String pattern, String time) {
        DateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(timeZone);

        try {
            return format.parse(time);
        } catch (ParseException e) {
            Logger.loge(TAG, "invalid date: " + time);
        }

        return null;
    }

    public String formatStandardDate(long date) {
        return formatStandardDate(new Date(date));
    }

    public String formatStandardDate(Date date) {
        return standardDateFormat.format(date);
    }

    /**
     * Converts a yyyy-MM-dd string into the display form used for birth dates. It returns null
     * when the string is empty or does not parse.
     */
    public String formatStandardDate(String date) {
        Date d = parseStandardDate(date);
        return d != null ? formatDateOfBirth(d) : null;
    }

    /**
     * Returns null for null, empty or unparseable input instead of throwing. The parse is done in
     * this formatter's zone, so the result is midnight at the start of that day in that zone.
     */
    public Date parseStandardDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            try {
                return standardDateFormat.parse(date);
            } catch (ParseException ignored) {
            }
        }

        return null;
    }

    /**
     * Same field setup as formatDate(int, int, int, boolean), but the output is the
     * machine-readable yyyy-MM-dd form.
     */
    public String formatStandardDate(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return formatStandardDate(calendar.getTime());
    }

    public String formatStandardMonth(long date) {
        return formatStandardMonth(new Date(date));
    }

    public String formatStandardMonth(Date date) {
        return standardMonthFormat.format(date);
    }

    /**
     * Returns null for empty input or a parse failure. The result is midnight on the first day of
     * the month in this formatter's zone.
     */
    public Date parseStandardMonth(String month) {
        if (!TextUtils.isEmpty(month)) {
            try {
                return standardMonthFormat.parse(month);
            } catch (ParseException ignored) {
            }
        }

        return null;
    }

    public String formatFull(long date, boolean includeRecent) {
        return formatFull(new Date(date), includeRecent);
    }

    public String formatFull(long date) {
        return formatFull(date, true);
    }

    /**
     * When includeRecent is set, a relative word plus time wins if one applies. Otherwise the full
     * pattern is chosen by year. The time is always appended, because both branches end in
     * fillWithTime.
     */
    public String formatFull(Date date, boolean includeRecent) {
        long now = System.currentTimeMillis();
        long time = date.getTime();

        if (includeRecent) {
            String s = formatRecent(date, now, false);
            if (s != null) {
                return s;
            }
        }

        DateFormat format;
        if (getYear(time) != getYear(now) && (YEAR_LIMIT <= 0 || Math.abs(time - now) > YEAR_LIMIT)) {
            format = dateOtherYearFullFormat;
        } else {
            format = dateThisYearFullFormat;
        }

        return fillWithTime(format.format(date), date);
    }

    public String formatMonthDay(long time, boolean shortStyle, boolean isDate, boolean includeRecent) {
        return formatMonthDay(new Date(time), shortStyle, isDate, includeRecent);
    }

    /**
     * isDate controls two things: whether a relative result carries a time, and whether the
     * absolute month-day text gets one. shortStyle only affects the absolute fallback.
     */
    public String formatMonthDay(Date date, boolean shortStyle, boolean isDate, boolean includeRecent) {
        long now = System.currentTimeMillis();
        long time = date.getTime();

        if (includeRecent) {
            String s = formatRecent(date, now, isDate);
            if (s != null) {
                return s;
            }
        }

        DateFormat format;
        if (getYear(time) != getYear(now) && (YEAR_LIMIT <= 0 || Math.abs(time - now) > YEAR_LIMIT)) {
            format = shortStyle ? dateOtherYearShortMonthDayFormat : dateOtherYearFullMonthDayFormat;
        } else {
            format = shortStyle ? dateThisYearShortMonthDayFormat : dateThisYearFullMonthDayFormat;
        }

        String text = format.format(date);
        if (isDate) {
            return text;
        } else {
            return fillWithTime(text, date);
        }
    }

    /**
     * Relative words are included only when a time is shown. A date-only call therefore always
     * gets an absolute short date.
     */
    public String formatShort(long time, boolean isDate) {
        return formatShort(time, isDate, !isDate);
    }

    public String formatShort(long time, boolean isDate, boolean includeRecent) {
        return formatShort(new Date(time), isDate, includeRecent);
    }

    /**
     * Unlike formatRecent, this checks only today, yesterday and tomorrow, so days two or more
     * ahead fall back to an absolute short date instead of a weekday name.
     */
    public String formatShort(Date date, boolean isDate, boolean includeRecent) {
        long now = System.currentTimeMillis();
        long time = date.getTime();

        String s = null;

        if (includeRecent) {
            int day = DateUtils.julianDay(timeZone, time);
            int today = DateUtils.julianDay(timeZone, now);
            if (day == today) {
                s = DatetimeFormatter.this.today;
            } else if (day == today - 1) { // Yesterday
                s = yesterday;
            } else if (day == today + 1) { // Tomorrow
                s = tomorrow;
            }
        }

        // Reached when includeRecent is off or the day is not within one of today.
        if (s == null) {
            if (getYear(time) != getYear(now) && (YEAR_LIMIT <= 0 || Math.abs(time - now) > YEAR_LIMIT)) {
                s = dateOtherYearShortFormat.format(date);
            } else {
                s = dateThisYearShortFormat.format(date);
            }
        }

        if (isDate) {
            return s;
        } else {
            return fillWithTime(s, date);
        }
    }

    public String formatShortWithYear(long time, boolean isDate) {
        return formatShortWithYear(new Date(time), isDate);
    }

    /**
     * Always uses the with-year short format, even for the current year.
     */
    public String formatShortWithYear(Date date, boolean isDate) {
        String s = dateOtherYearShortFormat.format(date);

        if (isDate) {
            return s;
        } else {
            return fillWithTime(s, date);
        }
    }

    public String formatShortest(long time, boolean isDate) {
        return formatShortest(new Date(time), isDate);
    }

    public String formatShortest(Date date, boolean isDate) {
        String s = dateShortestFormat.format(date);

        if (isDate) {
            return s;
        } else {
            return fillWithTime(s, date);
        }
    }

    public String formatDateOfBirth(long date) {
        return formatDateOfBirth(date, false);
    }

    public String formatDateOfBirth(long date, boolean monthOnly) {
        return formatDateOfBirth(new Date(date), monthOnly);
    }

    public String formatDateOfBirth(Date date) {
        return formatDateOfBirth(date, false);
    }

    /**
     * monthOnly switches to the month-and-year format, so the day is left out.
     */
    public String formatDateOfBirth(Date date, boolean monthOnly) {
        if (monthOnly) {
            return monthOtherYearFormat.format(date);
        } else {
            return dateOfBirthFormat.format(date);
        }
    }

    public String formatDateOfBirth(Instant instant) {
        return formatDateOfBirth(instant.toEpochMilliseconds());
    }

    public String formatMonth(long month) {
        return formatMonth(new Date(month));
    }

    /**
     * Unlike the other methods, this uses a plain year check with no YEAR_LIMIT clause. The year
     * is dropped only when the month falls in the current year in this zone.
     */
    public String formatMonth(Date month) {
        long now = System.currentTimeMillis();
        long time = month.getTime();

        DateFormat format;
        if (getYear(time) == getYear(now)) {
            format = monthThisYearFormat;
        } else {
            format = monthOtherYearFormat;
        }

        return format.format(month);
    }

    /**
     * Parses yyyy-MM and then applies the same year rule. It returns null for empty or unparseable
     * input.
     */
    public String formatMonth(String month) {
        Date date = parseStandardMonth(month);
        return date != null ? formatMonth(date) : null;
    }

    public String formatMonthFull(long month) {
        return formatMonthFull(new Date(month));
    }

    public String formatMonthFull(Date month) {
        return monthOtherYearFormat.format(month);
    }

    public String formatPast(long time) {
        return formatPast(new Date(time));
    }

    /**
     * Steps run from the smallest interval up, and the first match wins. A future time gives a
     * negative difference, which is below one minute, so it reads as "just now". Minute and hour
     * counts use integer division; for example, a difference of 150000 ms gives 2 minutes ago.
     */
    public String formatPast(Date time) {
        long now = System.currentTimeMillis();
        long date = time.getTime();
        long ts = now - date;

        if (ts < DateUtils.MINUTE_IN_MILLIS) {
            return getString(R.string.general_time_interval_just_now);
        }
        if (ts < DateUtils.HOUR_IN_MILLIS) {
            return getQuantityString(R.plurals.x_minutes_ago, (int) (ts / DateUtils.MINUTE_IN_MILLIS));
        }
        // From one hour on, calendar days in this zone decide the wording instead of elapsed time.
        // An event 5 hours ago that falls on the previous calendar day reads as "yesterday", not
        // as hours.
        int d = DateUtils.julianDay(timeZone, date);
        int td = DateUtils.julianDay(timeZone, now);

        if (d == td) {
            return getQuantityString(R.plurals.x_hours_ago, (int) (ts / DateUtils.HOUR_IN_MILLIS));
        }
        if (d == td - 1) {
            return yesterday;
        }
        // This covers 2 to 6 days back, since 1 day back was handled just above. Anything older
        // gets a month-day, with the year added only when it differs.
        if (d >= td - 6) {
            return formatWeekday(time);
        }
        if (getYear(date) == getYear(now)) {
            return dateThisYearShortMonthDayFormat.format(time);
        }

        return dateOtherYearShortMonthDayFormat.format(time);
    }

    public String formatDefault(long time, boolean isDate) {
        return formatDefault(new Date(time), isDate);
    }

    public String formatDefault(long time) {
        return formatDefault(new Date(time));
    }

    public String formatDefault(Date date) {
        return formatDefault(date, true);
    }

    public String formatDefault(Date date, boolean includeRecent) {
        return formatDefault(date, includeRecent, false);
    }

    /**
     * A null date gives an empty string rather than an exception. The default call chain passes
     * includeRecent=true and isDate=false, so a time is appended unless the caller asks otherwise.
     */
    public String formatDefault(Date date, boolean includeRecent, boolean isDate) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        long time = date.getTime();

        if (includeRecent) {
            String t = formatRecent(date, now, isDate);
            if (t != null) {
                return t;
            }
        }

        DateFormat format;
        if (getYear(time) != getYear(now) && (YEAR_LIMIT <= 0 || Math.abs(time - now) > YEAR_LIMIT)) {
            format = dateOtherYearDefaultFormat;
        } else {
            format = dateThisYearDefaultFormat;
        }

        String s = format.format(date);
        if (isDate) {
            return s;
        } else {
            return fillWithTime(s, date);
        }
    }

    /**
     * With a real range on a single calendar day, the result is the full first value followed by
     * only the end time. A range across days shows both full values on two lines. When time2 is
     * not after time1, only time1 is shown.
     */
    public String formatDefault(long time1, long time2) {
        if (time2 > time1) {
            Date date1 = new Date(time1);
            Date date2 = new Date(time2);

            // Same-day ranges, for example 09:00 to 11:00 today, become today's text with 09:00,
            // then " - 11:00".
            if (DateUtils.julianDay(timeZone, time1) == DateUtils.julianDay(timeZone, time2)) {
                return formatDefault(date1) + " - " + formatTime(date2);
            }

            return formatDefault(time1) + " -\n" + formatDefault(time2);
        } else {
            return formatDefault(time1);
        }
    }

    public String formatDefault(Instant instant) {
        return formatDefault(instant.toEpochMilliseconds());
    }

    /**
     * Output depends on three facts: whether both ends share a year, whether that year is the
     * current one, and whether they share a month. The current year comes from getYear first,
     * because the calendar is then overwritten for date1 and date2.
     */
    public String formatDuration(Date date1, Date date2) {
        int year = getYear(System.currentTimeMillis());
        int year1;
        int year2;
        int month1;
        int month2;

        calendar.setTime(date1);
        year1 = calendar.get(Calendar.YEAR);
        month1 = calendar.get(Calendar.MONTH);

        calendar.setTime(date2);
        year2 = calendar.get(Calendar.YEAR);
        month2 = calendar.get(Calendar.MONTH);

        String s;
        if (year1 == year2) {
            if (year == year1) {
                if (month1 == month2) {
                    // Same month in the current year: the start is formatted with the period
                    // pattern, and any "@" in that text is replaced by the end's day from
                    // dayFormat, producing a single month-day range.
                    s = periodFullMonthDayFormat.format(date1).replace("@", dayFormat.format(date2));
                } else {
                    s = dateThisYearFullMonthDayFormat.format(date1) + " - " + dateThisYearFullMonthDayFormat.format(date2);
                }
            } else if (month1 == month2) {
                // Same month in another year: this works like the current-year case, but the
                // period pattern also carries the year.
                s = periodFullMonthDayYearFormat.format(date1).replace("@", dayFormat.format(date2));
            } else {
                // Same year, not the current one, with different months: the year appears only on
                // the end date.
                s = dateThisYearFullMonthDayFormat.format(date1) + " - " + dateOtherYearFullMonthDayFormat.format(date2);
            }
        } else {
            s = dateOtherYearFullMonthDayFormat.format(date1) + " - " + dateOtherYearFullMonthDayFormat.format(date2);
        }

        return s;
    }

    public String formatDuration(long date1, long date2) {
        return formatDuration(new Date(date1), new Date(date2));
    }

    /**
     * Adds span calendar days to date1 with the shared calendar, so month and year rollover are
     * handled. For example, January 30 plus 5 gives February 4. A negative span puts the end
     * before the start.
     */
    public String formatDuration(Date date1, int span) {
        calendar.setTime(date1);
        calendar.add(Calendar.DAY_OF_MONTH, span);

        return formatDuration(date1, calendar.getTime());
    }

    public String formatDuration(String date1, int span) {
        Date d1 = parseStandardDate(date1);

        return d1 != null ? formatDuration(d1, span) : null;
    }

    /**
     * Both strings must parse as yyyy-MM-dd; if either fails, null is returned and nothing is
     * formatted.
     */
    public String formatDuration(String date1, String date2) {
        Date d1 = parseStandardDate(date1);

        if (d1 != null) {
            Date d2 = parseStandardDate(date2);

            return d2 != null ? formatDuration(d1, d2) : null;
        }

        return null;
    }

    private String getString(int res) {
        return context.getString(res);
    }

    private String getQuantityString(int res, int quantity) {
        // quantity is passed both to select the plural form and as the format argument that fills
        // the number into the string.
        return context.getResources().getQuantityString(res, quantity, quantity);
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Year in this formatter's zone. It overwrites the shared calendar's time as a side effect.
     */
    private int getYear(long time) {
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * An empty id is replaced by the default zone's id before lookup, so empty ids and the
     * explicit default id share one cache entry. The context given on the first call for a pair is
     * the one the cached instance keeps.
     */
    public static DatetimeFormatter get(Context context, String id, Locale locale) {
        if (TextUtils.isEmpty(id)) {
            id = TimeZone.getDefault().getID();
        }

        // Missing inner maps are created lazily, one per zone id.
        Map<Locale, DatetimeFormatter> map = formatterMap.get(id);
        if (map == null) {
            map = new HashMap<>();
            formatterMap.put(id, map);
        }

        DatetimeFormatter formatter = map.get(locale);
        if (formatter == null) {
            formatter = new DatetimeFormatter(context, id, locale);
            map.put(locale, formatter);
        }

        return formatter;
    }

    /**
     * Uses the current default locale, so a locale change produces a new cached instance instead
     * of reusing the old one.
     */
    public static DatetimeFormatter getUtc() {
        return get(com.bellenor.Runtime.getApplicationContext(), "UTC", Locale.getDefault());
    }

    public static DatetimeFormatter getDefault() {
        // The zone comes from Me.getTimeZoneId. An empty value falls back to the device's default
        // zone inside get.
        return get(com.bellenor.Runtime.getApplicationContext(), Me.getTimeZoneId(), Locale.getDefault());
    }
}
