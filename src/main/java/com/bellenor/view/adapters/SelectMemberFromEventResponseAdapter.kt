/*
 * Shows event respondents as a selectable list with a section header row at position 0, whose
 * checkbox selects or clears every selectable row. The selection is a set of recipient ids,
 * limited by a set of disabled ids and by the ref type mask. Row clicks and header clicks change
 * the selection and report it to the listener, while the update methods set it without reporting.
 * Search saves the full list, submits filtered copies of it, and restores it when the key becomes
 * empty. Each row position is shifted by one for the header.
 */
package com.bellenor.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.bellenor.BellenorRecipientType
import com.bellenor.sdk.domain.model.bellenor.BellenorRespondent
import com.bellenor.bellenor.R
import com.bellenor.view.widgets.ListSectionHeaderView
import com.bellenor.view.widgets.PersonItemView
import kotlinx.coroutines.CoroutineScope

/**
 * ref is a bit mask of the recipient types that may be selected; the disabled ids are copied into
 * an internal set at init, and neither row clicks nor header clicks change whether those ids are
 * selected.
 */
class SelectMemberFromEventResponseAdapter constructor(private val sectionTitle: String,
                                                       private val inflater: LayoutInflater,
                                                       private val imageLoader: ImageLoader,
                                                       private val ref: Int,
                                                       private val isSingleChoiceMode: Boolean = false,
                                                       private val displaySelectedCount: Boolean = true,
                                                       disabledResponderGids: Set<String>? = null,
                                                       private var listener: Callback
) : ListRecyclerAdapter<BellenorRespondent, GenericViewHolder<View>>() {
    override val coroutineScope: CoroutineScope? = null

    companion object {
        private const val VIEW_TYPE_SECTION_HEAD = -123
    }

    interface Callback {
        fun onSelectedMemberChange(responderGids: Set<String>)

        fun getStatusText(response: BellenorRespondent): CharSequence?
    }

    private val nameComparator = Person.NameComparator()

    // Sort by name, then by recipient type
    override val itemComparator: Comparator<BellenorRespondent> = Comparator { o0, o1 ->
        val nameCompare = nameComparator.compare(o0, o1)
        if (nameCompare != 0) {
            nameCompare
        } else {
            o0.recipientType.compareTo(o1.recipientType)
        }
    }
    override val itemDiffCallback: DiffUtil.ItemCallback<BellenorRespondent>? = null

    private var isInSearchMode = false
    /**
     * Holds the full list while search mode is on; search always filters this list rather than the
     * shown one, so a shorter key can widen the result again.
     */
    private var dataSetBackup = ArrayList<BellenorRespondent>()
    /**
     * Live selection by recipient id, passed to the listener as this same mutable set; it may hold
     * ids that are not in the shown list, for example while filtered.
     */
    val selectedResponderGids = hashSetOf<String>()
    private val disabledResponderGids = hashSetOf<String>()
    private var showDivider = true

    init {
        disabledResponderGids?.let {
            this.disabledResponderGids.addAll(it)
        }
    }

    /**
     * Keeps disabled ids selected, so the header checkbox never deselects rows the user may not
     * change.
     */
    private fun clearSelectedExceptDisabled() {
        val iterator = selectedResponderGids.iterator()
        while (iterator.hasNext()) {
            if (!disabledResponderGids.contains(iterator.next())) {
                iterator.remove()
            }
        }
    }

    private fun getNotSelectableCount(): Int {
        return count { !isItemSelectable(it) }
    }

    /**
     * Disabled ids take precedence over the mask. Example: ref = 5 (binary 101) allows MEMBERSHIP
     * and ADHOC rows and rejects GUARDIAN rows; ref = 0 makes every row unselectable.
     */
    private fun isItemSelectable(item: BellenorRespondent): Boolean {
        if (disabledResponderGids.contains(item.recipientId)) {
            return false
        }
        // ref is a bit mask of the recipient types that may be selected
        val membershipAllowed = (ref and 1) != 0
        val guardianAllowed = (ref and 2) != 0
        val adhocAllowed = (ref and 4) != 0
        return when (item.recipientType) {
            BellenorRecipientType.MEMBERSHIP -> membershipAllowed
            BellenorRecipientType.GUARDIAN -> guardianAllowed
            BellenorRecipientType.ADHOC -> adhocAllowed
        }
    }

    /**
     * Works as a select-all toggle. With 4 selectable rows and 2 selected, a click selects all 4;
     * a second click finds none unselected and drops back to the disabled ids. All positions are
     * redrawn because the header and every row may change.
     */
    private fun onHeaderCheckboxClick() {
        // Compares against the selectable rows only, without the header row.
        if (count { isItemSelectable(it) && !selectedResponderGids.contains(it.recipientId) } == 0) {
            clearSelectedExceptDisabled()
        } else {
            clearSelectedExceptDisabled()
            // Rows that cannot be selected, by disabled id or by the ref type mask, are skipped here.
            forEach {
                if (isItemSelectable(it)) {
                    selectedResponderGids.add(it.recipientId)
                }
            }
        }
        listener.onSelectedMemberChange(selectedResponderGids)
        notifyItemRangeChanged(0, itemCount)
    }

    private fun onItemClick(item: BellenorRespondent, position: Int) {
        if (!isItemSelectable(item)) {
            return
        }
        val response = item.recipientId
        if (selectedResponderGids.contains(response)) {
            selectedResponderGids.remove(response)
        } else {
            selectedResponderGids.add(response)
        }
        listener.onSelectedMemberChange(selectedResponderGids)
        // Position 0 is the header, refreshed so its count title and checkbox state follow the
        // change.
        notifyItemChanged(0)
        notifyItemChanged(position)
    }

    private fun search(key: String) {
        val filteredData = arrayListOf<BellenorRespondent>()
        for (item in dataSetBackup) {
            // Matching is a case-sensitive substring test on displayName.
            if (item.displayName.contains(key)) {
                filteredData.add(item)
            }
        }
        submitList(filteredData) {
            // The header position is added by getItemCount outside the submitted list, so an empty
            // result also gets a full refresh to drop the header row.
            if (filteredData.isEmpty()) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Acts only when the mode changes: entering saves the current list, and leaving resubmits the
     * saved list, which discards any filter.
     */
    private fun switchToSearchMode(enabled: Boolean) {
        if (isInSearchMode == enabled) {
            return
        }
        isInSearchMode = enabled
        if (enabled) {
            dataSetBackup = dataSet
        } else {
            submitList(dataSetBackup)
        }
    }

    /**
     * An empty key leaves search mode and restores the full list; a non-empty key filters the
     * saved list.
     */
    fun doSearch(key: String) {
        val hasKey = key.isNotEmpty()
        switchToSearchMode(hasKey)
        if (hasKey) {
            search(key)
        }
    }

    // One extra position for the section header when there are items
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        // Example: 5 respondents give 6 positions; 0 respondents give 0, so no header is shown.
        return if (count == 0) 0 else count + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_SECTION_HEAD
        } else {
            super.getItemViewType(position)
        }
    }

    val selectedCount: Int
        get() {
            return selectedResponderGids.size
        }

    override fun onBindViewHolder(holder: GenericViewHolder<View>, position: Int) {
        val rootView = holder.rootView
        if (rootView is ListSectionHeaderView) {
            val selectedSize = selectedCount
            // The header checkbox is deactivated when the row count equals the unselectable count,
            // that is, when no row can be selected.
            rootView.setCheckDeactivated(
                getItemCount() - 1 == getNotSelectableCount())
            // Example: title "Team" with 3 of 10 rows selected gives "Team(3/10)"; in
            // single-choice mode or with displaySelectedCount off it gives "Team(10)".
            rootView.setTitle(if (isSingleChoiceMode || !displaySelectedCount) {
                "${sectionTitle}(${itemCount - 1})"
            } else {
                "${sectionTitle}(${selectedSize}/${itemCount - 1})"
            })
            rootView.setDividerVisible(showDivider)

            // The header is checked when the selected count equals the row count, indeterminate
            // (null) for a partial count, and unchecked at zero. A selected count above the row
            // count leaves the checkbox as it was.
            when {
                selectedSize == itemCount - 1 -> {
                    rootView.setChecked(true)
                }
                selectedSize in 1..(itemCount - 1) -> {
                    rootView.setChecked(null)
                }
                else -> {
                    if (selectedSize == 0) {
                        rootView.setChecked(false)
                    }
                }
            }
        } else {
            // Rows are offset by one for the header.
            val item = getItem(position - 1)
            val personItemView = rootView as PersonItemView
            personItemView.bind(imageLoader, item)
            personItemView.setCheckIconChecked(selectedResponderGids.contains(item.recipientId))
            personItemView.setDisabled(!isItemSelectable(item))
            personItemView.setStatusText(listener.getStatusText(item))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<View> {
        return if (viewType == VIEW_TYPE_SECTION_HEAD) {
            val itemView =
                inflater.inflate(R.layout.list_section_header_view, parent, false) as ListSectionHeaderView
            // In single-choice mode the header has no checkbox, and the select-all handler is
            // attached only in multi-choice mode.
            if (isSingleChoiceMode) {
                itemView.setCheckVisible(false)
            } else {
                itemView.setCheckVisible(true)
                itemView.setCheckDeactivated(false)
                itemView.setOnCheckClickListener { onHeaderCheckboxClick() }
            }
            GenericViewHolder<View>(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.person_item_view, parent, false) as PersonItemView
            itemView.setCheckIconVisible(!isSingleChoiceMode)
            GenericViewHolder<View>(itemView).also { holder ->
                holder.rootView.setOnClickListener {
                    // bindingAdapterPosition is -1 (NO_POSITION) when the holder is unbound, so
                    // the > 0 check skips that case as well as the header.
                    val position = holder.bindingAdapterPosition
                    if (position > 0) {
                        onItemClick(
                            getItem(position - 1),
                            position
                        )
                    }
                }
            }
        }
    }

    fun updateDivider(show: Boolean) {
        // The header row is only refreshed when it exists to show the divider.
        if (showDivider != show) {
            showDivider = show
            if (itemCount > 0) {
                notifyItemChanged(0)
            }
        }
    }

    /**
     * Replaces the whole selection, with null meaning none, and redraws every position without
     * calling the listener.
     */
    fun updateSelectedResponderGids(responderGids: List<String>?) {
        selectedResponderGids.clear()
        selectedResponderGids.addAll(responderGids.orEmpty())
        notifyItemRangeChanged(0, itemCount)
    }

    fun updateWithDefaultSelectedResponder(
        list: List<BellenorRespondent>,
        responderGids: Set<String>?
    ) {
        // Adds to the current selection instead of replacing it before submitting the list, and
        // does not call the listener.
        selectedResponderGids.addAll(responderGids.orEmpty())
        submitList(list)
    }
}
