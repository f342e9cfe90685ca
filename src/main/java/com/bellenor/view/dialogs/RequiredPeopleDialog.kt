/*
 * Lets the user pick a required number of people, from none up to maxCount. Picker index n means n
 * people, and index 0 means no requirement. A text view beside the picker repeats the choice as a
 * label: the no-requirement text at 0, or the x_persons plural otherwise. Pressing OK passes the
 * picker value and that label to the listener. create caps the choice at MAX_REQUIRED_PEOPLE.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.content.DialogInterface
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.DialogRequiredPeopleBinding

class RequiredPeopleDialog(
    context: Context,
    private val maxCount: Int,
    private var listener: ((value: Int, countText: String) -> Unit)?
) : AlertDialog(context) {

    private val binding = DialogRequiredPeopleBinding.inflate(layoutInflater)
    private val firstItemText: String = context.getString(R.string.general_no_requirement)

    init {
        setView(binding.root)
        setCanceledOnTouchOutside(true)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.general_ok)) { dialog, _ ->
            val value = binding.peoplePicker.value
            val s = binding.peopleCount.text.toString()
            listener?.invoke(value, s)
            dialog.dismiss()
        }
        setupPicker()
    }

    private fun getCountTextByNumber(value: Int): String {
        if (value == 0) return firstItemText
        return context.resources.getQuantityString(R.plurals.x_persons, value, value)
    }

    private fun setupPicker() {
        val list = (1..maxCount).map { it.toString() }.toMutableList()
        // Adding the no-requirement label at index 0 gives maxCount + 1 labels, with list[n] equal
        // to "n". This matches the picker range 0..maxCount set below.
        list.add(0, firstItemText)
        binding.peopleCount.setText(firstItemText)
        val picker: NumberPicker = binding.peoplePicker
        picker.displayedValues = list.toTypedArray()
        picker.minValue = 0
        picker.maxValue = maxCount
        picker.value = 0
        // With wrapping off, scrolling past maxCount does not jump back to no requirement.
        picker.wrapSelectorWheel = false
        picker.setOnValueChangedListener { _, _, newVal ->
            binding.peopleCount.setText(getCountTextByNumber(newVal))
        }
    }

    fun setCurrentValue(value: Int) {
        // A value outside 0..maxCount is ignored, and the current selection stays as it was.
        if (value < 0 || value > maxCount) return
        binding.peoplePicker.value = value
        binding.peopleCount.setText(getCountTextByNumber(value))
    }

    override fun show() {
        // The posted requestLayout runs only after super.show() below has returned.
        binding.root.post {
            binding.root.requestLayout()
        }
        super.show()
    }

    companion object {
        private const val MAX_REQUIRED_PEOPLE = 50

        fun create(context: Context, listener: (value: Int, countText: String) -> Unit): RequiredPeopleDialog {
            return RequiredPeopleDialog(context, MAX_REQUIRED_PEOPLE, listener)
        }
    }
}
