/*
 * Treats two campaign box images as the same entry when their urls match, and as unchanged only
 * when they are equal as whole objects.
 */
package com.bellenor.view.adapters.fundraising.campaign

import androidx.recyclerview.widget.DiffUtil

import com.bellenor.sdk.domain.model.fundraising.FrcHomeSection

class CampaignBoxImageAdapterItemDiffCallback : DiffUtil.ItemCallback<FrcHomeSection.Image>() {
    override fun areItemsTheSame(
        oldItem: FrcHomeSection.Image,
        newItem: FrcHomeSection.Image,
    ): Boolean {
        return oldItem.url == newItem.url
    }

    override fun areContentsTheSame(
        oldItem: FrcHomeSection.Image,
        newItem: FrcHomeSection.Image,
    ): Boolean {
        return oldItem == newItem
    }
}
