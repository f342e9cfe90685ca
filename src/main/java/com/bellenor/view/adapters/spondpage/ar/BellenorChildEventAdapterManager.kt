/*
 * Groups the child-event sections of the page into one ConcatAdapter: an empty state, a header,
 * the event list and a row of buttons, each created lazily on first use. The caller registers them
 * once with addAdaptersToParentAdapter, then calls bindBellenor whenever data changes. That call
 * hands the same bellenor and events to all four, so each section decides on its own whether to
 * show. The recipient selection goes only to the buttons adapter, which reads it when a button is
 * tapped.
 */
package com.bellenor.view.adapters.spondpage.ar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.model.bellenor.BellenorOverview
import com.bellenor.bellenor.databinding.BellenorPageChildEventHeadBinding
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class BellenorChildEventAdapterManager(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val imageLoader: ImageLoader
) {
    private val emptyAdapter: BellenorEmptyChildEventAdapter by lazy { BellenorEmptyChildEventAdapter(context, inflater) }
    private val eventHeadAdapter: EventHeadAdapter by lazy { EventHeadAdapter(inflater) }
    private val eventButtonsAdapter: BellenorChildEventButtonsAdapter by lazy { BellenorChildEventButtonsAdapter(context, inflater) }
    private val eventAdapter: BellenorChildEventsAdapter by lazy { BellenorChildEventsAdapter(context, inflater, imageLoader) }

    /**
     * The order of these calls sets the vertical order of the sections on screen.
     */
    fun addAdaptersToParentAdapter(parentAdapter: ConcatAdapter) {
        parentAdapter.addAdapter(emptyAdapter)
        parentAdapter.addAdapter(eventHeadAdapter)
        parentAdapter.addAdapter(eventAdapter)
        parentAdapter.addAdapter(eventButtonsAdapter)
    }

    fun bindBellenor(bellenor: Bellenor, events: List<BellenorOverview>?) {
        emptyAdapter.bindBellenor(bellenor, events)
        eventHeadAdapter.bindBellenor(bellenor, events)
        eventAdapter.bindBellenor(bellenor, events)
        eventButtonsAdapter.bindBellenor(bellenor, events)
    }

    /**
     * Replaces the previous map rather than merging into it; the buttons adapter reads only its
     * keys, which it compares with respondents' memberOrProfileId.
     */
    fun setChildRecipientSelection(childRecipientSelection: Map<String, Set<String>>) {
        eventButtonsAdapter.childRecipientSelection = childRecipientSelection
    }

    class EventHeadAdapter(private val inflater: LayoutInflater) :
        BaseSingleViewAdapter<ViewBindingHolder<BellenorPageChildEventHeadBinding>>(false) {

        fun bindBellenor(bellenor: Bellenor, events: List<BellenorOverview>?) {
            // Host means answering as host or being allowed to manage the group's events, and
            // admin widens that to group admins. Example: a plain group admin on an availability
            // with two events sees the header, but with null or empty events it stays hidden.
            val isHost = bellenor.answerAsHost != null || bellenor.group?.canManageEvents == true
            val isGroupAdmin = isHost || bellenor.group?.isAdmin == true
            isActive = isGroupAdmin && bellenor.isAvailability() && !events.isNullOrEmpty()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<BellenorPageChildEventHeadBinding> =
            ViewBindingHolder(BellenorPageChildEventHeadBinding.inflate(inflater, parent, false))

        /**
         * The header is a fixed layout, so there is nothing to bind per position.
         */
        override fun onBindViewHolder(holder: ViewBindingHolder<BellenorPageChildEventHeadBinding>, position: Int) = Unit
    }
}
