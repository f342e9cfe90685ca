package com.bellenor.repository

import com.bellenor.model.pojo.CampaignSplash
import com.bellenor.model.pojo.CampaignWidget
import com.bellenor.sdk.domain.model.fundraising.Campaign

interface CampaignWidgetRepository {
    /**
     * Either half of the pair may be null: no splash to show, or no widget.
     */
    suspend fun retrieveCampaignWidget(ignoreSplash: Boolean): Pair<CampaignSplash?, CampaignWidget?>
    fun setSplashShown(campaignGid: String)
    fun needDisplayConfetti(campaigns: List<Campaign>?): Boolean
    fun setWidgetShownInFullScreenTime(vararg campaignGid: String)
    fun toggleWidgetSetting(campaignId: String)
    fun setCurrentWidgetStatus(isExpand: Boolean)
    fun cleanKeysExcept(vararg campaignGid: String)
}
