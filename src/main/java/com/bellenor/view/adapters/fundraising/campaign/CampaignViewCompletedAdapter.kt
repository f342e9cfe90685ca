/*
 * Shows a single "view completed" button row whose visibility follows whether any completed
 * campaign exists. update() stores the group id and sets the base adapter's isActive flag. A tap
 * opens the completed-campaign list for whatever group id update() last stored.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.bellenor.databinding.CampaignViewCompletedBinding
import com.bellenor.utils.dp
import com.bellenor.view.activities.fundraising.campaign.CampaignCompletedListActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class CampaignViewCompletedAdapter(
    private val context: Context,
    private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<CampaignViewCompletedBinding>>(false) {
    /**
     * Null until update() runs. The click handler reads it at tap time, so it always uses the
     * latest value.
     */
    private var groupGid: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<CampaignViewCompletedBinding> {
        val binding = CampaignViewCompletedBinding.inflate(inflater, parent, false)
        val margin = 14.dp()
        // Sets the left, top and right padding to the 14.dp() value and keeps the bottom padding
        // from the layout.
        binding.root.setPadding(margin, margin, margin, binding.root.paddingBottom)
        val holder = ViewBindingHolder(binding)
        // The listener is set once per holder, not in onBindViewHolder, because it needs no data
        // from a position.
        holder.binding.buttonViewCompleted.setOnClickListener { onViewCompletedClick() }
        return holder
    }

    /**
     * The row has no position-dependent content, so binding does nothing.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<CampaignViewCompletedBinding>, position: Int) = Unit

    fun update(hasCompletedCampaign: Boolean, groupGid: String?) {
        this.groupGid = groupGid
        isActive = hasCompletedCampaign
    }

    private fun onViewCompletedClick() {
        context.startActivity(CampaignCompletedListActivity.createIntent(context, groupGid))
    }
}
