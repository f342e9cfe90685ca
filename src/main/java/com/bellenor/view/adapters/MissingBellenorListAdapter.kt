/*
 * Builds the rows of a section picker list of missing events, with every section header hidden and
 * no header view supplied. For each row, getSectionItemView reuses a recycled view and the
 * ViewHolder kept in its tag, or inflates a new row and tags it. It then asks the base adapter
 * whether the event's id is selected. The nested ViewHolder writes the event's heading, formatted
 * start time, group name, date card and check state into the layout binding.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.MissingBellenorListItemBinding

class MissingBellenorListAdapter(context: Context) : SectionListPickerAdapter<MissingSponds.Event>(context) {

    override fun getItemId(item: MissingSponds.Event?) = item?.id

    override fun getItemName(item: MissingSponds.Event?) = item?.heading

    override fun isSectionHeaderVisible(sectionId: String?, sectionIndex: Int, sectionSize: Int, sectionsCount: Int): Boolean {
        return false
    }

    override fun getSectionHeaderView(sectionId: String?, sectionIndex: Int, convertView: View?, parent: ViewGroup?): View? {
        return null
    }

    override fun getSectionItemView(
        sectionId: String?,
        sectionIndex: Int,
        positionInSection: Int,
        sectionSize: Int,
        item: MissingSponds.Event?,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val holder: ViewHolder
        var view = convertView
        // Each inflated row stores its holder in the tag, so a recycled convertView can be cast
        // back in the else branch; a view whose tag holds anything else would throw there.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.missing_bellenor_list_item, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        // A null item passes a null id to isItemSelected. bind then clears the row's fields
        // before returning early.
        holder.bind(item, isItemSelected(item?.id))
        return view
    }

    class ViewHolder(view: View) : ViewBindingHolder<MissingBellenorListItemBinding>(MissingBellenorListItemBinding.bind(view)) {

        fun bind(bellenor: MissingSponds.Event?, selected: Boolean) {
            if (bellenor == null) {
                binding.heading.text = null
                binding.datetime.text = null
                binding.groupName.text = null
                // The check state is still applied to an empty row, so it follows the selection
                // even without data.
                binding.checkIcon.setChecked(selected)
                binding.availabilityRequestLabel.root.visibility = View.GONE
                return
            }
            // The date card takes epoch milliseconds, while the text formatter below takes the
            // timestamp itself.
            binding.eventDateCard.setDate(bellenor.startTimestamp.toEpochMilliseconds())
            binding.heading.text = bellenor.heading
            binding.datetime.text = defaultDateTimeFormatter.format(bellenor.startTimestamp)
            binding.groupName.text = bellenor.groupName
            binding.checkIcon.setChecked(selected)
            // Every bind sets the label's visibility one way or the other, so a recycled row never
            // keeps the label from an earlier availability event.
            binding.availabilityRequestLabel.root.visibility =
                if (bellenor.type == BellenorType.AVAILABILITY) View.VISIBLE else View.GONE
        }

    }

}
