/*
 * Header view holder for choice lists; subclasses render selection state from counts of enabled
 * and disabled choices and how many of each are selected.
 */
package com.bellenor.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ChoiceHeaderViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun setChoiceState(
        enabledChoicesCount: Int,
        selectedEnabledChoicesCount: Int,
        disabledChoicesCount: Int,
        selectedDisabledChoicesCount: Int
    )
}
