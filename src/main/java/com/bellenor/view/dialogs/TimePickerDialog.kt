package com.bellenor.view.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.TimePickerPageBinding
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Dialog that picks an hour and minute and applies them to a given timestamp. It offers an
 * optional remove button.
 */
class TimePickerDialog: AlertDialog, DialogInterface.OnClickListener {
    private val binding: TimePickerPageBinding
    private var mCallBack: OnTimeSetListener?
    private val mCalendar = GregorianCalendar(Me.timeZone, Locale.getDefault())

    /**
     * Creates a new time picker for the specified context.
     * @param callBack Used when the TimePickerDialog finishes
     * @param timestamp Local timestamp to be displayed as time
     * @param removeVisible If remove button is visible
     */
    constructor(context: Context, callBack: OnTimeSetListener?, timestamp: Long, removeVisible: Boolean):
            this(context, callBack, timestamp, DateFormat.is24HourFormat(context), removeVisible)

    /**
     * Creates a new time picker for the specified context.
     * @param callBack Used when the TimePickerDialog finishes
     * @param timestamp Local timestamp to be displayed as time
     * @param is24HourView True if this picker should use 24-hour mode. False
     *                     for AM/PM mode.
     * @param removeVisible If remove button is visible
     */
    constructor(context: Context, callBack: OnTimeSetListener?, timestamp: Long, is24HourView: Boolean, removeVisible: Boolean) : super(context) {
        mCallBack = callBack
        setButton(BUTTON_POSITIVE, context.getString(R.string.time_picker_set_time), this)
        setButton(BUTTON_NEGATIVE, context.getString(R.string.general_action_cancel), this)
        // onRemoveTime can fire only when this neutral button is added.
        if (removeVisible) {
            setButton(BUTTON_NEUTRAL, context.getString(R.string.general_action_remove), this)
        }
        setIcon(0)
        val view: View = layoutInflater.inflate(R.layout.time_picker_page, null)
        binding = TimePickerPageBinding.bind(view)
        // The timestamp is read in the Me.timeZone zone, so the hour and minute shown are for
        // that zone, not the device zone.
        mCalendar.timeInMillis = timestamp
        binding.timePicker.setIs24HourView(is24HourView)
        binding.timePicker.currentHour = mCalendar[Calendar.HOUR_OF_DAY]
        binding.timePicker.currentMinute = mCalendar[Calendar.MINUTE]
        // need to disable first focused element
        binding.timePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        setView(view)
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            BUTTON_NEUTRAL -> mCallBack?.onRemoveTime()
            BUTTON_POSITIVE -> if (mCallBack != null) {
                val hour = binding.timePicker.currentHour
                val minute = binding.timePicker.currentMinute
                // Only the hour and minute change. The date, seconds and milliseconds come from
                // the original timestamp, so 09:15:30 on a day becomes 14:05:30 that same day when
                // 14:05 is picked.
                mCalendar[Calendar.HOUR_OF_DAY] = hour
                mCalendar[Calendar.MINUTE] = minute
                mCallBack?.onTimeSet(mCalendar.timeInMillis, hour, minute)
            }
            else -> {}
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after super, so the saved hour and minute win over what the picker restored. A
        // missing key gives 0.
        binding.timePicker.currentHour = savedInstanceState.getInt(HOUR)
        binding.timePicker.currentMinute = savedInstanceState.getInt(MINUTE)
    }

    override fun onSaveInstanceState(): Bundle {
        val state = super.onSaveInstanceState()
        state.putInt(HOUR, binding.timePicker.currentHour)
        state.putInt(MINUTE, binding.timePicker.currentMinute)
        return state
    }

    fun setCallback(callBack: OnTimeSetListener?) {
        mCallBack = callBack
    }

    /**
     * Callback interface for when the time is set.
     */
    interface OnTimeSetListener {
        /**
         * @param timestamp The local timestamp
         * @param hourOfDay The hour that was set
         * @param minute The minute that was set
         */
        fun onTimeSet(timestamp: Long, hourOfDay: Int, minute: Int)

        /**
         * Callback invoked when the remove button is clicked.
         */
        fun onRemoveTime()
    }

    companion object {
        /**
         * Keys in the dialog's saved state bundle. They must not clash with keys written by
         * super.onSaveInstanceState.
         */
        private const val HOUR = "hh"
        private const val MINUTE = "mm"
    }
}
