/*
 * Represents a point in advance of some moment as a count of days plus an hour and minute of day.
 * The clock values are read in the zone returned by Me.getTimeZone, which is cached. The
 * time-based constructors derive these values from a target time and a base time.
 * getTimeOffsetMills runs the other way: it starts at a base time, steps back the stored days,
 * sets the stored clock time and returns the gap. The Calendar, DateFormat and TimeZone are
 * transient and built lazily, so after deserialization they are rebuilt on first use. Every method
 * that reads a clock value resets the one shared Calendar first.
 */
package com.bellenor.model.pojo;

import com.bellenor.sdk.domain.session.Me;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeInAdvance implements Serializable {

    private static final long serialVersionUID = 1016499393508150188L;


    private int hour;
    private int minute;
    private int days;

    /**
     * These three fields are not serialized; they are null after deserialization until the lazy
     * getters below recreate them.
     */
    private transient Calendar calendar;
    private transient DateFormat timeFormat;
    private transient TimeZone timeZone;


    public TimeInAdvance(int days, int hour, int minute) {
        super();
        this.days = days;
        this.hour = hour;
        this.minute = minute;
    }

    public TimeInAdvance(TimeInAdvance value) {
        super();
        this.days = value.days;
        this.hour = value.hour;
        this.minute = value.minute;
    }

    public TimeInAdvance(TimeZone timeZone, long timeUtc, int secondsInAdvance) {
        // The multiplication uses 1000L so a large second count cannot overflow int. For example,
        // 3600 seconds makes the base time one hour before timeUtc.
        this(timeZone, timeUtc, timeUtc - secondsInAdvance * 1000L);
    }

    public TimeInAdvance(TimeZone timeZone, long timeUtc, long baseTimeUtc) {
        super();

        // Both times are clamped first (base to at least 0, target to at least base), so days can
        // never come out negative from ordering alone.
        baseTimeUtc = baseTimeUtc < 0 ? 0 : baseTimeUtc;

        // Ensure the target time is not before baseTimeUtc.
        timeUtc = timeUtc < baseTimeUtc ? baseTimeUtc : timeUtc;

        // Calculate the days offset between the target time and the baseTimeUtc.
        int baseJd = DateUtils.julianDay(timeZone, baseTimeUtc);
        // Days are the difference in Julian day numbers in the given zone. For example, a target
        // on the 10th at 09:00 with a base on the 8th at 21:30 gives days 2.
        days = DateUtils.julianDay(timeZone, timeUtc) - baseJd;
        days = days < 0 ? 0 : days;

        // Calculate target hour and minute.
        Calendar calendar = getCalendar();
        // Hour and minute come from the base time, read in the cached zone, so the example above
        // gives hour 21 and minute 30.
        calendar.setTimeInMillis(baseTimeUtc);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    private Calendar getCalendar() {
        if (calendar == null) {
            // Built once per instance in the cached zone and reused by every method that needs it.
            calendar = new GregorianCalendar(getTimeZone(), Locale.getDefault());
        }

        return calendar;
    }

    private DateFormat getTimeFormat() {
        if (timeFormat == null) {
            // The pattern comes from DatetimeFormatter for the application context, and the
            // formatter uses the same cached zone as the calendar.
            timeFormat = new SimpleDateFormat(DatetimeFormatter.getTimePattern(com.bellenor.Runtime.getApplicationContext()),
                    Locale.getDefault());
            timeFormat.setTimeZone(getTimeZone());
        }

        return timeFormat;
    }

    private TimeZone getTimeZone() {
        if (timeZone == null) {
            // Once a non-null zone is cached it is kept, so later changes to the zone from Me do
            // not reach this instance.
            timeZone = Me.getTimeZone();
        }

        return timeZone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o instanceof TimeInAdvance) {
            TimeInAdvance value = (TimeInAdvance) o;
            // Only days, hour and minute are compared; the transient helpers play no part, which
            // matches hashCode.
            return days == value.days && hour == value.hour && minute == value.minute;
        }
        else {
            return this == o;
        }
    }

    public int getDays() {
        return days;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTimeOfDay() {
        Calendar calendar = getCalendar();
        DateFormat dateFormat = getTimeFormat();

        // Today's date is only a carrier for the stored hour and minute; the formatted time
        // pattern decides what is shown.
        long timeUtc = System.currentTimeMillis();
        calendar.setTimeInMillis(timeUtc);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        return dateFormat.format(calendar.getTime());
    }

    public long getTimeOffsetMills(long baseTimeUtc) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(baseTimeUtc);
        // Seconds and milliseconds carry over from the base time, so the gap is always whole
        // minutes. For example, base on the 10th at 09:00 with days 2 at 21:30 lands on the 8th at
        // 21:30, a gap of 35.5 hours.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        long diff = baseTimeUtc - calendar.getTimeInMillis();

        // A computed moment at or after the base gives 0, for instance days 0 with a clock time
        // later than the base.
        return diff > 0 ? diff : 0;
    }

    public int getTimeOffsetSecs(long baseTimeUtc) {
        long offset = getTimeOffsetMills(baseTimeUtc);
        // Truncates toward zero to whole seconds.
        return (int) (offset / 1000);
    }

    @Override
    public int hashCode() {
        // Standard 31-based combination; days 1, hour 9, minute 30 gives (1*31+9)*31+30 = 1270.
        int hash = days;
        hash = 31 * hash + hour;
        hash = 31 * hash + minute;

        return hash;
    }

    public boolean isTimeAfter(long timeUtc) {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeUtc);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Compares clock time only and ignores days. The check is strict, so a stored 14:05
        // against a time of 14:05:59 returns false.
        return this.hour > hour || (this.hour == hour && this.minute > minute);
    }

    public void setDays(int value) {
        days = value;
    }

    public void setHour(int value) {
        hour = value;
    }

    public void setMinute(int value) {
        minute = value;
    }

}
