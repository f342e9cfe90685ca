/*
 * Base for an adapter showing at most one row, at position 0, present only while isActive is true;
 * flipping isActive notifies an insertion or removal at position 0.
 */
package com.bellenor.view.adapters

import androidx.recyclerview.widget.RecyclerView

abstract class BaseSingleViewAdapter<T : RecyclerView.ViewHolder>(isActive: Boolean) :
    RecyclerView.Adapter<T>() {

    var isActive = isActive
        set(newIsActiveState) {
            if (field != newIsActiveState) {
                field = newIsActiveState
                if (newIsActiveState) {
                    notifyItemInserted(0)
                } else {
                    notifyItemRemoved(0)
                }
            }
        }

    final override fun getItemCount(): Int {
        return if (isActive) 1 else 0
    }

    /**
     * If the state is unchanged, this rebinds the row when it is shown; otherwise the isActive
     * setter inserts or removes it.
     */
    fun notifyChanged(newIsActiveState: Boolean) {
        if (isActive == newIsActiveState) {
            if (isActive) {
                notifyItemChanged(0)
            }
            return
        }
        isActive = newIsActiveState
    }
}
