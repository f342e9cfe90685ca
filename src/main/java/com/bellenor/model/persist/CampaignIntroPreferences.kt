/*
 * Keeps one auto-saved boolean per CampaignType, false by default, recording whether that
 * campaign's intro was shown. Both when blocks map each type to its own flag, so a new
 * CampaignType needs a new flag and a branch in each.
 */
package com.bellenor.model.persist

import com.bellenor.sdk.domain.model.fundraising.CampaignType

object CampaignIntroPreferences : Preferences("campaign_intro") {

    @JvmStatic
    fun isIntroShown(campaignType: CampaignType): Boolean =
        when (campaignType) {
            CampaignType.SCRATCH_CARD -> scratchcard
            CampaignType.PRODUCT -> products
            CampaignType.SPOT_THE_BALL -> spotTheBall
            CampaignType.RAFFLE -> raffle
            CampaignType.SUPER_DRAW -> superDraw
        }

    @JvmStatic
    fun setIntroShown(campaignType: CampaignType) {
        when (campaignType) {
            // Flags are only ever set to true here; nothing in this object resets them.
            CampaignType.SCRATCH_CARD -> scratchcard = true
            CampaignType.PRODUCT -> products = true
            CampaignType.SPOT_THE_BALL -> spotTheBall = true
            CampaignType.RAFFLE -> raffle = true
            CampaignType.SUPER_DRAW -> superDraw = true
        }
    }

    private var scratchcard by autoSave(false)
    private var products by autoSave(false)
    private var spotTheBall by autoSave(false)
    private var raffle by autoSave(false)
    private var superDraw by autoSave(false)
}
