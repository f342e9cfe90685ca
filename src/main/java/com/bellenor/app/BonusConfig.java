package com.bellenor.app;

import com.bellenor.sdk.domain.session.Me;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BonusConfig {
    public static boolean enabled() {
        return true;
    }

    public static long getFestivalBeginTimestamp() {
        return getTimestamp(2019, 12, 1);
    }

    public static long getFestivalEndTimestamp() {
        return getTimestamp(2020, 1, 1);
    }

    /**
     * Takes a 1-based month and subtracts one because Calendar months start at 0, so m = 12
     * becomes month 11. All time fields are zeroed, making the result midnight in Me's time
     * zone.
     */
    private static long getTimestamp(int y, int m, int d) {
        Calendar calendar = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m - 1);
        calendar.set(Calendar.DAY_OF_MONTH, d);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static boolean isDuringFestival() {
        long now = now();
        long begin = getFestivalBeginTimestamp();
        long end = getFestivalEndTimestamp();

        // The start is inclusive and the end is exclusive, so the instant at the end timestamp is
        // already outside the window.
        return now >= begin && now < end;
    }

    private static long now() {
        return AppConfig.PRODUCTION ? com.bellenor.Runtime.serverTimeMillis() : System.currentTimeMillis();
    }
}
