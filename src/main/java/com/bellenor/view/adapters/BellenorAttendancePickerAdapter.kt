/*
 * Builds a selectable, sectioned list of attendances in which each string header carries a check
 * control and each attendance row toggles when tapped anywhere. The section base class gets its
 * diff callbacks and view holder factories from here. Selection goes through toggle with the
 * holder's current adapter position, and the check mark is drawn by setChoiceState, not by bind.
 */
package com.bellenor.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.sdk.domain.model.bellenor.BellenorAttendance
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SectionHeaderChoiceBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.widgets.CheckView
import kotlinx.coroutines.CoroutineScope

/**
 * Picker list grouped under String section headers, with one choosable row per BellenorAttendance.
 */
class BellenorAttendancePickerAdapter(
    private val layoutInflater: LayoutInflater,
    private val datetimeFormatter: DatetimeFormatter
) : SectionChoiceRecyclerAdapter<
    String, SectionHeaderChoiceViewHolder,
    BellenorAttendance, BellenorAttendancePickerAdapter.ItemViewHolder
>() {
    override val coroutineScope: CoroutineScope? = null
    override val sectionHeaderComparator: Comparator<String>? = null
    override val sectionItemComparator: Comparator<BellenorAttendance>? = null
    // Header text is both identity and content, so a renamed section counts as the old header
    // removed and a new one inserted.
    override val sectionHeaderDiffCallback = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
    override val sectionItemDiffCallback = object : DiffUtil.ItemCallback<BellenorAttendance>() {
        override fun areItemsTheSame(oldItem: BellenorAttendance, newItem: BellenorAttendance): Boolean {
            // Rows keep their identity across updates when bellenorId matches, so a changed
            // attendance for the same bellenor is rebound in place rather than removed and re-added.
            return oldItem.bellenorId == newItem.bellenorId
        }

        // When equals is false for two rows that share a bellenorId, the row is rebound in place
        // with the new data.
        override fun areContentsTheSame(oldItem: BellenorAttendance, newItem: BellenorAttendance): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindSectionHeaderViewHolder(holder: SectionHeaderChoiceViewHolder, position: Int, header: String) {
        holder.binding.headerTitle.text = header
    }

    override fun onBindSectionItemViewHolder(holder: ItemViewHolder, position: Int, item: BellenorAttendance) {
        holder.bind(item)
    }

    override fun onCreateSectionHeaderViewHolder(parent: ViewGroup): SectionHeaderChoiceViewHolder {
        val binding = SectionHeaderChoiceBinding.inflate(layoutInflater, parent, false)
        return SectionHeaderChoiceViewHolder(binding).also {
            // Inside the listener, it is still the holder from also, because the click argument is
            // named v. The position is read at click time because a recycled holder's position
            // changes.
            binding.headerCheck.setOnClickListener { v ->
                toggle(it.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateSectionItemViewHolder(parent: ViewGroup): ItemViewHolder {
        val view: View = layoutInflater.inflate(R.layout.bellenor_attendance_list_item, parent, false)
        val holder = ItemViewHolder(view, datetimeFormatter).also {
            view.setOnClickListener { v ->
                toggle(it.bindingAdapterPosition)
            }
        }
        return holder
    }

    class ItemViewHolder(
        view: View,
        private val datetimeFormatter: DatetimeFormatter
    ) : ChoiceItemViewHolder(view) {

        /**
         * Each lookup uses !!, so a layout without title, subtitle or icon_check fails when the
         * holder is created, not later at bind.
         */
        private val titleView: TextView = view.findViewById(R.id.title)!!
        private val subtitleView: TextView = view.findViewById(R.id.subtitle)!!
        private val checkView: CheckView = view.findViewById(R.id.icon_check)!!

        /**
         * Sets only the text; rebinding a recycled row leaves the check mark to setChoiceState.
         */
        fun bind(item: BellenorAttendance) {
            titleView.text = item.heading
            subtitleView.text = datetimeFormatter.formatFull(item.startTime.toEpochMilliseconds(), true)
        }

        /**
         * Only selected reaches the check view; disabled has no visible effect in this holder.
         */
        override fun setChoiceState(selected: Boolean, disabled: Boolean) {
            checkView.setChecked(selected)
        }
    }
}
