/*
 * Shows an alert dialog with an hour wheel (0–23) and a minute wheel in 5-minute steps, and its
 * title shows the chosen interval, updating on every wheel change. The minute wheel holds a step
 * index rather than minutes, so each read multiplies by minUnit and the initial write divides by
 * it. OK hands the hours and the stepped minutes to pickedListener. A Remove button exists only
 * when a removedListener is given. Saved instance state keeps the raw wheel values, so a restored
 * dialog shows the same choice.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogHourMinutesPickerBinding

/**
 * Dialog for picking hours and minutes.
 *
 */
class HourMinutesPickerDialog(
    context: Context,
    hours: Int,
    minutes: Int,
    private var pickedListener: OnHourMinutesPickedListener?,
    private var removedListener: OnHourMinutesRemovedListener?
) : AlertDialog(context), DialogInterface.OnClickListener {

	private val binding: DialogHourMinutesPickerBinding

	/**
	 * Minute step size. 60 must divide evenly by it so the steps cover the hour exactly; 5 gives
	 * indexes 0–11 shown as 0, 5, …, 55.
	 */
	private val minUnit = 5

	init {
		setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.general_ok), this)
		setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.general_action_cancel), this)
		if (removedListener != null) {
			setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.general_action_remove), this)
		}
		setIcon(0)
		setCanceledOnTouchOutside(false)
		val view = layoutInflater.inflate(
			R.layout.dialog_hour_minutes_picker,
			null
		)
		binding = DialogHourMinutesPickerBinding.bind(view)
		setView(view)

		// Check values
		val hour = hours.coerceIn(0, 23)
		// Out-of-range inputs are clamped rather than rejected. The minute index below rounds
		// down, so 37 becomes index 7 (shown as 35) and 59 becomes index 11 (shown as 55).
		val minute = minutes.coerceIn(0, 59)

		binding.hoursPicker.minValue = 0
		binding.hoursPicker.maxValue = 23
		binding.hoursPicker.value = hour
		binding.hoursPicker.wrapSelectorWheel = true

		binding.minutesPicker.minValue = 0
		binding.minutesPicker.maxValue = 60 / minUnit - 1
		binding.minutesPicker.value = minute / minUnit
		binding.minutesPicker.wrapSelectorWheel = true
		// Labels replace the raw index text, so index i shows i*minUnit. The array length has to
		// cover the whole index range 0..maxValue.
		binding.minutesPicker.displayedValues = Array(60 / minUnit) { i ->
			(i * minUnit).toString()
		}

		// Sets the initial title, since the change listener only fires on later wheel moves.
		updateTitle()

		val changeListener = NumberPicker.OnValueChangeListener { _, _, _ ->
			updateTitle()
		}
		binding.hoursPicker.setOnValueChangedListener(changeListener)
		binding.minutesPicker.setOnValueChangedListener(changeListener)
	}

	private fun updateTitle() {
		val hours = binding.hoursPicker.value
		val minutes = binding.minutesPicker.value * minUnit
		val res = context.resources
		// getQuantityString picks the plural form from the count, so 1 hour can be worded
		// differently from 0 or 2 hours.
		val hourInterval = res.getQuantityString(R.plurals.general_time_interval_hours, hours, hours)
		val minuteInterval = res.getQuantityString(R.plurals.general_time_interval_minutes, minutes, minutes)
		setTitle("$hourInterval $minuteInterval")
	}

	/**
	 * Cancel and any other button fall through here without calling a listener.
	 */
	override fun onClick(dialog: DialogInterface, which: Int) {
		when (which) {
			DialogInterface.BUTTON_POSITIVE -> {
				val listener = pickedListener
				if (listener != null) {
					// Minutes are converted back from the index, so index 7 reports 35.
					listener.onHourMinutesPicked(binding.hoursPicker.value, binding.minutesPicker.value * minUnit)
				}
			}
			DialogInterface.BUTTON_NEUTRAL -> {
				val removed = removedListener
				removed?.onHourMinutesRemoved()
			}
			else -> {
			}
		}
	}

	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		// These are wheel indexes, matching what onSaveInstanceState stored, so the minute value
		// is not divided by minUnit here.
		binding.hoursPicker.value = savedInstanceState.getInt(HOUR)
		binding.minutesPicker.value = savedInstanceState.getInt(MINUTE)
	}

	override fun onSaveInstanceState(): Bundle {
		val state = super.onSaveInstanceState()
		state.putInt(HOUR, binding.hoursPicker.value)
		state.putInt(MINUTE, binding.minutesPicker.value)
		return state
	}

	companion object {

		private const val HOUR = "hour"
		private const val MINUTE = "minute"
	}

	interface OnHourMinutesPickedListener {

		fun onHourMinutesPicked(hours: Int, minutes: Int)

	}

	interface OnHourMinutesRemovedListener {

		fun onHourMinutesRemoved()

	}
}
