/*
 * Supplies the campaign list with tips for the signed-in user's country and a plain text loading
 * row. The tips come from a view model scoped to the hosting activity.
 */
package com.bellenor.view.fragments.fundraising.campaign

import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import androidx.fragment.app.activityViewModels
import com.bellenor.sdk.domain.session.Me
import com.bellenor.model.pojo.campaign.CampaignTip
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.bellenor.R
import com.bellenor.vm.fundraising.campaign.CampaignTipsViewModel

/**
 * Campaign list showing the tips for the user's country.
 */
class CampaignsFragment : CampaignListFragment() {
    /**
     * Read once when the fragment is constructed; an absent country code becomes an empty string.
     */
    private val countryCode: String = Me.iso3CountryCode ?: ""
    /**
     * Activity-scoped, so fragments in the same activity share one instance and its loaded data.
     */
    private val tipsViewModel: CampaignTipsViewModel by activityViewModels()

    override fun getCampaignTips(): ResourceLiveData<List<CampaignTip>> {
        return tipsViewModel.getLiveData(countryCode)
    }

    override fun onCreateLoadingView(inflater: LayoutInflater, listView: ListView): View {
        // attachToRoot is false: listView only supplies layout parameters, and the caller attaches
        // the view.
        val view = inflater.inflate(R.layout.list_loading_text, listView, false)
        return view
    }
}
