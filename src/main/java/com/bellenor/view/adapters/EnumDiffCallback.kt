package com.bellenor.view.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares enum constants by equality alone, so a matching constant never counts as changed.
 */
class EnumDiffCallback<T: Enum<*>> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
