/*
 * Shows every id from TimeZone.getAvailableIDs in a RecyclerView with its display name and returns
 * the one clicked. shownIds is the slice of the full list that the adapter reads; each edit of the
 * search field replaces it and redraws the list.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySelectTimezoneBinding
import com.bellenor.bellenor.databinding.TimezoneListItemBinding
import com.bellenor.view.adapters.ViewBindingHolder
import java.util.TimeZone

/**
 * Lists the device's time zones with a search field. A click returns the zone id in
 * "selected_timezone_id"; subclasses save it themselves instead.
 */
open class SelectTimeZoneActivity : AbstractBellenorActivity() {

    private val timeZoneIds = TimeZone.getAvailableIDs().toList()
    /**
     * Starts as the full list; the search handler replaces it with filtered copies.
     */
    private var shownIds = timeZoneIds

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectTimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        setTitle(R.string.settings_time_zone_navigation_title)
        val adapter = object : RecyclerView.Adapter<ViewBindingHolder<TimezoneListItemBinding>>() {
            override fun getItemCount() = shownIds.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ViewBindingHolder(TimezoneListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: ViewBindingHolder<TimezoneListItemBinding>, position: Int) {
                val id = shownIds[position]
                holder.binding.timezoneId.text = id
                // The display name uses the device's default locale.
                holder.binding.timezoneName.text = TimeZone.getTimeZone(id).displayName
                holder.binding.root.setOnClickListener { onTimeZoneClick(id) }
            }
        }
        binding.list.adapter = adapter
        // Matches on the id only, ignoring case. For example, "paris" matches "Europe/Paris", and
        // empty text matches every id because every string contains the empty string.
        binding.searchEditor.doAfterTextChanged { text ->
            shownIds = timeZoneIds.filter { it.contains(text.toString().trim(), ignoreCase = true) }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Open so subclasses can save the id instead of returning it.
     */
    open fun onTimeZoneClick(timeZoneId: String) {
        setResult(Activity.RESULT_OK, Intent().putExtra("selected_timezone_id", timeZoneId))
        finish()
    }
}
