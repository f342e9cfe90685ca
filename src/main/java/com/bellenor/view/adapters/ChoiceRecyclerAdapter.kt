package com.bellenor.view.adapters

import androidx.recyclerview.widget.DiffUtil
import kotlin.jvm.internal.Ref

/**
 * A RecyclerView adapter that manages items with a selection state.
 *
 * @param T The type of the data items.
 * @param VH The ViewHolder type, which must be a [ChoiceItemViewHolder] to handle the
 *   selection state in the UI.
 */
abstract class ChoiceRecyclerAdapter<T : Any, VH : ChoiceItemViewHolder> :
    ListRecyclerAdapter<ChoiceRecyclerAdapter.ItemWrapper<T>, VH>() {
    /**
     * Selection methods mutate wrapper state in place; only update creates new wrappers.
     */
    class ItemWrapper<T>(
        var data: T,
        selected: Boolean = false,
        disabled: Boolean = false,
    ) : ItemState(selected, disabled)

    /**
     * Helper class for the [update] functionality. This allows for a fluent API, e.g.,
     * `adapter.update({ it.id }).setStates { item, state -> ... }.apply(newData)`.
     *
     * @param K The type of the identifier key used for comparing items.
     */
    inner class Updater<K>(
        private val transformKey: (T) -> K,
    ) {
        /**
         * When this stays null, update falls back to key-based selection preservation.
         */
        private var setStates: ((T, ItemState) -> Boolean)? = null
        private var callback: (() -> Unit)? = null

        /**
         * Sets a custom state calculation block for the update operation. If the block returns
         * false, the selection state is preserved from the previous items.
         *
         * @param block A lambda that provides the item data and an [ItemState] object to be
         *   filled.
         */
        fun setStates(block: (item: T, itemState: ItemState) -> Boolean): Updater<K> {
            this.setStates = block
            return this
        }

        /**
         * An optional callback to be executed after the list has been updated.
         *
         * @param callback A lambda passed to [submitList].
         */
        fun callback(callback: (() -> Unit)?): Updater<K> {
            this.callback = callback
            return this
        }

        /**
         * Applies the configured updates to the adapter's data set. This initiates the selection
         * preservation logic.
         *
         * @param list The new list of items.
         */
        fun apply(list: List<T>?) {
            // The current adapter items are read at the moment apply is called, not when the
            // Updater was created.
            update(
                list = list,
                transformKey = transformKey,
                setStates = setStates,
                callback = callback,
            )
        }
    }

    class ItemDiffCallback<T : Any>(
        private val diffCallback: DiffUtil.ItemCallback<T>,
    ) : DiffUtil.ItemCallback<ItemWrapper<T>>() {
        /**
         * Selected and disabled are part of the contents, so a state-only difference still counts
         * as a content change. Identity comes from the data alone.
         */
        override fun areContentsTheSame(
            oldItem: ItemWrapper<T>,
            newItem: ItemWrapper<T>,
        ): Boolean = oldItem.selected == newItem.selected &&
            oldItem.disabled == newItem.disabled &&
            diffCallback.areContentsTheSame(oldItem.data, newItem.data)

        override fun areItemsTheSame(
            oldItem: ItemWrapper<T>,
            newItem: ItemWrapper<T>,
        ): Boolean = diffCallback.areItemsTheSame(oldItem.data, newItem.data)
    }

    /**
     * Used as a payload in [onBindViewHolder] to denote that only the selection state of the item
     * has changed, allowing for a minimal UI update.
     */
    object StateChange

    /**
     * A listener triggered whenever the selection state of any item in the list changes.
     */
    fun interface OnStatesChangedListener {
        /**
         * Called once per batch of changes; it is not told which items changed.
         */
        fun onStateChanged()
    }

    /**
     * The listener to be notified of state changes in the list.
     */
    var onStatesChangedListener: OnStatesChangedListener? = null

    /**
     * Calculates the number of items that match a specific state combination. For example, to get
     * the number of items that are selected but not disabled: `adapter.getCount(true, false)`.
     *
     * @param selected The selection state to match.
     * @param disabled The disabled state to match.
     * @return The count of items matching the criteria.
     */
    fun getCount(
        selected: Boolean,
        disabled: Boolean,
    ): Int = count { it.selected == selected && it.disabled == disabled }

    /**
     * Calculates the number of disabled items in the adapter.
     *
     * @return The count of disabled items.
     */
    val disabledCount: Int
        get() = count { it.disabled }

    /**
     * Calculates the number of items that are selected and not disabled.
     *
     * @return The count of selected, enabled items.
     */
    val selectedCount: Int
        get() = count { it.selected && !it.disabled }

    /**
     * Selects or unselects a single item by its position.
     *
     * @param position The index of the item to change.
     * @param selected The new selection state.
     */
    private fun changeSelection(position: Int, selected: Boolean) {
        // Has no effect on disabled items; use changeState or enable to alter them.
        changeState(position) {
            return@changeState changeSelectionState(selected, it)
        }
    }

    /**
     * Sets the selection state for all items, optionally filtered by a predicate.
     *
     * @param selected The selection state to apply.
     * @param predicate An optional lambda to filter which items are affected.
     */
    private fun changeSelection(
        selected: Boolean,
        predicate: ((T) -> Boolean)? = null,
    ) {
        changeStates {
            return@changeStates changeSelectionWithPredicate(selected, predicate, it)
        }
    }

    /**
     * Updates the state of a single item at a given position. Notifies the adapter if a change
     * occurred.
     *
     * @param position The index of the item to modify.
     * @param block A lambda that applies the state change and returns true if a change was made.
     */
    private fun changeState(
        position: Int,
        block: (ItemWrapper<T>) -> Boolean,
    ) {
        // Out-of-range positions are ignored silently. The block runs only after the bounds checks
        // pass, and no notification is sent when it reports no change.
        if ((position >= 0) &&
            (position < itemCount) &&
            (block.invoke(getItem(position)))
        ) {
            // The StateChange payload routes the rebind to the partial path in onBindViewHolder.
            notifyItemChanged(position, StateChange)
            notifyStatesChanged()
        }
    }

    /**
     * Updates the state of all items. Notifies the adapter and triggers the state change listener
     * if any item was modified.
     *
     * @param block A lambda that applies the state change to each item and returns true if a
     *   change was made.
     */
    private fun changeStates(block: (ItemWrapper<T>) -> Boolean) {
        // The counter is mutated inside the lambda, so the listener fires at most once per batch
        // rather than once per changed item.
        val changedCount = Ref.IntRef()
        forEachIndexed { index, item ->
            if (block.invoke(item)) {
                notifyItemChanged(index, StateChange)
                changedCount.element++
            }
        }
        if (changedCount.element > 0) notifyStatesChanged()
    }

    /**
     * Internal method to trigger the state changed listener.
     */
    private fun notifyStatesChanged() {
        onStatesChangedListener?.onStateChanged()
    }

    /**
     * Disables all items, optionally filtered by a predicate, and sets their selection state.
     */
    fun disable(
        selected: Boolean,
        predicate: ((T) -> Boolean)? = null,
    ) {
        // Matching items that are already disabled are still updated if their selection differs.
        changeStates(selected, true, predicate)
    }

    /**
     * Enables all items, optionally filtered by a predicate, and sets their selection state.
     */
    fun enable(
        selected: Boolean,
        predicate: ((T) -> Boolean)? = null,
    ) {
        changeStates(selected, false, predicate)
    }

    /**
     * Retrieves a list of data items that match a specific state combination.
     *
     * @param selected The selection state to match.
     * @param disabled The disabled state to match.
     * @return A [List] of matching item data objects.
     */
    fun getItems(
        selected: Boolean,
        disabled: Boolean,
    ): List<T> = filter {
        (it.selected == selected) && it.disabled == disabled
    }.map { it.data }

    /**
     * A list property that returns all currently disabled items.
     */
    val disabledItems: List<T>
        get() = filter { it.disabled }.map { it.data }

    /**
     * A list property that returns all currently selected and enabled items.
     */
    val selectedItems: List<T>
        get() = filter { (it.selected && !it.disabled) }.map { it.data }

    /**
     * Selects a single item by its position.
     */
    fun select(position: Int) {
        changeSelection(position, true)
    }

    /**
     * Unselects a single item by its position.
     */
    fun unselect(position: Int) {
        changeSelection(position, false)
    }

    /**
     * Selects all items, optionally filtered by a predicate.
     */
    fun select(predicate: ((T) -> Boolean)? = null) {
        changeSelection(true, predicate)
    }

    /**
     * Unselects all items, optionally filtered by a predicate.
     */
    fun unselect(predicate: ((T) -> Boolean)? = null) {
        changeSelection(false, predicate)
    }

    /**
     * Toggles the selection state of an item at a specific position.
     */
    fun toggle(position: Int) {
        changeState(position) { toggleSelection(it) }
    }

    /**
     * Toggles the selection state of all items, optionally filtered by a predicate.
     */
    fun toggle(predicate: ((T) -> Boolean)? = null) {
        changeStates {
            toggleWithPredicate(predicate, it)
        }
    }

    /**
     * Sets the disabled state for a single item by its position.
     */
    fun disable(
        position: Int,
        selected: Boolean,
    ) {
        // Unlike select, this applies even when the item is already disabled.
        changeState(position, selected, true)
    }

    /**
     * Sets the enabled state for a single item by its position.
     */
    fun enable(
        position: Int,
        selected: Boolean,
    ) {
        changeState(position, selected, false)
    }

    /**
     * Combines the selection and disabled change operations for all items.
     */
    fun changeStates(
        selected: Boolean,
        disabled: Boolean,
        predicate: ((T) -> Boolean)? = null,
    ) {
        changeStates {
            applyChangeStatesFilter(selected, disabled, predicate, it)
        }
    }

    /**
     * Sets the selection and disabled state for a single item by its position.
     */
    fun changeState(
        position: Int,
        selected: Boolean,
        disabled: Boolean,
    ) {
        changeState(position) { applyStateChange(selected, disabled, it) }
    }

    /**
     * Returns an [Updater] instance to configure a list update operation.
     *
     * @param transformKey A unique key extractor to identify items between old and new lists.
     * @return An [Updater] instance.
     */
    fun <K> update(transformKey: (item: T) -> K): Updater<K> = Updater(transformKey)

    /**
     * Updates the entire data set of the adapter, preserving the selection state of items based on
     * a unique key.
     */
    fun <K> update(
        list: List<T>?,
        transformKey: (T) -> K,
        setStates: ((T, ItemState) -> Boolean)? = null,
        callback: (() -> Unit)? = null,
    ) {
        // A null or empty list clears the adapter, and the callback is still passed along.
        if (list.isNullOrEmpty()) {
            // If the new list is null or empty, clear the adapter.
            submitList(null, callback)
        } else {
            // Step 1: Collect the keys of the currently selected, enabled items for quick lookups.
            val selectedKeys = HashSet<K>()
            forEach {
                // Only items that are both selected and enabled keep their selection; a selected
                // but disabled item comes back unselected.
                if (!it.disabled && it.selected) {
                    // Keys from transformKey must identify items across the old and new lists; two
                    // items sharing a key both pick up the same selection.
                    selectedKeys.add(transformKey(it.data))
                }
            }

            // Step 2: Map the new list of items, applying the saved selection and disabled states.
            val wrapper = ItemState()
            // A single ItemState is reused for every element, so a setStates block that returns
            // true but leaves a field untouched inherits that field from the previous element.
            // Each ItemWrapper copies the two values, so later mutation of the shared object does
            // not leak into items already built.
            submitList(
                list.map {
                    val key = transformKey(it)
                    // The `!= true` check treats both a missing block and a block returning false
                    // the same way: selection falls back to the saved keys and disabled is reset
                    // to false. Disabled state is never carried over from the previous list. For
                    // example, old A (selected), B (selected, disabled) and C, with new list [C,
                    // A, D], gives A selected and C and D unselected, all enabled.
                    if ((setStates?.invoke(it, wrapper) != true)) {
                        wrapper.selected = selectedKeys.contains(key)
                        wrapper.disabled = false
                    }
                    ItemWrapper(
                        data = it,
                        selected = wrapper.selected,
                        disabled = wrapper.disabled,
                    )
                },
                callback,
            )
        }
    }

    /**
     * Returns null when getDataComparator returns null. Otherwise it orders wrappers by their data
     * only, ignoring selection state.
     */
    final override val itemComparator: Comparator<ItemWrapper<T>>? get() =
        getDataComparator()?.let {
            Comparator { item1, item2 ->
                return@Comparator it.compare(item1.data, item2.data)
            }
        }

    abstract fun getDataComparator(): Comparator<T>?

    final override val itemDiffCallback: DiffUtil.ItemCallback<ItemWrapper<T>>? get() =
        getDataDiffCallback()?.let {
            ItemDiffCallback(it)
        }

    abstract fun getDataDiffCallback(): DiffUtil.ItemCallback<T>?

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Empty payloads mean a full bind. Payloads that contain StateChange update only the
        // choice state. Any other payload leaves the holder untouched here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads.contains(StateChange)) {
            val item = getItem(position)
            holder.setChoiceState(item.selected, item.disabled)
        }
    }

    /**
     * An open class to hold the selection and disabled states for a list item. Can be
     * extended for more complex state management.
     */
    open class ItemState(
        var selected: Boolean = false,
        var disabled: Boolean = false,
    )

    companion object {
        /**
         * Disabled items and items rejected by the predicate are skipped. Every other item flips
         * and counts as changed.
         */
        private fun <T> toggleWithPredicate(
            predicate: ((T) -> Boolean)?,
            state: ItemWrapper<T>,
        ): Boolean =
            if (state.disabled || (predicate != null && !predicate.invoke(state.data))) {
                false
            } else {
                state.selected = !state.selected
                true
            }

        private fun toggleSelection(state: ItemWrapper<*>): Boolean {
            if (state.disabled) return false

            state.selected = !state.selected
            return true
        }

        /**
         * Returning false when the item is disabled or already in the target state avoids needless
         * notifications.
         */
        private fun <T> changeSelectionWithPredicate(
            selected: Boolean,
            predicate: ((T) -> Boolean)?,
            state: ItemWrapper<T>,
        ): Boolean =
            if (state.disabled ||
                state.selected == selected ||
                (predicate != null && !predicate.invoke(state.data))
            ) {
                false
            } else {
                state.selected = selected
                true
            }

        /**
         * Selecting or unselecting a disabled item by position is a no-op.
         */
        private fun changeSelectionState(
            selected: Boolean,
            state: ItemWrapper<*>,
        ): Boolean =
            if (state.disabled || (state.selected == selected)) {
                false
            } else {
                state.selected = selected
                true
            }

        /**
         * This does not skip disabled items, so it can re-enable or change them, unlike the
         * selection-only helpers.
         */
        private fun applyStateChange(
            selected: Boolean,
            disabled: Boolean,
            state: ItemWrapper<*>,
        ): Boolean {
            if (state.selected == selected && state.disabled == disabled) return false

            state.disabled = disabled
            state.selected = selected
            return true
        }

        /**
         * The predicate is evaluated only when the item's state differs from the target. Disabled
         * items are affected too.
         */
        private fun <T> applyChangeStatesFilter(
            selected: Boolean,
            disabled: Boolean,
            predicate: ((T) -> Boolean)?,
            state: ItemWrapper<T>,
        ): Boolean {
            if ((state.selected == selected && state.disabled == disabled) ||
                (predicate != null && !predicate(state.data))
            ) {
                return false
            }

            state.selected = selected
            state.disabled = disabled
            return true
        }
    }
}
