/*
 * Shows a list of child events passed in by launch and opens an event page when one is tapped.
 * launch stores the events with putLargeData, and onCreate reads them back with getLargeData. The
 * adapter is attached only if that list is present and non-empty, so an empty or missing list
 * leaves no adapter set. EventsAdapter binds each entry into a BellenorPagingItemView, reusing
 * rows the list hands back.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.databinding.ActivityArChildEventsBinding
import com.bellenor.bellenor.databinding.BellenorPagingItemViewBinding
import com.bellenor.view.widgets.BellenorPagingItemView

class ARChildEventsActivity : AbstractBellenorListActivity() {

    companion object {

        const val EXTRA_EVENTS = "events"

        @JvmStatic fun launch(context: Context, events: List<UiBellenorListEntry.Item>) {
            with(Intent(context, ARChildEventsActivity::class.java)) {
                // If an instance is already in the task, the activities above it are finished
                // instead of stacking a new copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putLargeData(EXTRA_EVENTS, events)
                context.startActivity(this)
            }
        }
    }

    /**
     * Created on first use and shared by every row the adapter binds.
     */
    private val imageLoader by lazy {
        ImageLoader.from(this)
    }
    private lateinit var binding: ActivityArChildEventsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArChildEventsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // This unchecked cast depends on launch having stored a list of Item under EXTRA_EVENTS.
        @Suppress("UNCHECKED_CAST")
        (getLargeData(EXTRA_EVENTS) as List<UiBellenorListEntry.Item>?)?.takeIf {
            it.isNotEmpty()
        }?.let {
            setListAdapter(EventsAdapter(it))
        }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(l, v, position, id)
        (l.getItemAtPosition(position) as? UiBellenorListEntry.Item)?.apply {
            startActivity(BellenorPageActivity.createIntent(this@ARChildEventsActivity, overview.id, null, false))
        }
    }

    inner class EventsAdapter(private val events: List<UiBellenorListEntry.Item>) : BaseAdapter() {

        override fun getCount(): Int {
            return events.size
        }

        override fun getItem(position: Int): UiBellenorListEntry.Item {
            return events[position]
        }

        override fun getItemId(position: Int): Long {
            // The row id is simply the position, so the id given to onListItemClick equals the
            // position.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Every recycled view is assumed to be a BellenorPagingItemView, since this adapter
            // creates no other kind.
            val itemView: BellenorPagingItemView = if (convertView == null) {
                BellenorPagingItemViewBinding.inflate(this@ARChildEventsActivity.layoutInflater).root
            } else {
                convertView as BellenorPagingItemView
            }
            // Rows are rebound on every call, so a reused view always shows the entry at this
            // position.
            itemView.bind(imageLoader, getItem(position))
            return itemView
        }
    }

}
