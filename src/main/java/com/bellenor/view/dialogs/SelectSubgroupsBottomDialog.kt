/*
 * Abstract bottom sheet for choosing subgroups from a picker, with an optional create action. The
 * Done button hands the picker's selection to onSubgroupsSelected. The create click calls
 * onCreateSubgroup, and addSubgroup lets callers push a new entry into the open picker.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.model.entities.Subgroup
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.SubgroupsPickerView

@StabilityInferred(parameters = 0)
abstract class SelectSubgroupsBottomDialog(
    context: Context,
    private val allSubgroups: List<Subgroup>,
    private val selectedSubgroups: List<Subgroup>?,
    private val canCreateSubgroup: Boolean
) : BottomDialog(context) {
    private var pickerView: SubgroupsPickerView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setButtonsVisible(true)
        setPositiveButton(R.string.general_done) { _, _ ->
            onSubgroupsSelected(pickerView?.selectedSubgroups ?: emptyList())
        }
    }

    override fun onCreateBottomSheetView(parent: ViewGroup): View {
        // Inflated without a parent; the layout root must be a SubgroupsPickerView for the cast to
        // succeed.
        val view = LayoutInflater.from(context).inflate(R.layout.subgroups_picker_view, null) as SubgroupsPickerView
        pickerView = view
        view.setSubgroups(allSubgroups, selectedSubgroups)
        // Without canCreateSubgroup no create listener is attached, so onCreateSubgroup is never
        // called from the picker.
        if (canCreateSubgroup) {
            pickerView?.setOnCreateClickListener { onCreateSubgroup() }
        }
        return pickerView!!
    }

    /**
     * Before the sheet view is built pickerView is null and the call does nothing; comparator and
     * checked are passed through unchanged.
     */
    fun addSubgroup(subgroup: Subgroup?, comparator: Comparator<Subgroup>?, checked: Boolean) {
        pickerView?.addSubgroup(subgroup, comparator, checked)
    }

    abstract fun onCreateSubgroup()

    abstract fun onSubgroupsSelected(subgroups: List<Subgroup>)
}
