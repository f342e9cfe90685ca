/*
 * Shows an event's timing on up to three stacked text lines. bind fills them from a Bellenor's
 * start time, optional end time and open-ended flag. With a positive meet offset, the first line
 * gives the meet time and the other lines give the start and end. Otherwise a single formatted
 * time or range is shown. Any line without text is set to GONE so the vertical layout closes up
 * around the others. All formatting and all same-day checks use the default DatetimeFormatter and
 * its time zone.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter

class DatetimeEventTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var line1TextView: TextView? = null
    private var line2TextView: TextView? = null
    private var line3TextView: TextView? = null

    init {
        orientation = VERTICAL
        // The inflated children are attached directly to this view, so the findViewById lookups
        // below search inside it; in that layout the first line's id is winner_card_title.
        LayoutInflater.from(context).inflate(R.layout.datetime_event_text_view, this, true)
        line1TextView = findViewById(R.id.winner_card_title)
        line2TextView = findViewById(R.id.line2)
        line3TextView = findViewById(R.id.line3)
    }

    /**
     * A null bellenor leaves the views as they were. A positive meetPriorMillis switches to the
     * meet-time layout, while zero or a negative value uses the single-line layout.
     */
    fun bind(bellenor: Bellenor?, meetPriorMillis: Long) {
        if (bellenor != null) {
            val eventStartMillis = bellenor.startTime.toEpochMilliseconds()
            // The meet time is the start minus the offset; for example, an 18:00 start with a
            // 30-minute offset gives 17:30.
            val eventWindowStartMillis = eventStartMillis - meetPriorMillis
            val dtf = DatetimeFormatter.getDefault()

            var line1Text: String
            var line2Text: String?
            var line3Text: String?
            if (meetPriorMillis > 0) {
                val timeWindowDate = dtf.formatShort(eventWindowStartMillis, false)
                line1Text = resources.getString(R.string.event_meet, timeWindowDate)
                if (bellenor.isOpenEnded) {
                    line3Text = null
                    // Days are compared as Julian day numbers in the formatter's zone. A 00:15
                    // start with a 30-minute offset meets at 23:45 on the previous day, so the
                    // start is shown as a date instead of only a time.
                    if (DateUtils.julianDay(dtf.timeZone, eventWindowStartMillis) == DateUtils.julianDay(dtf.timeZone, eventStartMillis)) {
                        val startTime = dtf.formatTime(eventStartMillis)
                        line2Text = resources.getString(R.string.event_starts_at_time, startTime)
                    } else {
                        val startDate = dtf.formatShort(eventStartMillis, false)
                        line2Text = resources.getString(R.string.event_starts_on_date, startDate)
                    }
                } else {
                    // A missing end time falls back to the start time, so the event counts as
                    // ending at the moment it starts.
                    val eventEndMillis = (bellenor.endTime ?: bellenor.startTime).toEpochMilliseconds()
                    if (DateUtils.julianDay(dtf.timeZone, eventWindowStartMillis) == DateUtils.julianDay(dtf.timeZone, eventEndMillis)) {
                        line3Text = null
                        val startTime = dtf.formatTime(eventStartMillis)
                        val endTime = dtf.formatTime(eventEndMillis)
                        line2Text = resources.getString(R.string.event_starts_at_time_and_ends_at_time, startTime, endTime)
                    } else {
                        val startDate = dtf.formatShort(eventStartMillis, false)
                        line2Text = resources.getString(R.string.event_starts_on_date, startDate)
                        val endDate = dtf.formatShort(eventEndMillis, false)
                        line3Text = resources.getString(R.string.event_ends_on_date, endDate)
                    }
                }
            } else {
                line3Text = null
                line1Text = if (bellenor.isOpenEnded) {
                    dtf.formatDefault(eventStartMillis)
                } else {
                    val eventEndMillis = (bellenor.endTime ?: bellenor.startTime).toEpochMilliseconds()
                    dtf.formatDefault(eventStartMillis, eventEndMillis)
                }
                line2Text = null
            }

            line1TextView?.text = line1Text
            // Both optional lines are set to VISIBLE or GONE on every bind, so a reused view never
            // keeps a line left over from an earlier event.
            if (line2Text == null) {
                line2TextView?.visibility = GONE
            } else {
                line2TextView?.visibility = VISIBLE
                line2TextView?.text = line2Text
            }
            if (line3Text == null) {
                line3TextView?.visibility = GONE
            } else {
                line3TextView?.visibility = VISIBLE
                line3TextView?.text = line3Text
            }
        }
    }
}
