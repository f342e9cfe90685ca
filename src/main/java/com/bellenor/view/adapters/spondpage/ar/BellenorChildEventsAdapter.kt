/*
 * Shows up to three of an availability invitation's child events plus a footer row that opens the
 * full list, but only to users who host the parent. bindBellenor filters and sorts the supplied
 * events, diffs them against the current items with DiffUtil and dispatches the changes.
 * getItemCount caps the visible rows, so the position at MAX_COLLAPSED_COUNT becomes the footer.
 * Event rows open that event's page, and the footer hands the whole item list to
 * ARChildEventsActivity. The items list is the one piece of state that binding, clicks and the
 * diff all read.
 */
package com.bellenor.view.adapters.spondpage.ar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import com.bellenor.bellenor.databinding.ArChildEventsViewAllItemBinding
import com.bellenor.bellenor.databinding.BellenorPagingItemSimpleViewBinding
import com.bellenor.view.activities.ARChildEventsActivity
import com.bellenor.view.activities.BellenorPageActivity
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * The list of child events associated with a host group ar, showing at most
 * [MAX_COLLAPSED_COUNT] events followed by a "view all" footer.
 * - when the user can host an invited availability ar: shows its non-cancelled child events by start time.
 * - otherwise: shows nothing.
 */
class BellenorChildEventsAdapter(
    private var context: Context,
    private var inflater: LayoutInflater,
    private val imageLoader: ImageLoader
) : RecyclerView.Adapter<ViewBindingHolder<*>>() {

    /**
     * Holds every filtered event, not only the visible ones; the cap on shown rows comes from
     * getItemCount.
     */
    private val items = ArrayList<UiBellenorListEntry.Item>()
    fun bindBellenor(bellenor: Bellenor, events: List<BellenorOverview>?) {
        // Host here means answering as host, being able to manage the group's events, or being a
        // group admin; anyone else gets an empty list.
        val isHost = bellenor.answerAsHost != null || bellenor.group?.canManageEvents == true ||
                bellenor.group?.isAdmin == true
        if (!isHost) {
            clear()
            return
        }
        val isInvitation = bellenor.isInvited()
        // Events are kept only for an availability the user is invited to; cancelled ones are
        // dropped and the rest ordered by startTime.
        val allEvents = if (bellenor.isAvailability() && isInvitation && events != null) {
            events.filterNot { it.isCancelled }.sortedBy { it.startTime }.map {
                UiBellenorListEntry.Item(it)
            }
        } else {
            emptyList()
        }
        val hasData = allEvents.isNotEmpty()
        // The diff must run before items is cleared, because items itself is passed as the old
        // list and DiffUtil reads it during this call; e.g. old 2 events and new 5 give an old
        // size of 2 and a new size of 4 (three events plus the footer).
        val diff = diff(items, allEvents)
        items.clear()
        if (hasData) {
            items.addAll(allEvents)
        }
        diff.dispatchUpdatesTo(this)
    }

    fun clear() {
        // The count is read first because itemCount is derived from items and drops to zero once
        // they are cleared.
        val size = itemCount
        items.clear()
        if (size > 0) {
            notifyItemRangeRemoved(0, size)
        }
    }

    private fun onEventClick(event: BellenorOverview) {
        val intent = BellenorPageActivity.createIntent(context, event.id, null)
        context.startActivity(intent)
    }

    private fun onViewAllEvent() {
        // Passes all items, including those beyond the three visible rows.
        ARChildEventsActivity.launch(context, items)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position MAX_COLLAPSED_COUNT reaches the footer branch, since getItemCount never
        // exposes a higher position.
        return if (isFooterItemViewType(position)) {
            ITEM_VIEW_TYPE_FOOT
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return getItemCount(items)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<*>, position: Int) {
        // Footer holders are skipped: they have nothing to bind and their click listener is set
        // when they are created.
        if (holder is EventViewHolder) {
            val binding = holder.binding
            binding.simpleBellenorItem.bind(imageLoader, items[position])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<*> {
        return if (viewType == ITEM_VIEW_TYPE_FOOT) {
            val binding = ArChildEventsViewAllItemBinding.inflate(
                inflater,
                parent,
                false
            )
            val holder = ViewAllViewHolder(binding)
            binding.root.setOnClickListener {
                onViewAllEvent()
            }
            holder
        } else {
            val binding = BellenorPagingItemSimpleViewBinding.inflate(
                inflater,
                parent,
                false
            )
            val holder = EventViewHolder(binding)
            holder.binding.root.setOnClickListener {
                // The position is read at click time so it follows later inserts and removals; if
                // it is NO_POSITION, getItem returns null and the click is ignored.
                val position = holder.bindingAdapterPosition
                val item = getItem(position)
                item?.let { onEventClick(it.overview) }
            }
            holder
        }
    }

    private fun diff(
        oldData: List<UiBellenorListEntry.Item>?, newData: List<UiBellenorListEntry.Item>?
    ): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return getItemCount(oldData)
            }

            override fun getNewListSize(): Int {
                return getItemCount(newData)
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return compareItems(
                    oldItemPosition,
                    newItemPosition
                ) { oldItem: BellenorOverview?, newItem: BellenorOverview? -> oldItem == newItem }
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Always false for events, so every matched event row is reported changed and
                // rebound, while two footers count as unchanged.
                return compareItems(
                    oldItemPosition,
                    newItemPosition
                ) { _: BellenorOverview?, _: BellenorOverview? -> false }
            }

            private fun compareItems(
                oldItemPosition: Int,
                newItemPosition: Int,
                predicate: (BellenorOverview?, BellenorOverview?) -> Boolean
            ): Boolean {
                // A footer never matches an event row; event positions stay below three because
                // both sizes are capped by getItemCount, so they index the lists directly.
                val oldFoot = isFooterItemViewType(oldItemPosition)
                val newFoot = isFooterItemViewType(newItemPosition)
                if (oldFoot != newFoot) {
                    return false
                }
                if (!oldFoot && !newFoot) {
                    val oldItem = if (oldData != null) oldData[oldItemPosition] else null
                    val newItem = if (newData != null) newData[newItemPosition] else null
                    val oldValue = oldItem?.overview
                    val newValue = newItem?.overview
                    return predicate(oldValue, newValue)
                }
                return true
            }
        })
    }

    private fun getItem(position: Int): UiBellenorListEntry.Item? {
        // Bounds use the capped itemCount, so a position past the visible rows yields null.
        return if (position >= 0 && position < itemCount) {
            items[position]
        } else {
            null
        }
    }

    class EventViewHolder(binding: BellenorPagingItemSimpleViewBinding) :
        ViewBindingHolder<BellenorPagingItemSimpleViewBinding>(binding)

    class ViewAllViewHolder(binding: ArChildEventsViewAllItemBinding) :
        ViewBindingHolder<ArChildEventsViewAllItemBinding>(binding)

    companion object {
        private const val MAX_COLLAPSED_COUNT = 3

        /**
         * Must differ from the default view type that super.getItemViewType returns for event
         * rows.
         */
        private const val ITEM_VIEW_TYPE_FOOT = 111

        fun isFooterItemViewType(position: Int): Boolean {
            // Positions below MAX_COLLAPSED_COUNT are events and the one at it is the footer.
            return position >= MAX_COLLAPSED_COUNT
        }

        /**
         * Zero to three events map to themselves, while four or more give MAX_COLLAPSED_COUNT + 1;
         * e.g. 7 events give 4 rows, the last being the footer.
         */
        fun getItemCount(dataSet: List<UiBellenorListEntry.Item>?): Int {
            val count = dataSet?.size ?: 0
            return if (count > MAX_COLLAPSED_COUNT) {
                MAX_COLLAPSED_COUNT + 1
            } else {
                count
            }
        }
    }
}
