/*
 * Adds per-item selected and disabled state to a sectioned RecyclerView adapter, with aggregate
 * counts kept on each section header. update flattens sections into header and item wrappers and
 * submits them. It carries over the current selection through a caller-supplied key, and an
 * optional callback may set each item's state instead. The toggle, select, unselect and
 * refreshStates calls change flags in place and send StateChange payload notifications, so binding
 * only pushes choice state to the holders instead of rebinding content. onStatesChangedListener is
 * invoked after any of these calls that changed at least one item.
 */
package com.bellenor.view.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
abstract class SectionChoiceRecyclerAdapter<SH : Any, HVH : ChoiceHeaderViewHolder, SI : Any, IVH : ChoiceItemViewHolder> : SectionRecyclerAdapter<SH, HVH, SI, IVH, SectionChoiceRecyclerAdapter.ChoiceListItem<SH, SI>>() {

    fun interface OnStatesChangedListener {

        fun onStateChanged()
    }

    /**
     * Payload passed to notifyItemChanged so the payload bind methods refresh only the choice
     * state of a row.
     */
    object StateChange

    /**
     * Scratch object reused across all items in update and refreshStates; fields a callback leaves
     * unwritten keep the values from the previous item.
     */
    open class ChoiceState(open var selected: Boolean = false, open var disabled: Boolean = false)

    sealed class ChoiceListItem<H : Any, I : Any> : ListItem<H, I> {

        abstract val isSelected: Boolean
        abstract val isDisabled: Boolean

        class SectionHeader<H : Any, I : Any>(
                override val header: H,
                val isVisible: Boolean,
                override val sectionIndex: Int
        ) : ChoiceListItem<H, I>() {

            override val item: I?
                get() = null
            override val itemIndex: Int = RecyclerView.NO_POSITION
            override val isHeader: Boolean
                get() = true

            var enabledCount = 0
            var disabledCount = 0
            var enabledSelectedCount = 0
            var disabledSelectedCount = 0

            /**
             * A section with no enabled items but at least one disabled item reads as disabled; an
             * empty section is neither disabled nor selected.
             */
            override val isDisabled: Boolean
                get() = enabledCount < 1 && disabledCount > 0
            /**
             * True only when every enabled item is selected: 3 enabled with 3 selected gives true,
             * 3 with 2 gives false, and 0 enabled gives false.
             */
            override val isSelected: Boolean
                get() = enabledCount in 1..enabledSelectedCount
        }

        class SectionItem<H : Any, I : Any>(
                override val item: I,
                val parent: SectionHeader<H, I>,
                override val sectionIndex: Int,
                override val itemIndex: Int
        ) : ChoiceListItem<H, I>() {

            init {
                // Each new item starts enabled and unselected, so only the enabled counter of its
                // header grows here.
                parent.enabledCount++
            }

            override val header: H
                get() = parent.header
            override val isHeader: Boolean
                get() = false

            // Every change is mirrored in the enabled/disabled counters of the parent header
            override var isDisabled: Boolean = false
                set(value) {
                    // The guard keeps repeated assignments from counting twice; a selected item
                    // moves its selection between the enabled and disabled selected counters
                    // together with its own count.
                    if (field != value) {
                        field = value

                        if (value) {
                            parent.disabledCount++
                            parent.enabledCount--

                            if (isSelected) {
                                parent.disabledSelectedCount++
                                parent.enabledSelectedCount--
                            }
                        } else {
                            parent.disabledCount--
                            parent.enabledCount++

                            if (isSelected) {
                                parent.disabledSelectedCount--
                                parent.enabledSelectedCount++
                            }
                        }
                    }
                }

            override var isSelected: Boolean = false
                set(value) {
                    if (field != value) {
                        field = value

                        // The current disabled flag decides which selected counter changes, so the
                        // header's counters always sum to its item totals.
                        if (isDisabled) {
                            if (value) {
                                parent.disabledSelectedCount++
                            } else {
                                parent.disabledSelectedCount--
                            }
                        } else {
                            if (value) {
                                parent.enabledSelectedCount++
                            } else {
                                parent.enabledSelectedCount--
                            }
                        }
                    }
                }
        }
    }

    /**
     * Called once per operation that changed at least one item flag, not once per item.
     */
    var onStatesChangedListener: OnStatesChangedListener? = null

    /**
     * Disabled items that still carry isSelected are left out, as in selectedItems.
     */
    val selectedCount: Int
        get() = count { !it.isHeader && it.isSelected && !it.isDisabled }

    val disabledCount: Int
        get() = count { !it.isHeader && it.isDisabled }

    val selectedItems: List<SI>
        get() = asItems(filter { !it.isHeader && it.isSelected && !it.isDisabled })

    val disabledItems: List<SI>
        get() = asItems(filter { !it.isHeader && it.isDisabled })

    private fun notifyStatesChanged() {
        onStatesChangedListener?.onStateChanged()
    }

    /**
     * Both flags must match exactly, so getItems(true, true) returns disabled items that are still
     * marked selected.
     */
    fun getItems(selected: Boolean, disabled: Boolean): List<SI> =
            asItems(filter { !it.isHeader && it.isSelected == selected && it.isDisabled == disabled })

    fun getItemCount(selected: Boolean, disabled: Boolean): Int =
            count { !it.isHeader && it.isSelected == selected && it.isDisabled == disabled }

    private fun asItems(items: List<ChoiceListItem<SH, SI>>): List<SI> =
            items
                    .map {
                        // Callers filter out headers first, so every element here is a SectionItem
                        // whose item is non-null.
                        it.item!!
                    }

    /**
     * Walks forward from positionStart over consecutive rows of the given header and stops at the
     * first row of any other section. Returns how many items changed, which lets toggle skip
     * notifications when nothing changed.
     */
    private fun changeItemSelection(selected: Boolean, header: ChoiceListItem.SectionHeader<SH, SI>, positionStart: Int): Int {
        var result = 0

        var i = positionStart
        val c = itemCount

        while (i < c) {
            val itemSource = getItem(i)

            if (itemSource !is ChoiceListItem.SectionItem<SH, SI> || itemSource.parent !== header) {
                break
            } else {
                if (changeSelection(itemSource, selected, i)) {
                    result++
                }
            }

            i++
        }

        return result
    }

    // A section header is refreshed once the scan leaves a section in which items changed
    private fun changeSelection(selected: Boolean, predicate: (SI, SH) -> Boolean) {
        // start holds the position of the header of the section being scanned, or -1 when that
        // header is not shown; headerRef is the header object itself.
        var start = -1
        var changes = 0
        var totalChanges = 0
        var headerRef: Any? = null

        fun readHeader(position: Int, item: ListItem<SH, SI>) {
            if (item is ChoiceListItem.SectionHeader<SH, SI>) {
                headerRef = item
                start = position
            }
        }

        fun applySelect(position: Int, item: ChoiceListItem.SectionItem<SH, SI>) {
            if ((!item.isDisabled) &&
                    (item.isSelected != selected) &&
                    predicate(item.item, item.parent.header)
            ) {
                item.isSelected = selected
                notifyItemChanged(position, StateChange)
                changes++
                totalChanges++
            }
        }

        forEachIndexed { position, item ->
            val prev = start

            when (item) {
                is ChoiceListItem.SectionHeader -> {
                    readHeader(position, item)
                }

                is ChoiceListItem.SectionItem -> {
                    // An item met without its header row belongs to a hidden header, so start
                    // becomes -1 and no header row is notified for that section.
                    if (item.parent !== headerRef) {
                        readHeader(-1, item.parent)
                    }

                    applySelect(position, item as ChoiceListItem.SectionItem<SH, SI>)
                }
            }

            // Entering a new section flushes the previous one. For example, with a header at 0,
            // items changed at 1 and 2 and the next header at 3, row 0 is notified when the scan
            // reaches 3.
            if (prev >= 0 && prev != start) {
                if (changes > 0) {
                    notifyItemChanged(prev, StateChange)
                    changes = 0
                }
            }
        }

        // The last section has no following row to trigger the flush, so its header is refreshed
        // after the loop.
        if (start >= 0) {
            if (changes > 0) {
                notifyItemChanged(start, StateChange)
            }
        }

        if (totalChanges > 0) {
            notifyStatesChanged()
        }
    }

    /**
     * Disabled items and items already in the target state are left alone; refreshing the header
     * row is left to the caller.
     */
    private fun changeSelection(item: ChoiceListItem.SectionItem<SH, SI>, selected: Boolean, position: Int): Boolean {
        if (!(item.isDisabled) && item.isSelected != selected) {
            item.isSelected = selected

            notifyItemChanged(position, StateChange)

            return true
        } else {
            return false
        }
    }

    /**
     * Flags are flipped without per-row notifications, then one range notification covers every
     * row, headers included, since their counters changed as well.
     */
    private fun changeAllSelection(selected: Boolean) {
        var count = 0

        forEach { item ->
            if (item is ChoiceListItem.SectionItem<SH, SI>) {
                if (!item.isDisabled && item.isSelected != selected) {
                    item.isSelected = selected
                    count++
                }
            }
        }

        if (count > 0) {
            notifyItemRangeChanged(0, itemCount, StateChange)
            notifyStatesChanged()
        }
    }

    fun refreshStates(block: (SH, SI, ChoiceState) -> Boolean) {
        // The whole pass is handed to runWhenIdle rather than run immediately.
        this.runWhenIdle {
            val state = ChoiceState()
            val changedHeaders = HashSet<ChoiceListItem.SectionHeader<SH, SI>>()
            var anyChange = false

            forEachIndexed { i, listItem ->
                if (listItem is ChoiceListItem.SectionItem<SH, SI>) {
                    // block returns true when it wrote state; otherwise the state is reset to
                    // enabled with the current selection. A disabled item that block skips is
                    // therefore re-enabled.
                    if (!block(listItem.header, listItem.item, state)) {
                        state.disabled = false
                        state.selected = listItem.isSelected
                    }

                    if (listItem.isSelected != state.selected || listItem.isDisabled != state.disabled) {
                        // Disabled is set before selected; each setter reads the other flag, so
                        // the header counters stay consistent in either order.
                        listItem.isDisabled = state.disabled
                        listItem.isSelected = state.selected

                        // Sent without a payload, so the changed item row is fully rebound.
                        notifyItemChanged(i)

                        if (listItem.parent.isVisible) {
                            // Only visible headers have a row to refresh; the set compares headers
                            // by identity, since SectionHeader does not override equals.
                            changedHeaders.add(listItem.parent)
                        }

                        anyChange = true
                    }
                }
            }

            if (changedHeaders.isNotEmpty()) {
                // A second pass is needed to find the rows of the collected headers, because their
                // positions are not tracked.
                forEachIndexed { i, listItem ->
                    if (listItem is ChoiceListItem.SectionHeader<SH, SI> && changedHeaders.contains(listItem)) {
                        notifyItemChanged(i, StateChange)
                    }
                }
            }

            if (anyChange) {
                notifyStatesChanged()
            }
        }
    }

    /**
     * Builder that collects an optional completion callback and state block, then apply forwards
     * them with the key function to update.
     */
    inner class Updater<K>(private val transformKey: (SI) -> K) {

        private var callback: (() -> Unit)? = null
        private var setStates: ((SH, SI, ChoiceState) -> Boolean)? = null

        fun callback(callback: (() -> Unit)?): Updater<K> {
            this.callback = callback
            return this
        }

        fun setStates(block: (SH, SI, ChoiceState) -> Boolean): Updater<K> {
            this.setStates = block
            return this
        }

        fun apply(sections: List<Section<SH, SI>>?) {
            update(sections, transformKey, setStates, callback)
        }
    }

    fun <K> update(transformKey: (SI) -> K): Updater<K> = Updater(transformKey)

    @Suppress("MemberVisibilityCanBePrivate")
    fun <K> update(sections: List<Section<SH, SI>>?, transformKey: (SI) -> K, setStates: ((SH, SI, ChoiceState) -> Boolean)? = null, callback: (() -> Unit)? = null) {
        if (sections == null || sections.isEmpty()) {
            submitList(null, callback)
        } else {
            val selected = HashSet<K>()

            forEach { item ->
                if (item is ChoiceListItem.SectionItem<SH, SI>) {
                    if (!item.isDisabled && item.isSelected) {
                        selected.add(transformKey(item.item))
                    }
                }
            }

            val state = ChoiceState()
            val displayItems = mutableListOf<ChoiceListItem<SH, SI>>()

            for ((s, section) in sections.withIndex()) {
                // A header is built even when hidden, because its items need it as the parent that
                // holds their counters.
                val header = ChoiceListItem.SectionHeader<SH, SI>(section.header, section.isHeaderVisible, s)

                if (section.isHeaderVisible) {
                    displayItems.add(header)
                }

                for ((m, value) in section.items.withIndex()) {
                    val key = transformKey(value)

                    // Without setStates, or when it returns false, an item is enabled and selected
                    // only if its key was selected before.
                    if (setStates == null || !setStates(section.header, value, state)) {
                        state.selected = selected.contains(key)
                        state.disabled = false
                    }

                    val item = ChoiceListItem.SectionItem<SH, SI>(value, header, s, m)

                    // Selected is set before disabled. A selected item that ends up disabled first
                    // raises enabledSelectedCount, then moves that count to disabledSelectedCount.
                    item.isSelected = state.selected
                    item.isDisabled = state.disabled

                    displayItems.add(item)
                }
            }

            submitList(displayItems, callback)
        }
    }

    /**
     * Header rows differ when any of their four counters differ and item rows when either flag
     * differs; otherwise the base callback decides.
     */
    override fun onCreateItemDiffCallback(sectionHeaderDiffCallback: DiffUtil.ItemCallback<SH>?, sectionItemDiffCallback: DiffUtil.ItemCallback<SI>?): DiffUtil.ItemCallback<ChoiceListItem<SH, SI>> =
            object : ListItemDiffCallback<SH, SI, ChoiceListItem<SH, SI>>(sectionHeaderDiffCallback, sectionItemDiffCallback) {
                override fun areContentsTheSame(oldItem: ChoiceListItem<SH, SI>, newItem: ChoiceListItem<SH, SI>): Boolean {
                    if (oldItem is ChoiceListItem.SectionHeader<*, *> && newItem is ChoiceListItem.SectionHeader<*, *>) {
                        if (oldItem.enabledCount != newItem.enabledCount ||
                                oldItem.enabledSelectedCount != newItem.enabledSelectedCount ||
                                oldItem.disabledCount != newItem.disabledCount ||
                                oldItem.disabledSelectedCount != newItem.disabledSelectedCount
                        ) {
                            return false
                        }
                    } else if (oldItem is ChoiceListItem.SectionItem<*, *> && newItem is ChoiceListItem.SectionItem<*, *>) {
                        if (oldItem.isSelected != newItem.isSelected ||
                                oldItem.isDisabled != newItem.isDisabled
                        ) {
                            return false
                        }
                    }

                    return super.areContentsTheSame(oldItem, newItem)
                }
            }

    /**
     * With no payload the header is fully bound; with StateChange only its counters are pushed to
     * the holder, and other payloads are ignored.
     */
    open fun onBindSectionHeaderViewHolder(holder: HVH, position: Int, header: SH, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindSectionHeaderViewHolder(holder, position, header)
        } else if (payloads.contains(StateChange)) {
            val item = getItem(position)

            if (item is ChoiceListItem.SectionHeader<SH, SI>) {
                holder.setChoiceState(item.enabledCount, item.enabledSelectedCount, item.disabledCount, item.disabledSelectedCount)
            }
        }
    }

    /**
     * Same payload rule as for headers, but pushes the item's own selected and disabled flags.
     */
    open fun onBindSectionItemViewHolder(holder: IVH, position: Int, item: SI, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindSectionItemViewHolder(holder, position, item)
        } else if (payloads.contains(StateChange)) {
            val source = getItem(position)

            holder.setChoiceState(source.isSelected, source.isDisabled)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ChoiceHeaderViewHolder) {
            if (item is ChoiceListItem.SectionHeader<SH, SI>) {
                holder.setChoiceState(item.enabledCount, item.enabledSelectedCount, item.disabledCount, item.disabledSelectedCount)

                onBindSectionHeaderViewHolder(holder as HVH, position, item.header)
            }
        } else if (holder is ChoiceItemViewHolder && item is ChoiceListItem.SectionItem<SH, SI>) {
            holder.setChoiceState(item.isSelected, item.isDisabled)

            onBindSectionItemViewHolder(holder as IVH, position, item.item)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        val item = getItem(position)

        if (holder is ChoiceHeaderViewHolder) {
            if (item is ChoiceListItem.SectionHeader<SH, SI>) {
                onBindSectionHeaderViewHolder(holder as HVH, position, item.header, payloads)
            }
        } else if (holder is ChoiceItemViewHolder && item is ChoiceListItem.SectionItem<SH, SI>) {
            onBindSectionItemViewHolder(holder as IVH, position, item.item, payloads)
        }
    }

    fun toggle(position: Int) {
        // Positions outside the list are ignored.
        if ((position >= 0) && (position < itemCount)) {
            val item = getItem(position)

            when (item) {
                is ChoiceListItem.SectionHeader<SH, SI> -> {
                    // The target is the inverse of the header's state: with 3 enabled items and 1
                    // selected, the header is unselected, so the 2 unselected items get selected.
                    // A fully selected section gets cleared.
                    if (!item.isDisabled && changeItemSelection(!item.isSelected, item, position + 1) > 0) {
                        notifyItemChanged(position, StateChange)
                        notifyStatesChanged()
                    }
                }

                is ChoiceListItem.SectionItem<SH, SI> -> {
                    if (!item.isDisabled) {
                        item.isSelected = !item.isSelected

                        notifyItemChanged(position, StateChange)

                        if (item.parent.isVisible) {
                            // The scan starts just above the item, because its header row, if
                            // shown, precedes it within the same section.
                            val headerPosition = findHeaderPosition(item.parent, position - 1)

                            if (headerPosition >= 0) {
                                notifyItemChanged(headerPosition, StateChange)
                            }
                        }

                        notifyStatesChanged()
                    }
                }
            }
        }
    }

    // Walks backwards from start; gives up as soon as an item of another section is met
    private fun findHeaderPosition(header: ChoiceListItem.SectionHeader<SH, SI>, start: Int): Int {
        when {
            start < 0 -> {
                return RecyclerView.NO_POSITION
            }

            else -> {
                var i = start
                while (i > -1) {
                    when (val source = getItem(i)) {
                        is ChoiceListItem.SectionHeader -> {
                            // Compares by identity, since SectionHeader does not override equals.
                            return if (source == header) i else RecyclerView.NO_POSITION
                        }

                        is ChoiceListItem.SectionItem -> {
                            if (source.parent !== header) {
                                return RecyclerView.NO_POSITION
                            }
                        }
                    }

                    i--
                }

                return RecyclerView.NO_POSITION
            }
        }
    }

    fun unselectAll() {
        changeAllSelection(false)
    }

    fun unselectSections(predicate: (SH) -> Boolean) {
        // Section predicates are wrapped to ignore the item, so every enabled item in a matching
        // section is affected.
        changeSelection(false) { _, header -> predicate(header) }
    }

    fun unselectItems(predicate: (SI, SH) -> Boolean) {
        changeSelection(false, predicate)
    }

    fun selectAll() {
        changeAllSelection(true)
    }

    fun selectSections(predicate: (SH) -> Boolean) {
        changeSelection(true) { _, header -> predicate(header) }
    }

    fun selectItems(predicate: (SI, SH) -> Boolean) {
        changeSelection(true, predicate)
    }
}
