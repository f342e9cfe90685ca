/*
 * Builds picker rows for missing repeating series, without section headers. Three formatters are
 * taken once, when the adapter is built, by calling get on each shared formatter source. All rows
 * the inner ViewHolder binds then share them, and the holder is inner so it can reach them. Rows
 * are created or recycled through the view tag, then bind writes the heading, group name, check
 * state, a repeat line chosen by interval, and a date line.
 */
package com.bellenor.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.sdk.util.time.format.dayOfWeekFullFormatter
import com.bellenor.sdk.util.time.format.defaultTimeFormatter
import com.bellenor.sdk.util.time.format.shortDateFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.MissingSeriesListItemBinding

class MissingSeriesListAdapter(context: Context) : SectionListPickerAdapter<MissingSponds.Series>(context) {

    private val dateFormatter = shortDateFormatter.get()

    private val dayOfWeekFormatter = dayOfWeekFullFormatter.get()

    private val timeFormatter = defaultTimeFormatter.get()

    override fun getItemId(item: MissingSponds.Series) = item.id

    override fun getItemName(item: MissingSponds.Series) = item.heading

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
        item: MissingSponds.Series,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val holder: ViewHolder
        var view = convertView
        if (view == null) {
            // Inflation goes through the generated binding, and the holder keeps that binding, so
            // bind reaches views without looking them up again.
            val binding = MissingSeriesListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            view = binding.root
            holder = ViewHolder(binding)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        holder.bind(item, isItemSelected(item.id))
        return view
    }

    inner class ViewHolder(private val binding: MissingSeriesListItemBinding) {

        fun bind(series: MissingSponds.Series, selected: Boolean) {
            binding.heading.text = series.heading
            binding.groupName.text = series.groupName
            binding.checkIcon.setChecked(selected)
            // Weekly and biweekly texts take both the weekday and the time of nextStart, while
            // monthly takes only the time. Each row therefore describes the next occurrence, not
            // the series' first one.
            when (series.interval) {
                RepeatInterval.WEEKLY -> {
                    binding.repeat.text = binding.repeat.resources.getString(
                        R.string.date_every_weekday_at_time,
                        dayOfWeekFormatter.format(series.nextStart),
                        timeFormatter.format(series.nextStart),
                    )
                }
                RepeatInterval.BIWEEKLY -> {
                    binding.repeat.text = binding.repeat.resources.getString(
                        R.string.date_every_other_weekday_at_time,
                        dayOfWeekFormatter.format(series.nextStart),
                        timeFormatter.format(series.nextStart),
                    )
                }
                RepeatInterval.MONTHLY -> {
                    binding.repeat.text = binding.repeat.resources.getString(
                        R.string.date_monthly_at_time,
                        timeFormatter.format(series.nextStart),
                    )
                }
            }
            // lastStart is copied to a local so that the null check smart-casts it for the
            // comparison and the format call below.
            val lastStart = series.lastStart
            // The until form needs a lastStart strictly after nextStart. A missing lastStart, or
            // one equal to or before nextStart, falls back to the from form. For example,
            // nextStart on the 3rd and lastStart on the 24th shows a range from the 3rd until the
            // 24th. Equal values show only "from the 3rd".
            if (lastStart != null && lastStart > series.nextStart) {
                binding.datetime.text = binding.datetime.resources.getString(
                    R.string.date_until_date,
                    dateFormatter.format(series.nextStart),
                    dateFormatter.format(lastStart),
                )
            } else {
                binding.datetime.text = binding.datetime.resources.getString(
                    R.string.date_from,
                    dateFormatter.format(series.nextStart),
                )
            }
        }

    }

}
