/*
 * Shows one empty-state card in the campaign tab, with a help link and an optional video
 * thumbnail, and uses UK texts and image when the ISO3 country code is GBR. update stores the
 * video id and passes notifyChanged a flag that is true only when the counts in the overview and
 * Me.supportCampaign(true) allow it. onBindViewHolder then reads the stored id to hide or show the
 * thumbnail, and a tap on the thumbnail reads it again to start YoutubeVideoActivity.
 */
package com.bellenor.view.adapters.fundraising.campaign

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import com.bellenor.sdk.domain.model.fundraising.CampaignsOverview
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.CampaignsNewEmptyStateBinding
import com.bellenor.utils.dp
import com.bellenor.view.activities.YoutubeVideoActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import com.bellenor.view.helper.HelpCenter

/*
    The Adapter Shown in Campaign Tab when there are no active, upcoming or pending campaigns and fewer than three past ones
 */
class CampaignTabEmptyAdapter(
    private val context: FragmentActivity,
    private val inflater: LayoutInflater
) : BaseSingleViewAdapter<ViewBindingHolder<CampaignsNewEmptyStateBinding>>(false) {

    /**
     * Set only by update with a non-null overview; null or empty hides the thumbnail and makes
     * taps on it do nothing.
     */
    private var frcVideoId: String? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<CampaignsNewEmptyStateBinding> {
        val binding =
            CampaignsNewEmptyStateBinding.inflate(inflater, parent, false)
        binding.root.apply {
            useCompatPadding = false
            // Copies the inflated params and then sets 16dp start, top and end margins. It keeps
            // any bottom margin, or 0 if the params carry no margins.
            val lparams = ViewGroup.MarginLayoutParams(layoutParams)
            val margin = 16.dp()
            lparams.setMargins(margin, margin, margin, (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            layoutParams = lparams
        }
        val vh = ViewBindingHolder(binding)
        // The listeners are attached once per holder and read frcVideoId at tap time, so a later
        // update takes effect without a rebind.
        vh.binding.campaignsEmptyStateVideoImage.setOnClickListener {
            onPlayCampaignVideo()
        }
        vh.binding.campaignsEmptyStateInfo.setOnClickListener {
            onCampaignHelpClick()
        }
        return vh
    }

    private fun onCampaignHelpClick() {
        HelpCenter.openCampaignArticleInBrowser(context)
    }

    private fun onPlayCampaignVideo() {
        if (!frcVideoId.isNullOrEmpty()) {
            val intent = YoutubeVideoActivity.createIntent(context, frcVideoId!!)
            context.startActivity(intent)
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<CampaignsNewEmptyStateBinding>,
        position: Int
    ) {
        val binding = holder.binding
        // isGBR picks the UK image and description; the title repeats the same test.
        val isGBR = "GBR" == Me.iso3CountryCode
        val hideVideo = frcVideoId.isNullOrEmpty()
        binding.campaignsEmptyStateTitle.setText(if ("GBR" == Me.iso3CountryCode) R.string.fc_empty_state_title_uk else R.string.fc_empty_state_title)
        // isGone removes the thumbnail from layout, so it takes no space.
        binding.campaignsEmptyStateVideoImage.isGone = hideVideo
        if (!hideVideo) {
            binding.campaignsEmptyStateVideoImage.setImageResource(if (isGBR) R.drawable.fc_empty_state_card_uk else R.drawable.image_fc_empty_state)
        }
        binding.campaignsEmptyStateDescription.setText(if (isGBR) R.string.fc_empty_state_description_uk else R.string.fc_empty_state_description)
    }

    fun update(campaignsOverview: CampaignsOverview?, frcVideoId: String?) {
        // With no overview, the flag is false and the stored video id keeps its previous value.
        if (campaignsOverview == null) {
            // if we don't have overview
            notifyChanged(false)
            return
        }
        // set the videoId
        this.frcVideoId = frcVideoId
        // Example: 2 past and 0 active, upcoming and pending campaigns, with supportCampaign(true)
        // true, give true; 3 past campaigns give false.
        notifyChanged(
            campaignsOverview.pastCampaigns < 3 &&
                    campaignsOverview.activeCampaigns == 0 &&
                    campaignsOverview.upcomingCampaigns == 0 &&
                    campaignsOverview.pendingCampaigns == 0 &&
                    Me.supportCampaign(true)
        )
    }

}
