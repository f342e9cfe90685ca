package com.bellenor.repository

import com.bellenor.model.pojo.CampaignSplash
import com.bellenor.model.pojo.CampaignWidget
import com.bellenor.sdk.domain.model.fundraising.Campaign

interface CampaignWidgetRepository {
    /**
     * Null means no widget; a non-null pair always carries the widget, while its splash may be
     * null.
     */
    suspend fun retrieveCampaignWidget(ignoreSplash: Boolean): Pair<CampaignSplash?, CampaignWidget>?
    fun setSplashShown(campaignGid: String)
    fun needDisplayConfetti(campaigns: List<Campaign>?): Boolean
    fun setWidgetShownInFullScreenTime(vararg campaignGid: String)
    fun toggleWidgetSetting(campaignId: String)
    fun setCurrentWidgetStatus(isExpand: Boolean)
    fun cleanKeysExcept(vararg campaignGid: String)
}
