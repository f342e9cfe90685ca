/*
 * Holds three fundraising flags, each false by default, and bundles them into a
 * FundraisingAvailability in the order bonus visible, campaign visible, campaign creatable.
 */
package com.bellenor.model.persist

import com.bellenor.model.pojo.FundraisingAvailability

object FundraisingPreferences : Preferences("fundraising") {
    var isBonusVisible by autoSave(false)
    var isCampaignVisible by autoSave(false)
    var isCampaignCreatable by autoSave(false)

    fun getAvailability(): FundraisingAvailability {
        return FundraisingAvailability(isBonusVisible, isCampaignVisible, isCampaignCreatable)
    }
}
