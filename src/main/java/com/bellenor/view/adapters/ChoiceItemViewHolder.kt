/*
 * Row view holder for choice lists; subclasses render whether the row is selected and whether it
 * is disabled.
 */
package com.bellenor.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ChoiceItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    abstract fun setChoiceState(selected: Boolean, disabled: Boolean)
}
