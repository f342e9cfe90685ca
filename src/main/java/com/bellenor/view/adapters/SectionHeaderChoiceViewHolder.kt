/*
 * Header row for a selectable section that drives a tri-state check from counts of enabled and
 * disabled items. The companion's inflate builds its binding.
 */
package com.bellenor.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.bellenor.databinding.SectionHeaderChoiceBinding

class SectionHeaderChoiceViewHolder(val binding: SectionHeaderChoiceBinding) :
    ChoiceHeaderViewHolder(binding.root) {

    override fun setChoiceState(
        enabledCount: Int,
        enabledSelectedCount: Int,
        disabledCount: Int,
        disabledSelectedCount: Int
    ) {
        val headerCheck = binding.headerCheck
        // check if section should be deactivated
        headerCheck.setDeactivated(enabledSelectedCount < 1)
        // check if section should be selected
        val countSelected = enabledSelectedCount + disabledSelectedCount
        // With 3 enabled and 2 disabled items, 2 selected in total gives indeterminate, 5 gives
        // checked and 0 gives unchecked.
        if (countSelected <= 0) {
            headerCheck.setChecked(false)
        } else if (countSelected >= (enabledCount + disabledCount)) {
            headerCheck.setChecked(true)
        } else {
            headerCheck.setIndeterminate()
        }
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SectionHeaderChoiceViewHolder {
            return SectionHeaderChoiceViewHolder(
                SectionHeaderChoiceBinding.inflate(inflater, parent, false)
            )
        }
    }
}
