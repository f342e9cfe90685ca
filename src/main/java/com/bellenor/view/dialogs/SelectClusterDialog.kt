/*
 * Shows a bottom sheet that lists CcCorner items plus a trailing cancel row, and hands the tapped
 * item to the caller's callback. The nested adapter reports one more row than its list holds. The
 * last position is always the cancel row, in its view type, its binding and its click handling.
 * Any tap, on an item or on cancel, dismisses the sheet before the callback runs.
 */
package com.bellenor.view.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellenor.sdk.domain.model.coachescorner.CcCorner
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SelectClusterSheetBinding
import com.bellenor.bellenor.databinding.SelectClusterSheetItemBinding
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Dialog to pick a cluster from the list.
 */
class SelectClusterDialog(
    context: Context,
    private val items: List<CcCorner>,
    private val onItemClicked: (CcCorner) -> Unit
) : BottomSheetDialog(context) {

    private val binding: SelectClusterSheetBinding = SelectClusterSheetBinding.inflate(layoutInflater)
    private val adapter: Adapter

    init {
        setContentView(binding.root)
        // Both wrapped callbacks call dismiss() first, so the caller's onItemClicked runs only
        // after the sheet has started closing.
        adapter = Adapter(layoutInflater, onItemClicked = {
            dismiss()
            onItemClicked(it)
        }, onCancel = {
            dismiss()
        })
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@SelectClusterDialog.adapter
        }

        // The list is submitted only here, at construction.
        adapter.submitList(items)
    }

    private class Adapter(
        private val inflater: LayoutInflater,
        private val onItemClicked: (CcCorner) -> Unit,
        private val onCancel: () -> Unit
    ) : ListRecyclerAdapter<CcCorner, ViewBindingHolder<SelectClusterSheetItemBinding>>() {

        override val coroutineScope: CoroutineScope? = null

        override val itemComparator: Comparator<CcCorner>? = null

        override val itemDiffCallback: DiffUtil.ItemCallback<CcCorner>? = null

        /**
         * The extra slot is the cancel row. With 3 clusters itemCount is 4, and position 3 is
         * cancel while positions 0 to 2 map to getItem.
         */
        override fun getItemCount(): Int = super.getItemCount() + 1

        override fun getItemViewType(position: Int): Int {
            // Cancel item
            if (position == itemCount - 1) return -789
            // Positions other than the last keep the base class's view type.
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<SelectClusterSheetItemBinding>,
            position: Int
        ) {
            val context = holder.binding.root.context
            // This is the same last-position test as in getItemViewType and in the click listener,
            // so all three agree on which row is cancel.
            if (position == itemCount - 1) {
                holder.binding.item.text = context.getString(R.string.general_action_cancel)
            } else {
                val item = getItem(position)
                // A cluster row shows the names of its myGroups joined with joinToString's default
                // ", " separator, so groups A and B show as "A, B".
                holder.binding.item.text = item.myGroups.joinToString { it.name }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewBindingHolder<SelectClusterSheetItemBinding> {
            val holder = ViewBindingHolder<SelectClusterSheetItemBinding>(SelectClusterSheetItemBinding.inflate(inflater, parent, false))
            holder.binding.item.setOnClickListener {
                // The position is read when the click happens rather than captured at creation,
                // because a holder is reused for different positions.
                if (holder.bindingAdapterPosition == itemCount - 1) {
                    onCancel()
                } else {
                    onItemClicked(getItem(holder.bindingAdapterPosition))
                }
            }
            return holder
        }

    }
}
