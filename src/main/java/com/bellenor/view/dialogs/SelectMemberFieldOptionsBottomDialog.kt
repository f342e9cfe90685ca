/*
 * Shows a bottom sheet where the user picks one option from a list, and reports the pick through
 * onOptionSelected when Done is pressed. onCreate wires the Done button, onCreateBottomSheetView
 * builds the picker, and onDoneClick reads the picker's choice.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.MemberFieldOptionsPickerViewBinding
import com.bellenor.view.widgets.MemberFieldOptionsPickerView

@StabilityInferred(parameters = 0)
class SelectMemberFieldOptionsBottomDialog(
    context: Context,
    private val options: List<String>?,
    private val initialChoice: String? = null,
    private val onOptionSelected: (String?) -> Unit
) : BottomDialog(context) {
    private lateinit var pickerView: MemberFieldOptionsPickerView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setButtonsVisible(true)
        setPositiveButton(R.string.general_done) { _, _ -> onDoneClick() }
        // With no initial choice, Done starts disabled until the picker reports a change; with
        // one, Done is usable at once.
        setPositiveButtonEnabled(!initialChoice.isNullOrEmpty())
    }

    override fun onCreateBottomSheetView(parent: ViewGroup): View {
        pickerView = MemberFieldOptionsPickerViewBinding.inflate(LayoutInflater.from(context)).root
        // Having no choice is allowed only when an initial choice exists.
        pickerView.isNoChoiceAllowed = !initialChoice.isNullOrEmpty()
        // Any change enables Done, and nothing here disables it again.
        pickerView.setOnOptionChangedListener { _ -> setPositiveButtonEnabled(true) }
        pickerView.setOptions(options ?: emptyList(), initialChoice)
        return pickerView
    }

    private fun onDoneClick() {
        val newChoice = pickerView.choice
        // An unchanged pick skips the callback, e.g. initial "A" picked again gives no call; the
        // callback accepts null.
        if (newChoice != initialChoice) {
            onOptionSelected(newChoice)
        }
    }
}
