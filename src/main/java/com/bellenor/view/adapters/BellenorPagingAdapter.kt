/*
 * Shows a paged list that mixes year-week section headers with bellenor entries and picks a view
 * type for each position from the entry's kind. Entries arrive through PagingDataAdapter and are
 * compared with DIFF_CALLBACK. Headers are formatted by YearWeekFormatter, and item rows hand
 * their drawing to BellenorPagingItemView with the image loader. Each created holder gets its
 * click listeners once; on a click they map the holder's current position back to an Item before
 * calling onItemClick or onShareMatchClick, which do nothing by default.
 */
package com.bellenor.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import com.bellenor.utils.YearWeekFormatter
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.BellenorPagingItemView

class BellenorPagingAdapter(
    private val imageLoader: ImageLoader,
    private val yearWeekFormatter: YearWeekFormatter,
    private val onItemClick: (UiBellenorListEntry.Item) -> Unit = ::defaultItemClick,
    private val onShareMatchClick: (UiBellenorListEntry.Item) -> Unit = ::defaultShareMatchClick
) : PagingDataAdapter<UiBellenorListEntry, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1

        /**
         * Headers match by year and week, and items match by overview id. A header never matches
         * an item, so a position that changes kind is replaced rather than rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UiBellenorListEntry>() {
            override fun areItemsTheSame(oldItem: UiBellenorListEntry, newItem: UiBellenorListEntry): Boolean {
                return when {
                    oldItem is UiBellenorListEntry.SectionHeader && newItem is UiBellenorListEntry.SectionHeader ->
                        oldItem.year == newItem.year && oldItem.week == newItem.week
                    oldItem is UiBellenorListEntry.Item && newItem is UiBellenorListEntry.Item ->
                        oldItem.overview.id == newItem.overview.id
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: UiBellenorListEntry, newItem: UiBellenorListEntry): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * No callback fires when the position is NO_POSITION, for example a removed holder that is
         * still animating, or when the entry there is a placeholder or a header.
         */
        private fun dispatchItemClick(
            holder: BellenorItemViewHolder,
            adapter: BellenorPagingAdapter,
            v: View
        ) {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val entry = adapter.getItemSafely(position) as? UiBellenorListEntry.Item ?: return
            adapter.onItemClick(entry)
        }

        /**
         * Follows the same position and type checks as the row click, but calls the share callback
         * instead.
         */
        private fun dispatchShareMatchClick(
            holder: BellenorItemViewHolder,
            adapter: BellenorPagingAdapter,
            v: View
        ) {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            val entry = adapter.getItemSafely(position) as? UiBellenorListEntry.Item ?: return
            adapter.onShareMatchClick(entry)
        }

        /**
         * These no-op defaults let callers leave out either callback.
         */
        private fun defaultItemClick(entry: UiBellenorListEntry.Item) {
        }

        private fun defaultShareMatchClick(entry: UiBellenorListEntry.Item) {
        }
    }

    /**
     * Out-of-range positions and unloaded placeholders give null. getItem on a PagingDataAdapter
     * also signals access, which can start loading more pages, and runCatching turns any exception
     * it throws into null.
     */
    private fun getItemSafely(position: Int): UiBellenorListEntry? {
        if (position !in 0 until itemCount) {
            return null
        }
        return runCatching { getItem(position) }.getOrNull()
    }

    /**
     * Uses peek, which reads without signalling access, so calling this never starts a load. For
     * example, -1 or itemCount gives null, and so does a placeholder.
     */
    fun getYearWeekAt(position: Int): Pair<Int, Int>? {
        if (position !in 0 until itemCount) {
            return null
        }
        return peek(position)?.let { it.year to it.week }
    }

    /**
     * A null placeholder falls through to VIEW_TYPE_ITEM, so it gets an item holder and is bound
     * with null.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItemSafely(position)) {
            is UiBellenorListEntry.SectionHeader -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_HEADER) {
            // The layout root must be a TextView here and a BellenorPagingItemView below, or the
            // cast throws.
            val view = inflater.inflate(R.layout.bellenor_list_section, parent, false) as TextView
            SectionHeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.bellenor_paging_item_view, parent, false) as BellenorPagingItemView
            BellenorItemViewHolder(view).also { holder ->
                view.setOnClickListener { v -> dispatchItemClick(holder, this, v) }
                // The share button is optional; if the layout has no button_share, only the row
                // click is wired.
                view.findViewById<View?>(R.id.button_share)?.setOnClickListener { v ->
                    dispatchShareMatchClick(holder, this, v)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The hard casts rely on getItemViewType having chosen the holder type from the same kind
        // of entry.
        when (val entry = getItemSafely(position)) {
            is UiBellenorListEntry.SectionHeader -> {
                (holder as SectionHeaderViewHolder).bind(entry, yearWeekFormatter)
            }
            is UiBellenorListEntry.Item -> {
                (holder as BellenorItemViewHolder).bind(imageLoader, entry)
            }

            // An item holder showing a placeholder is cleared by binding null; a header holder in
            // that case is left as it is.
            null -> {
                (holder as? BellenorItemViewHolder)?.bind(imageLoader, null)
            }
        }
    }

    /**
     * ViewHolder for section headers
     */
    class SectionHeaderViewHolder(
        private val textView: TextView
    ) : RecyclerView.ViewHolder(textView) {

        fun bind(header: UiBellenorListEntry.SectionHeader, formatter: YearWeekFormatter) {
            textView.text = formatter.format(header.year, header.week)
        }
    }

    /**
     * ViewHolder for list items
     */
    class BellenorItemViewHolder(
        itemView: BellenorPagingItemView
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(imageLoader: ImageLoader, item: UiBellenorListEntry.Item?) {
            (itemView as BellenorPagingItemView).bind(imageLoader, item)
        }
    }
}
