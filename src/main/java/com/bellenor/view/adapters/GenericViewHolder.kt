/*
 * Holds one item view for RecyclerView and exposes it as its concrete type.
 */
package com.bellenor.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GenericViewHolder<T : View>(itemView: T) : RecyclerView.ViewHolder(itemView) {

    val rootView: T get() = itemView as T

}
