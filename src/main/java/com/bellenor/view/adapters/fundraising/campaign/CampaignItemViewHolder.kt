/*
 * Holds one campaign row in a RecyclerView, built on a NewCampaignListItemView, and passes taps to
 * a callback with the campaign currently bound.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.view.widgets.fundraising.campaign.NewCampaignListItemView

class CampaignItemViewHolder(
    view: NewCampaignListItemView,
    onClick: (Campaign) -> Unit,
) : RecyclerView.ViewHolder(view) {

    /**
     * Replaced on every bind, and the click listener reads it at tap time, so a recycled holder
     * reports its current row.
     */
    private var campaign: Campaign? = null

    init {
        view.setOnClickListener {
            // A null campaign makes a tap do nothing.
            campaign?.let(onClick)
        }
    }

    fun bind(campaign: Campaign?) {
        this.campaign = campaign
        (itemView as NewCampaignListItemView).apply {
            bind(campaign)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: (Campaign) -> Unit,
        ): CampaignItemViewHolder {
            val itemView = NewCampaignListItemView(parent.context)
            // Rows fill the list's width, and their height follows their content.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
            )
            return CampaignItemViewHolder(itemView, onClick)
        }
    }
}
