/*
 * Feeds paged Campaign items into a RecyclerView. PagingDataAdapter uses COMPARATOR to work out
 * which rows changed between pages or refreshes. Each holder comes from
 * CampaignItemViewHolder.create and gets the click callback passed to this adapter.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.sdk.domain.model.fundraising.Campaign

class CampaignsPagingAdapter(private val onCampaignClick: (Campaign) -> Unit) :
    PagingDataAdapter<Campaign, CampaignItemViewHolder>(COMPARATOR) {
    /**
     * PagingDataAdapter.getItem returns a nullable value, so bind() may receive null when a
     * placeholder sits at that position.
     */
    override fun onBindViewHolder(holder: CampaignItemViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignItemViewHolder =
        CampaignItemViewHolder.create(parent, onCampaignClick)

    companion object {
        // Rows count as the same item when their ids match. They are redrawn only if one of the
        // fields compared in areContentsTheSame differs. A change only in a field not listed there
        // leaves the shown row as it is.
        val COMPARATOR: DiffUtil.ItemCallback<Campaign> = object: DiffUtil.ItemCallback<Campaign>() {
            override fun areItemsTheSame(oldItem: Campaign, newItem: Campaign) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Campaign, newItem: Campaign) =
                oldItem.status == newItem.status &&
                        oldItem.groupName == newItem.groupName &&
                        oldItem.description == newItem.description &&
                        oldItem.isAdmin == newItem.isAdmin &&
                        oldItem.startTime == newItem.startTime &&
                        oldItem.endTime == newItem.endTime &&
                        oldItem.behalfOfIdsCount == newItem.behalfOfIdsCount &&
                        oldItem.salesInfoCount == newItem.salesInfoCount &&
                        oldItem.type == newItem.type &&
                        oldItem.currency == newItem.currency &&
                        oldItem.profitTotal == newItem.profitTotal &&
                        oldItem.prizeValue == newItem.prizeValue &&
                        oldItem.type.isPriceBasedGoal == newItem.type.isPriceBasedGoal
        }
    }
}
