/*
 * Base diff callback for profiles that compares contents with hasSameContents instead of equals
 * and leaves item identity to subclasses.
 */
package com.bellenor.view.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.model.IProfile
import com.bellenor.model.hasSameContents

abstract class ProfileDiffCallback<T : IProfile> :
    DiffUtil.ItemCallback<T>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem.hasSameContents(newItem)
    }
}
