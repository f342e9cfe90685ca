/*
 * Shows one card saying that no campaigns are available in the user's region, with the country's
 * emoji and name. Its learn-more button opens NoCampaignInRegionActivity. The holder is built and
 * filled here, while showing or hiding the card is left to BaseSingleViewAdapter through the false
 * given to it.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.util.CountryUtil
import com.bellenor.bellenor.databinding.ItemNoAvailableCampaignInRegionBinding
import com.bellenor.utils.CountryUtils
import com.bellenor.utils.dp
import com.bellenor.view.activities.NoCampaignInRegionActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * show empty state - no available campaign in region
 */
class CampaignTabNotInRegionAdapter(
    private val context: Context,
    private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<ItemNoAvailableCampaignInRegionBinding>>(false) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<ItemNoAvailableCampaignInRegionBinding> {
        val binding = ItemNoAvailableCampaignInRegionBinding.inflate(inflater, parent, false)
        binding.root.apply {
            useCompatPadding = false
            // Keeps the inflated size, sets 16dp start, top and end margins, and keeps any
            // inflated bottom margin, or 0 if there is none.
            val lparams = ViewGroup.MarginLayoutParams(layoutParams)
            val margin = 16.dp()
            lparams.setMargins(margin, margin, margin, (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            layoutParams = lparams
        }
        val vh = ViewBindingHolder(binding)
        // Attached once per holder, when it is created, not on each bind.
        vh.binding.btnLearnMore.setOnClickListener {
            onNoCampaignInRegionClick()
        }
        return vh
    }

    private fun onNoCampaignInRegionClick() {
        NoCampaignInRegionActivity.start(context)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ItemNoAvailableCampaignInRegionBinding>,
        position: Int
    ) {
        // Read at bind time, so a rebind shows the current ISO2 country code.
        val isoCode = Me.iso2CountryCode
        val countryName = CountryUtils.getCountryName(context, isoCode)
        val emoji = CountryUtil.getCountryEmoji(isoCode)
        // Gives the emoji, a space, then the name, for example a flag followed by the country
        // name.
        val representation = "$emoji $countryName"
        holder.binding.tvRegion.text = representation
    }

}
