/*
 * Shows task items of type T in a sectioned list that supports choosing items. Each section header
 * shows its title, description and divider from a SectionHeader. Headers and item rows are
 * inflated with one inflater taken from the constructor's context. An item row shows its selection
 * by checking its remove view, while section headers ignore all choice counts. A row click goes
 * through the companion's onTaskItemClick, which finds the row's entry and passes its item to the
 * listener only when that item is not null.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.bellenor.databinding.ItemTaskListBinding
import com.bellenor.bellenor.databinding.ItemTaskListSectionHeaderBinding
import kotlinx.coroutines.CoroutineScope

/**
 * listener is a var, so it can be swapped or cleared after construction; while it is null, item
 * clicks do nothing.
 */
abstract class BaseTasksAdapter<T : Any>(
    context: Context,
    override val coroutineScope: CoroutineScope?,
    var listener: Listener<T>?
) : SectionChoiceRecyclerAdapter<BaseTasksAdapter.SectionHeader, BaseTasksAdapter.TasksSectionViewHolder,T, BaseTasksAdapter.TasksItemViewHolder>() {
    interface Listener<T> {
        fun onItemClick(position: Int, item: T)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * No ordering is supplied for section headers.
     */
    override val sectionHeaderComparator: Comparator<SectionHeader>? = null

    override val sectionHeaderDiffCallback: DiffUtil.ItemCallback<SectionHeader>? =
        object : DiffUtil.ItemCallback<SectionHeader>() {
            // Headers carry no id, so identity is full data-class equality: a header whose only
            // change is dividerVisible counts as a different item.
            override fun areItemsTheSame(oldItem: SectionHeader, newItem: SectionHeader): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SectionHeader,
                newItem: SectionHeader
            ): Boolean {
                // This check only runs for pairs that passed areItemsTheSame, which are already
                // fully equal, so it returns true for every such pair.
                return oldItem.title == newItem.title &&
                        oldItem.description == newItem.description
            }
        }

    override fun onBindSectionHeaderViewHolder(
        holder: TasksSectionViewHolder,
        position: Int,
        header: SectionHeader
    ) {
        holder.binding.run {
            title.text = header.title
            desc.text = header.description
            divider.isVisible = header.dividerVisible
        }
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): TasksSectionViewHolder {
        val binding = ItemTaskListSectionHeaderBinding.inflate(inflater, parent, false)
        return TasksSectionViewHolder(binding)
    }

    override fun onCreateSectionItemViewHolder(parent: ViewGroup): TasksItemViewHolder {
        val binding = ItemTaskListBinding.inflate(inflater, parent, false)
        return TasksItemViewHolder(binding).apply {
            // The click handler is attached once per holder, and the position is looked up only
            // when the click happens, so a recycled holder reports the row it shows now.
            binding.root.setOnClickListener {
                onTaskItemClick(this,this@BaseTasksAdapter,it)
            }
        }
    }




    data class SectionHeader(
        val title: String,
        val description: String,
        val dividerVisible: Boolean
    )

    class TasksItemViewHolder(val binding: ItemTaskListBinding) :
        ChoiceItemViewHolder(binding.root) {
        /**
         * Selection is mirrored into the remove view's checked state; the disabled flag has no
         * effect here.
         */
        override fun setChoiceState(selected: Boolean, disabled: Boolean) {
            binding.remove.setChecked(selected)
        }
    }

    class TasksSectionViewHolder(val binding: ItemTaskListSectionHeaderBinding) :
        ChoiceHeaderViewHolder(binding.root) {
        /**
         * The header receives selected and unselected counts for enabled and disabled items, but
         * its view shows none of them.
         */
        override fun setChoiceState(enabledCount: Int, enabledSelectedCount: Int, disabledCount: Int, disabledSelectedCount: Int) {
            // 这里不需要对状态进行更改
        }

    }

    companion object {
        private fun <T : Any> onTaskItemClick(
            holder: TasksItemViewHolder,
            adapter: BaseTasksAdapter<T>,
            view: View
        ) {
            val position = holder.bindingAdapterPosition
            val item = adapter.getItem(position).item
            // Entries whose item is null produce no callback.
            if (null != item) {
                adapter.listener?.onItemClick(
                    position = position,
                    item = item
                )
            }
        }
    }
}
