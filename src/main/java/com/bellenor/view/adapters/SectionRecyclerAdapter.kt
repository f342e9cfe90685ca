/*
 * Turns sectioned data into one flat list of header rows and item rows for a RecyclerView list
 * adapter, and sends each row to either a header or an item view holder. Subclasses supply
 * optional diff callbacks and comparators for headers and items. The adapter wraps these into
 * row-level versions that first check whether both rows are headers or both are items. The Default
 * variant builds the rows from Section objects through submitSections. A row's isHeader flag picks
 * its view type, and the view type then decides both which holder is created and which bind method
 * receives it.
 */
package com.bellenor.view.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.RecyclerView

abstract class SectionRecyclerAdapter<SH : Any, HVH : RecyclerView.ViewHolder, SI : Any, IVH : RecyclerView.ViewHolder, LI : SectionRecyclerAdapter.ListItem<SH, SI>> :
    ListRecyclerAdapter<LI, RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_SECTION_ITEM = 0
        private const val VIEW_TYPE_SECTION_HEADER = 1
    }

    abstract val sectionHeaderDiffCallback: ItemCallback<SH>?

    abstract val sectionItemDiffCallback: ItemCallback<SI>?

    abstract val sectionHeaderComparator: Comparator<SH>?

    abstract val sectionItemComparator: Comparator<SI>?

    final override val itemDiffCallback: ItemCallback<LI>? get() {
        // The result is null only when both callbacks are unset. If just one is set, rows of the
        // other kind fall back to equals for identity and count their contents as unchanged.
        val headerDiffCallback: ItemCallback<SH>? = sectionHeaderDiffCallback
        val itemDiffCallback: ItemCallback<SI>? = sectionItemDiffCallback
        return if (headerDiffCallback == null && itemDiffCallback == null) null else onCreateItemDiffCallback(headerDiffCallback, itemDiffCallback)
    }

    final override val itemComparator: Comparator<LI>? get() {
        // The result is null only when both comparators are unset. Otherwise ListItemComparator
        // orders by section index or item index for whichever side has no comparator.
        val headerComparator: Comparator<SH>? = sectionHeaderComparator
        val itemComparator: Comparator<SI>? = sectionItemComparator
        return if (headerComparator == null && itemComparator == null) null else ListItemComparator(headerComparator, itemComparator)
    }

    override fun getItemViewType(position: Int): Int {
        val listItem: LI = getItem(position)
        // Headers get view type 1 and items get 0, and onCreateViewHolder maps these values back
        // to the matching factory.
        return if (listItem.isHeader) VIEW_TYPE_SECTION_HEADER else VIEW_TYPE_SECTION_ITEM
    }

    open fun onCreateItemDiffCallback(
        sectionHeaderDiffCallback: ItemCallback<SH>?,
        sectionItemDiffCallback: ItemCallback<SI>?
    ): ItemCallback<LI> {
        return ListItemDiffCallback(sectionHeaderDiffCallback, sectionItemDiffCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem: LI = getItem(position)
        if (listItem.isHeader) {
            // This cast holds only because the holder was created from the same view type that
            // getItemViewType derives from isHeader.
            @Suppress("UNCHECKED_CAST")
            onBindSectionHeaderViewHolder(holder as HVH, position, listItem.header)
        } else {
            // A non-header row must carry a non-null item, or the !! throws a
            // NullPointerException.
            @Suppress("UNCHECKED_CAST")
            onBindSectionItemViewHolder(holder as IVH, position, listItem.item!!)
        }
    }

    abstract fun onBindSectionHeaderViewHolder(holder: HVH, position: Int, header: SH)

    abstract fun onBindSectionItemViewHolder(holder: IVH, position: Int, item: SI)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the header constant yields an item holder.
        return if (viewType == VIEW_TYPE_SECTION_HEADER) onCreateSectionHeaderViewHolder(parent) else onCreateSectionItemViewHolder(parent)
    }

    abstract fun onCreateSectionHeaderViewHolder(parent: ViewGroup): HVH

    abstract fun onCreateSectionItemViewHolder(parent: ViewGroup): IVH

    /**
     * This is the input to submitSections. An ArrayList passed as items is kept as the same
     * instance, so later changes the caller makes to it show up in the section.
     */
    class Section<SH : Any, SI>(
        val header: SH,
        val isHeaderVisible: Boolean = true,
        items: List<SI> = ArrayList(),
    ) {
        // Read-only lists are copied so the section always holds a mutable list
        val items: MutableList<SI> = if (items is ArrayList<SI>) items else ArrayList(items)
    }

    /**
     * Each row of the flattened list carries its section's header, and item rows also carry their
     * item. The two indexes record where the row came from, which the comparator uses when no
     * comparator is set for that side.
     */
    interface ListItem<SH, SI> {

        val isHeader: Boolean

        val header: SH

        val item: SI?

        val sectionIndex: Int

        val itemIndex: Int
    }

    abstract class Default<SH : Any, HVH : RecyclerView.ViewHolder, SI : Any, IVH : RecyclerView.ViewHolder> :
        SectionRecyclerAdapter<SH, HVH, SI, IVH, ListItem<SH, SI>>() {

        /**
         * The section's header is copied onto each item row so that a header comparator can group
         * items with their own section.
         */
        class SectionItem<SH, SI>(
            override val item: SI?,
            override val header: SH,
            override val sectionIndex: Int,
            override val itemIndex: Int,
        ) : ListItem<SH, SI> {

            override val isHeader: Boolean
                get() = false
        }

        class SectionHeader<SH, SI>(
            override val header: SH,
            val isVisible: Boolean,
            override val sectionIndex: Int,
        ) : ListItem<SH, SI> {

            override val isHeader: Boolean
                get() = true

            override val item: SI?
                get() = null

            /**
             * The value -1 places a header before its item 0 when ordering falls back to
             * itemIndex.
             */
            override val itemIndex: Int
                get() = -1
        }

        fun submitSections(sections: List<Section<SH, SI>>?, callback: (() -> Unit)? = null) {
            // Null or empty input clears the list by submitting null.
            if (sections.isNullOrEmpty()) {
                submitList(null, callback)
                return
            }
            val items = ArrayList<ListItem<SH, SI>>()
            // For example, section A (visible, items x and y) and section B (hidden header, item
            // z) flatten to header A, x(0,0), y(0,1), z(1,0). Hidden sections still count toward
            // sectionIndex.
            for ((sectionIndex, section) in sections.withIndex()) {
                val sectionHeader = SectionHeader<SH, SI>(section.header, section.isHeaderVisible, sectionIndex)
                if (section.isHeaderVisible) {
                    items.add(sectionHeader)
                }
                for ((itemIndex, item) in section.items.withIndex()) {
                    items.add(SectionItem(item, section.header, sectionIndex, itemIndex))
                }
            }
            submitList(items, callback)
        }
    }

    open class ListItemDiffCallback<H : Any, I : Any, LI : ListItem<H, I>>(
        private val sectionHeaderDiffCallback: ItemCallback<H>?,
        private val sectionItemDiffCallback: ItemCallback<I>?
    ) : ItemCallback<LI>() {

        override fun areItemsTheSame(oldItem: LI, newItem: LI): Boolean {
            // Two rows can match only when they are the same kind, so a header never matches an
            // item.
            if (oldItem.isHeader && newItem.isHeader) {
                val headerDiffCallback: ItemCallback<H>? = sectionHeaderDiffCallback
                if (headerDiffCallback != null) {
                    return headerDiffCallback.areItemsTheSame(oldItem.header, newItem.header)
                }
                return oldItem.header == newItem.header
            }
            if (!oldItem.isHeader && !newItem.isHeader) {
                val itemDiffCallback: ItemCallback<I>? = sectionItemDiffCallback
                if (itemDiffCallback != null) {
                    return itemDiffCallback.areItemsTheSame(oldItem.item!!, newItem.item!!)
                }
                // Without an item callback, identity falls back to equals on the items themselves.
                return oldItem.item!! == newItem.item!!
            }
            return false
        }

        override fun areContentsTheSame(oldItem: LI, newItem: LI): Boolean {
            if (oldItem.isHeader && newItem.isHeader) {
                val headerDiffCallback: ItemCallback<H>? = sectionHeaderDiffCallback
                if (headerDiffCallback != null) {
                    return headerDiffCallback.areContentsTheSame(oldItem.header, newItem.header)
                }
            } else if (!oldItem.isHeader && !newItem.isHeader) {
                val itemDiffCallback: ItemCallback<I>? = sectionItemDiffCallback
                if (itemDiffCallback != null) {
                    return itemDiffCallback.areContentsTheSame(oldItem.item!!, newItem.item!!)
                }
            } else {
                return false
            }
            // This is reached when the matching callback is absent, so same-kind rows with no
            // callback count as having unchanged contents.
            return true
        }
    }

    class ListItemComparator<H, I, LI : ListItem<H, I>>(
        private val sectionHeaderComparator: Comparator<H>?,
        private val sectionItemComparator: Comparator<I>?
    ) : Comparator<LI> {

        override fun compare(item1: LI, item2: LI): Int {
            // Rows are grouped first by the header comparator, or else by the original section
            // index. This keeps a section's rows together unless two different headers compare
            // equal.
            val sectionComparison = if (sectionHeaderComparator != null) {
                sectionHeaderComparator.compare(item1.header, item2.header)
            } else {
                item1.sectionIndex.compareTo(item2.sectionIndex)
            }
            if (sectionComparison != 0) {
                return sectionComparison
            }
            if (sectionItemComparator != null) {
                val row1 = item1.item
                val row2 = item2.item
                // A header row has a null item, so it sorts before the items of its section, and
                // two headers compare as equal.
                return when {
                    row1 == null -> if (row2 == null) 0 else -1
                    row2 == null -> 1
                    else -> sectionItemComparator.compare(row1, row2)
                }
            }
            // With no item comparator, itemIndex decides the order. For example, a header (-1)
            // compared with the item at index 2 gives -1, so the header comes first.
            return item1.itemIndex.compareTo(item2.itemIndex)
        }
    }
}
