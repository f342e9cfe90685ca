/*
 * Matches campaigns by the inner campaign id but never reports equal contents, so each matched
 * item is treated as changed on every list update.
 */
package com.bellenor.view.adapters.fundraising.campaign

import androidx.recyclerview.widget.DiffUtil

import com.bellenor.sdk.ui.model.UiCampaignWithAdminId

class NewCampaignListAdapterItemDiffCallback : DiffUtil.ItemCallback<UiCampaignWithAdminId>() {
    override fun areItemsTheSame(oldItem: UiCampaignWithAdminId, newItem: UiCampaignWithAdminId): Boolean {
        return oldItem.campaign.id == newItem.campaign.id
    }

    override fun areContentsTheSame(oldItem: UiCampaignWithAdminId, newItem: UiCampaignWithAdminId): Boolean {
        return false
    }
}
