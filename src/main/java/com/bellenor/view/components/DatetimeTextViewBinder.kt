/*
 * Fills the start, end and meet-time rows with formatted summaries and strikes through values that
 * are already past or inconsistent. A zero or negative start, an open end, or a meet offset under
 * a minute gives an empty summary. setStartInFuture must be called before bind for it to affect
 * the strike-through.
 */
package com.bellenor.view.components

import com.bellenor.bellenor.R
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.widgets.PreferenceView
import kotlin.jvm.JvmField

class DatetimeTextViewBinder(
    @JvmField val startTimeView: PreferenceView,
    @JvmField val endTimeView: PreferenceView,
    @JvmField val meetTimeView: PreferenceView,
) {
    /**
     * When false, past start and meet times are never struck through.
     */
    private var startInFuture = true

    fun bind(startTimestamp: Long, endTimestamp: Long, openEnded: Boolean, meetPriorMillis: Long) {
        val formatter = DatetimeFormatter.getDefault()

        if (startTimestamp > 0L) {
            this.startTimeView.setSummary(formatter.formatDateAndTime(startTimestamp, true))
        } else {
            this.startTimeView.setSummary("")
        }
        if (!openEnded) {
            // Both days use the formatter's time zone, so an end on the same local day shows only
            // its time.
            val startJulianDay = DateUtils.julianDay(formatter.getTimeZone(), startTimestamp)
            val endJulianDay = DateUtils.julianDay(formatter.getTimeZone(), endTimestamp)
            if (startJulianDay == endJulianDay) {
                this.endTimeView.setSummary(formatter.formatTime(endTimestamp))
            } else {
                this.endTimeView.setSummary(formatter.formatDateAndTime(endTimestamp, true))
            }
        } else {
            this.endTimeView.setSummary("")
        }
        // Whole minutes, truncated; e.g. 90 minutes gives 1 hour and 30 min, 120 gives 2 hours, 45
        // gives 45 min.
        val minutesBefore = meetPriorMillis / DateUtils.MINUTE_IN_MILLIS
        if (minutesBefore > 0L) {
            val hoursBefore = minutesBefore / 60L
            val minutesRemainder = minutesBefore % 60L
            if (hoursBefore > 0L) {
                if (minutesRemainder > 0L) {
                    this.meetTimeView.setSummary(
                        this.meetTimeView.resources.getString(R.string.x_hours_and_min_before_start, hoursBefore.toString(), minutesRemainder.toString())
                    )
                } else {
                    this.meetTimeView.setSummary(this.meetTimeView.resources.getString(R.string.x_hours_before_start, hoursBefore.toString()))
                }
            } else {
                this.meetTimeView.setSummary(this.meetTimeView.resources.getString(R.string.x_min_before_start, minutesRemainder.toString()))
            }
        } else {
            this.meetTimeView.setSummary("")
        }
        this.startTimeView.setSummaryStrikeThrough(startInFuture && startTimestamp > 0L && startTimestamp < System.currentTimeMillis())
        // The end is struck when the start is unset or the end does not come after it.
        this.endTimeView.setSummaryStrikeThrough(!openEnded && (startTimestamp < 1L || endTimestamp <= startTimestamp))
        // Struck once the meet time, start minus the offset, has passed.
        this.meetTimeView.setSummaryStrikeThrough(minutesBefore > 0L && startInFuture && startTimestamp > 0L && startTimestamp - meetPriorMillis < System.currentTimeMillis())
    }

    fun setStartInFuture(startInFuture: Boolean) {
        this.startInFuture = startInFuture
    }
}
