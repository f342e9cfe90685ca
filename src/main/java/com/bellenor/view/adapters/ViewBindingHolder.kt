package com.bellenor.view.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Represent a RecyclerView.ViewHolder that contains properties to access cached View and ViewBinding objects
 */
open class ViewBindingHolder<T: ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
