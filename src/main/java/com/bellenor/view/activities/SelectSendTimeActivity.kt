/*
 * Lets the user choose between sending right away and sending at a set time no later than the
 * start timestamp passed in. onCreate reads the bounds from the intent, sets up a default time and
 * shows it. Dialog callbacks and clicks change the immediately and timestamp pair through
 * setImmediately, followed by updateDatetimeView. On back, setResult returns 0 for "immediately"
 * or the chosen milliseconds, which getResult turns into null or a value.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.time.now
import com.bellenor.sdk.util.time.toInstant
import com.bellenor.bellenor.databinding.ActivitySelectSendTimeBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.DatetimeValidator
import com.bellenor.view.dialogs.TimeAndDatePickerDialog
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

class SelectSendTimeActivity : AbstractBellenorActivity(), TimeAndDatePickerDialog.OnDateTimeSetListener {

    companion object {
        const val EXTRA_TIMESTAMP = "timestamp"
        const val EXTRA_START_TIMESTAMP = "start_timestamp"

        @JvmStatic
        fun getResult(data: Intent?): Long? {
            // A null intent or a missing extra both give 0.
            val timestamp = data?.getLongExtra(EXTRA_TIMESTAMP, 0) ?: 0
            // Zero or negative values mean "send immediately", so callers get null.
            return if (timestamp > 0) timestamp else null
        }
    }

    private lateinit var binding: ActivitySelectSendTimeBinding

    /**
     * The zone is looked up once, on first use.
     */
    private val timezone: TimeZone by lazy { SystemUtil.currentTimeZone() }

    /**
     * Point in milliseconds (from the epoch of 1970) the selected time point mustn't out of the range.
     */
    private var maxTimestamp: Long = 0

    /**
     * Selected time point.
     */
    private var timestamp: Long = 0

    /**
     * Is the send immediately selected?
     */
    private var immediately = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result has to be set before super finishes the activity, or the caller would not
        // receive it.
        setResult()
        super.onBackPressed()
    }

    override fun onRemoveDateTime() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectSendTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)

        // With no start extra this is 0, so the start is taken as the epoch.
        maxTimestamp = intent.getLongExtra(EXTRA_START_TIMESTAMP, 0)
        timestamp = intent.getLongExtra(EXTRA_TIMESTAMP, 0)

        binding.immediately.setOnClickListener { onImmediatelyClick() }
        binding.onTime.setOnClickListener { onDateTimeClick() }

        // A positive incoming timestamp means a time was already chosen, so it is shown as is.
        if (timestamp > 0) {
            // The send time has been initialized.
            setImmediately(false)
        } else {
            // By default the send immediately is selected.
            setImmediately(true)

            // Make the time point near to the start one.
            val startTimeStamp = Instant.fromEpochMilliseconds(maxTimestamp).toLocalDateTime(timezone)
                val now = LocalDateTime.now(timezone)
                // This is tomorrow at the start's time of day. With now at D 10:03 and the start
                // at D+3 14:00, it gives D+1 14:00, which is before the start and is kept.
                var tomorrow = LocalDateTime(now.date.plus(1, DateTimeUnit.DAY), startTimeStamp.time)
                // If the start is D 18:00, then D+1 18:00 is not before it, so the next
                // five-minute point after now (10:05) is used.
                if (tomorrow >= startTimeStamp) {
                    // Tomorrow the event will be definitely in the past. Make time to be from now to the event date+time with step of 5 minutes.
                    tomorrow = now.nextFiveMinutePoint()
                }

                timestamp = tomorrow.toInstant().toEpochMilliseconds()
                // The result is passed through the validator with 0 and maxTimestamp as bounds.
                timestamp = DatetimeValidator.getValidEventTimestamp(0, maxTimestamp, timestamp)
        }

        updateDatetimeView()
    }

    private fun LocalDateTime.nextFiveMinutePoint(): LocalDateTime {
        // The offset is always between 1 and 5. Minute 13 gives 2, which lands on :15. Minute 10
        // gives 5, which also lands on :15. Seconds are left unchanged.
        val nextFiveMinuteOffset = 5 - this.minute % 5
        return this.toInstant().plus(nextFiveMinuteOffset, DateTimeUnit.MINUTE).toLocalDateTime(timezone)
    }

    private fun setResult() {
        // 0 is what getResult reads as "immediately".
        val timestamp = if (immediately) 0L else timestamp
        val result = Intent(intent)
        result.putExtra(EXTRA_TIMESTAMP, timestamp)
        setResult(RESULT_OK, result)
    }
    private fun onDateTimeClick() {
        // The dialog opens at the current timestamp, with 0 and maxTimestamp as its range, and
        // uses the device's 24-hour setting.
        val dialog = TimeAndDatePickerDialog.createForEvent(
            this,
            this,
            timestamp,
            0L,
            maxTimestamp,
            DateFormat.is24HourFormat(this),
            false
        )
        dialog.show()
    }

    private fun onImmediatelyClick() {
        // Clicking again while already in immediate mode does nothing.
        if (!immediately) {
            setImmediately(true)
            updateDatetimeView()
        }
    }

    override fun onDateTimeSet(
        timestamp: Long,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        hh: Int,
        mm: Int,
    ) {
        // Picking a date and time always leaves immediate mode.
        if (immediately) {
            setImmediately(false)
        }
        this.timestamp = timestamp
        updateDatetimeView()
    }

    private fun setImmediately(immediately: Boolean) {
        this.immediately = immediately

        // The two check icons are always set to opposite states.
        binding.checkIconImmediately.isChecked = immediately
        binding.checkIconDatetime.isChecked = !immediately
    }

    private fun updateDatetimeView() {
        // The date text is hidden in immediate mode and only formatted when it is shown.
        binding.datetimeText.visibility = if (immediately) View.GONE else View.VISIBLE
        if (!immediately) {
            binding.datetimeText.text = DatetimeFormatter.getDefault().formatDateAndTime(timestamp, true)
        }
    }
}
