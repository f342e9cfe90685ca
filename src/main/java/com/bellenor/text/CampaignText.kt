/*
 * Produces the profit note for a fundraising campaign prize. It picks gift-card or custom-prize
 * wording and fills in the template's profit percentage.
 */
package com.bellenor.text

import android.content.res.Resources
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.bellenor.R

object CampaignText {

    @JvmStatic
    fun getProfitNote(resources: Resources, template: CampaignTemplate?, prize: Campaign.Prize?): String? {
        val profitPercentage = template?.prizeBaseInfo?.profitPercentage
        // Both a prize and a template percentage are required; without either, no note is
        // returned.
        if (prize != null && profitPercentage != null) {
            val profit = profitPercentage.toInt()
            // Only the exact type "GIFT_CARD" gets the gift-card wording; every other type,
            // including null, uses the custom-prize string.
            return if ("GIFT_CARD" == prize.type) {
                resources.getString(R.string.fc_spot_the_ball_profit_note, profit)
            } else {
                resources.getString(R.string.fc_spot_the_ball_custom_prize_profit_note, profit)
            }
        } else {
            return null
        }
    }

    @JvmStatic
    fun getProfitNote(resources: Resources, campaign: EditableCampaign?): String? {
        // Null-safe access lets a null campaign reach the overload above, which then returns null.
        return getProfitNote(resources, campaign?.template, campaign?.prize)
    }
}
