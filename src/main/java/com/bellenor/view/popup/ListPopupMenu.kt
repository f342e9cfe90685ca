/*
 * Shows a fixed list in a pop-up window whose RecyclerView builds one checkable row per item. Each
 * row is labelled with labelProvider and shows its check mark only where compareFunction matches
 * the row's item against selectedItem. Both the selection and the list are set at construction and
 * never change. A click closes the window and then hands the item to onItemClick.
 */
package com.bellenor.view.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.databinding.PopupMenuCheckableItemBinding
import com.bellenor.bellenor.databinding.PopupMenuLayoutBinding

/**
 * A pop-up list of [items] in which [selectedItem] carries a check mark; a click on an item
 * closes the pop-up and hands the item to [onItemClick].
 */
class ListPopupMenu<T>(
    context: Context,
    private val selectedItem: T?,
    private val items: List<T>,
    private val itemPadding: Int = 0,
    private val labelProvider: (T) -> String = { it.toString() },
    private val compareFunction: (T?, T) -> Boolean = { a, b -> a == b },
    isScrollable: Boolean = false,
    private val onItemClick: (T) -> Unit,
) : PopupWindow(context) {

    init {
        val binding = PopupMenuLayoutBinding.inflate(LayoutInflater.from(context))
        binding.recyclerView.isNestedScrollingEnabled = isScrollable
        binding.recyclerView.adapter = ItemAdapter()
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable together with outside-touchable lets a tap outside the pop-up or the back key
        // close it.
        isFocusable = true
        isOutsideTouchable = true
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = PopupMenuCheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.root.setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
            return object : RecyclerView.ViewHolder(binding.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val binding = PopupMenuCheckableItemBinding.bind(holder.itemView)
            binding.text.text = labelProvider(item)
            // INVISIBLE keeps the mark's space, so labels line up whether or not they are checked.
            // With the default compare, a null selectedItem checks no non-null item.
            binding.checkMark.visibility = if (compareFunction(selectedItem, item)) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                // The window is dismissed before the callback runs, so the callback always finds
                // it closed.
                dismiss()
                onItemClick(item)
            }
        }
    }
}
