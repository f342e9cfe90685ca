/*
 * Shows an alert dialog with a single number wheel clamped to a caller-given range, with Save and
 * Cancel buttons and a Remove button only when canRemove is set. When titleFormat is non-empty, a
 * title view shows the current value formatted through it and follows wheel changes; otherwise the
 * title is hidden. Save passes the wheel value to the listener and Remove calls its
 * onRemoveNumber. setListener can swap the listener after construction.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogNumberPickerBinding
import java.util.Locale

/**
 * Dialog for number picking.
 *
 */
class NumberPickerDialog @JvmOverloads constructor(
	context: Context,
	minimum: Int,
	maximum: Int,
	value: Int,
	canRemove: Boolean,
	private var listener: OnNumberPickedListener?,
	private var titleFormat: String? = null
) : AlertDialog(context), DialogInterface.OnClickListener {

	private val binding: DialogNumberPickerBinding

	/**
	 * Both callbacks go to the same listener. onRemoveNumber is reachable only through the Remove
	 * button, which exists only when canRemove was true.
	 */
	interface OnNumberPickedListener {
		fun onNumberPicked(number: Int)
		fun onRemoveNumber()
	}

	init {
		setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.general_action_save), this)
		setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.general_action_cancel), this)
		if (canRemove) {
			setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.general_action_remove), this)
		}
		setIcon(0)
		setCanceledOnTouchOutside(false)
		val view = (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
			.inflate(R.layout.dialog_number_picker, null)
		binding = DialogNumberPickerBinding.bind(view)
		setView(view)

		// Check values
		val number = value.coerceIn(minimum, maximum)
		// coerceIn above throws IllegalArgumentException when minimum exceeds maximum, so callers
		// must pass an ordered range. A value of 120 with range 1–99 shows 99.
		binding.numberPicker.minValue = minimum
		binding.numberPicker.maxValue = maximum
		binding.numberPicker.value = number
		binding.numberPicker.wrapSelectorWheel = true

		// With no format the change listener is never attached, so updateTitle, which asserts
		// titleFormat is non-null, runs only when a format exists.
		if (TextUtils.isEmpty(titleFormat)) {
			binding.title.visibility = View.GONE
		} else {
			binding.title.visibility = View.VISIBLE
			updateTitle(number)
			val changeListener = NumberPicker.OnValueChangeListener { _, _, newValue ->
				updateTitle(newValue)
			}
			binding.numberPicker.setOnValueChangedListener(changeListener)
		}
	}

	fun setListener(listener: OnNumberPickedListener?) {
		this.listener = listener
	}

	private fun updateTitle(value: Int) {
		// Locale.US keeps number formatting the same whatever the device locale. The format must
		// take one integer argument; for example "%d days" with 3 gives "3 days".
		binding.title.text = String.format(Locale.US, titleFormat!!, value)
	}

	override fun onClick(dialog: DialogInterface, which: Int) {
		when (which) {
			DialogInterface.BUTTON_POSITIVE -> {
				if (listener != null) {
					listener!!.onNumberPicked(binding.numberPicker.value)
				}
			}
			DialogInterface.BUTTON_NEUTRAL -> {
				if (listener != null) {
					listener!!.onRemoveNumber()
				}
			}
		}
	}
}
