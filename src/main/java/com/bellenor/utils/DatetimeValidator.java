/*
 * Holds a timestamp in a Calendar set to the session time zone from Me.getTimeZone() and checks
 * it, or date and time fields set on it, against optional lower and upper bounds. Static helpers
 * clamp a raw value without building an object. Instances keep min, max and value calendars that
 * the validate overloads update in place. Bounds are fixed at construction. The value changes with
 * each validate call, and with autoCorrect on, a rejected value is pulled to the bound it broke.
 */
package com.bellenor.utils;

import com.bellenor.sdk.domain.session.Me;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DatetimeValidator {

    private boolean autoCorrect;

    private Calendar valCalendar, maxCalendar, minCalendar;


    /**
     * Non-positive limits count as no limit, so passing 0 for either side leaves that side open.
     */
    public static DatetimeValidator createForEvent(long minTimestamp, long maxTimestamp) {
        return new DatetimeValidator(minTimestamp > 0 ? minTimestamp : null,
                maxTimestamp > 0 ? maxTimestamp : null);
    }

    public static long getValidEventTimestamp(long minTimestamp, long maxTimestamp,
                                              long timestamp) {
        return getValidTimestamp(minTimestamp > 0 ? minTimestamp : null,
                maxTimestamp > 0 ? maxTimestamp : null, timestamp);
    }

    public static DatetimeValidator createForEvent(long minTimestamp, long maxTimestamp,
                                                   long timestamp) {
        return new DatetimeValidator(minTimestamp > 0 ? minTimestamp : null,
                maxTimestamp > 0 ? maxTimestamp : null, timestamp > 0 ? timestamp : null);
    }

    /**
     * Clamps value into the range, with null meaning no bound on that side. If min exceeds max,
     * min is lowered to max, so every value ends up at max: min 500, max 300 and value 100 give
     * 300.
     */
    public static long getValidTimestamp(Long minTimestamp, Long maxTimestamp, long value) {
        if (minTimestamp != null && maxTimestamp != null && minTimestamp > maxTimestamp) {
            minTimestamp = maxTimestamp;
        }
        if (minTimestamp != null && value < minTimestamp) {
            value = minTimestamp;
        }
        if (maxTimestamp != null && value > maxTimestamp) {
            value = maxTimestamp;
        }
        return value;
    }

    public DatetimeValidator(Long minTimestamp, Long maxTimestamp) {
        this(minTimestamp, maxTimestamp, null);
    }

    public DatetimeValidator(Long minTimestamp, Long maxTimestamp, Long timestamp) {
        this(minTimestamp, maxTimestamp, timestamp, false);
    }

    /**
     * Create datetime validator
     *
     * @param minTimestamp Minimum datetime allowed in GMT/UTC timestamp. It will be null if
     *                     there is no min datetime
     * @param maxTimestamp Maximum datetime allowed in GMT/UTC timestamp. It will be null if
     *                     there is no max datetime
     * @param timestamp    The value to be validated
     * @param autoCorrect  Whether correct the value to fit the limits or not
     */
    public DatetimeValidator(Long minTimestamp, Long maxTimestamp, Long timestamp,
                             boolean autoCorrect) {
        this.autoCorrect = autoCorrect;

        if (minTimestamp != null && maxTimestamp != null && minTimestamp > maxTimestamp) {
            // fix invalid min/max first
            minTimestamp = maxTimestamp;
        }
        // Initial clamping happens only when autoCorrect is set. Otherwise an out-of-range
        // timestamp is stored as given and is reported only by a later validate call.
        if (autoCorrect && minTimestamp != null && timestamp != null && timestamp < minTimestamp) {
            timestamp = minTimestamp;
        }
        if (autoCorrect && maxTimestamp != null && timestamp != null && timestamp > maxTimestamp) {
            timestamp = maxTimestamp;
        }

        TimeZone timeZone = Me.getTimeZone();
        Locale locale = Locale.getDefault();
        if (minTimestamp != null) {
            minCalendar = new GregorianCalendar(timeZone, locale);
            minCalendar.setTimeInMillis(minTimestamp);
        }
        if (maxTimestamp != null) {
            maxCalendar = new GregorianCalendar(timeZone, locale);
            maxCalendar.setTimeInMillis(maxTimestamp);
        }

        // With no timestamp the new calendar keeps the current time, so the getters then describe
        // now.
        valCalendar = new GregorianCalendar(timeZone, locale);
        if (timestamp != null) {
            valCalendar.setTimeInMillis(timestamp);
        }
    }

    /**
     * The lower bound is checked first, and a value exactly equal to a bound passes because
     * after() is strict. On a miss, autoCorrect moves the value onto the broken bound, yet the
     * result is still false so callers learn that a correction happened.
     */
    private boolean validate() {
        // minCalendar is valid, let A=minCalendar B=valCalendar
        if ((minCalendar != null) && minCalendar.after(valCalendar)) {
            if (autoCorrect) {
                valCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
            }
            return false;
        }

        // maxCalendar is valid, let A=valCalendar B=maxCalendar
        if ((maxCalendar != null) && valCalendar.after(maxCalendar)) {
            if (autoCorrect) {
                valCalendar.setTimeInMillis(maxCalendar.getTimeInMillis());
            }
            return false;
        }

        return true;
    }

    public int getDay() {
        return valCalendar.get(Calendar.DAY_OF_MONTH);
    }


    public int getHour() {
        return valCalendar.get(Calendar.HOUR_OF_DAY);
    }

    public Long getMaxTimestamp() {
        return (maxCalendar != null) ? maxCalendar.getTimeInMillis() : null;
    }

    public Long getMinTimestamp() {
        return (minCalendar != null) ? minCalendar.getTimeInMillis() : null;
    }

    public int getMinute() {
        return valCalendar.get(Calendar.MINUTE);
    }

    public int getMonth() {
        // Month is zero-based as in Calendar, so January is 0; the validate overloads expect the
        // same numbering.
        return valCalendar.get(Calendar.MONTH);
    }

    public long getTimestamp() {
        return valCalendar.getTimeInMillis();
    }

    public int getYear() {
        return valCalendar.get(Calendar.YEAR);
    }

    public boolean hasLimitation() {
        return (minCalendar != null) || (maxCalendar != null);
    }

    /**
     * Keeps the hour and minute of the held value while replacing the date.
     */
    public boolean validate(int year, int month, int day) {
        return validate(year, month, day, getHour(), getMinute());
    }

    public boolean validate(int hour, int minute) {
        return validate(getYear(), getMonth(), getDay(), hour, minute);
    }

    /**
     * Seconds and milliseconds are zeroed so a chosen minute compares cleanly against the bounds.
     * The calendar keeps the new fields even when the result is false and autoCorrect is off, so
     * later getters and the partial overloads build on the rejected value.
     */
    public boolean validate(int year, int month, int day, int hour, int minute) {
        valCalendar.set(year, month, day, hour, minute);
        valCalendar.set(Calendar.SECOND, 0);
        valCalendar.set(Calendar.MILLISECOND, 0);
        return validate();
    }

    public boolean validate(long timestamp) {
        valCalendar.setTimeInMillis(timestamp);
        return validate();
    }
}
