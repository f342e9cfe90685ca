/*
 * Shows campaigns as cards built in code, one per UiCampaignWithAdminId. Each bound card shows
 * only the inner campaign. A tap is mapped back to a list entry through the holder's current
 * position and passed whole to onItemClick. The owner's lifecycle scope is handed to the base
 * adapter through coroutineScope.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bellenor.sdk.ui.model.UiCampaignWithAdminId
import com.bellenor.utils.dp
import com.bellenor.view.adapters.GenericViewHolder
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.widgets.fundraising.campaign.NewCampaignListItemView

import java.util.Comparator

import kotlinx.coroutines.CoroutineScope

class NewCampaignListAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClick: (UiCampaignWithAdminId) -> Unit,
) : ListRecyclerAdapter<UiCampaignWithAdminId, GenericViewHolder<NewCampaignListItemView>>() {

    /**
     * This callback never reports equal contents, so every item kept across a submit is rebound.
     */
    override val itemDiffCallback = NewCampaignListAdapterItemDiffCallback()
    override val itemComparator: Comparator<UiCampaignWithAdminId>? = null

    /**
     * A getter, so each read returns the owner's current lifecycle scope.
     */
    override val coroutineScope: CoroutineScope get() {
        return lifecycleOwner.lifecycleScope
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GenericViewHolder<NewCampaignListItemView> {
        val view = NewCampaignListItemView(parent.context).apply {
            useCompatPadding = false
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val sideMargin = 16.dp()
                // Inside this block, layoutParams is still the view's own params from before the
                // assignment, so a bottom margin the card sets itself is kept; otherwise it is 0.
                val bottomMargin =
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                setMargins(sideMargin, sideMargin, sideMargin, bottomMargin)
            }
        }

        return GenericViewHolder(view).apply {
            // The listener is set once per holder, and the position is looked up at tap time, so
            // it follows later moves in the list.
            view.setOnClickListener { handleItemClick(this, it) }
        }
    }

    override fun onBindViewHolder(holder: GenericViewHolder<NewCampaignListItemView>, position: Int) {
        val model = getItem(position)

        holder.rootView.bind(model.campaign)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleItemClick(holder: GenericViewHolder<out View>, view: View) {
        val position = holder.bindingAdapterPosition
        // The holder has no position while it is being removed or before a pending update is laid
        // out; the tap is then ignored.
        if (position == RecyclerView.NO_POSITION) return
        val model = getItem(position)

        onItemClick(model)
    }
}
