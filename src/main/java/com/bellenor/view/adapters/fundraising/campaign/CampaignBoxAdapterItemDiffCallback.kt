/*
 * Decides when two home sections are the same list entry (equal id) and when their contents match;
 * equal contents count only for two blog sections or two campaign sections compared with their own
 * equality.
 */
package com.bellenor.view.adapters.fundraising.campaign

import androidx.recyclerview.widget.DiffUtil

import com.bellenor.sdk.domain.model.fundraising.FrcBlogSection
import com.bellenor.sdk.domain.model.fundraising.FrcCampaignSection
import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection

class CampaignBoxAdapterItemDiffCallback : DiffUtil.ItemCallback<FrcHomeSection>() {
    override fun areItemsTheSame(oldItem: FrcHomeSection, newItem: FrcHomeSection): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FrcHomeSection, newItem: FrcHomeSection): Boolean {
        return when {
            oldItem is FrcBlogSection && newItem is FrcBlogSection -> {
                oldItem == newItem
            }
            oldItem is FrcCampaignSection && newItem is FrcCampaignSection -> {
                oldItem == newItem
            }
            else -> {
                // Any other pairing, including an id kept across a change of section type, is
                // reported as changed, so the row is rebound.
                false
            }
        }
    }
}
