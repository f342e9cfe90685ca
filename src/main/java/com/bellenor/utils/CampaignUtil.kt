/*
 * Builds the query string for a campaign preview URL from an EditableCampaign, and checks from the
 * create-campaign flow mode whether an existing payout account is complete. addQueriesToUrl starts
 * with display parameters, then adds template and prize parameters whose keys depend on the
 * template type, and finally the activity for spot-the-ball campaigns.
 */
package com.bellenor.utils

import android.graphics.Color
import android.net.Uri
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.model.fundraising.EditableCampaign
import com.bellenor.view.activities.flows.CreateCampaignFlow
import java.util.Locale

/**
 * 筹款工具
 */
object CampaignUtil {

    @JvmStatic
    fun addQueriesToUrl(campaign: EditableCampaign, url: String, isDarkMode: Boolean, namePlaceHolder: String, descPlaceHolder: String, backgroundColor: Int): String {
        // An empty name or description is replaced by the caller's placeholder, so the preview
        // still shows text.
        val groupNameParam = campaign.groupName.ifEmpty { namePlaceHolder }
        val descParam = campaign.description.ifEmpty { descPlaceHolder }
        // Only super-draw and spot-the-ball campaigns follow the device language; every other type
        // sends the fixed value "no".
        val langParam =
                if (campaign.type == CampaignType.SUPER_DRAW || campaign.type == CampaignType.SPOT_THE_BALL) SysUtils.getLanguage() else "no"
        // appendQueryParameter percent-encodes each value, so spaces or & in a name do not split
        // the query; bkg is the color as six lowercase hex digits with alpha dropped, e.g.
        // 0xFF1A2B3C becomes 1a2b3c, and Locale.US keeps the digits ASCII.
        val uriBuilder = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("name", groupNameParam)
                .appendQueryParameter("description", descParam)
                .appendQueryParameter("dark", isDarkMode.toString())
                .appendQueryParameter("bkg", String.format(Locale.US, "%02x%02x%02x", Color.red(backgroundColor), Color.green(backgroundColor), Color.blue(backgroundColor)))
                .appendQueryParameter("showTitle", "true")
                .appendQueryParameter("lang", langParam)

        if (null != campaign.template) {
            val template = campaign.template!!
            // Count-based templates send their id under "template" and take the price from
            // countBaseInfo when present; other templates use the key "templateId".
            if (template.type.isCountBasedGoal) {
                uriBuilder.appendQueryParameter("template", template.id)
                val codeBaseInfo = template.countBaseInfo
                if (null != codeBaseInfo) {
                    uriBuilder.appendQueryParameter("price", codeBaseInfo.price.toString())
                }
            } else {
                uriBuilder.appendQueryParameter("templateId", template.id)
                if (template.type == CampaignType.SUPER_DRAW) {
                    // Super-draw templates send the fixed price 1000.
                    uriBuilder.appendQueryParameter("price", "1000")
                } else if (template.type == CampaignType.SPOT_THE_BALL && campaign.prize != null) {
                    // Spot-the-ball prizes send their type, then a percentage for GIFT_CARD or a
                    // description for any other prize type; this branch is chosen by
                    // template.type.
                    val prize = campaign.prize!!
                    uriBuilder.appendQueryParameter("prizeType", prize.type)
                    if ("GIFT_CARD" == prize.type) {
                        uriBuilder.appendQueryParameter("prizePercentage", prize.percentage.toString())
                    } else {
                        uriBuilder.appendQueryParameter("prizeDescription", prize.description)
                    }
                }
            }
        }

        // Keyed on campaign.type rather than template.type, so activity is added even when there
        // is no template.
        if (campaign.type == CampaignType.SPOT_THE_BALL) {
            uriBuilder.appendQueryParameter("activity", campaign.activity)
        }
        return uriBuilder.build().toString()
    }

    /**
     * 支付账号配置是否符合要求
     */
    @JvmStatic
    fun isBankAccountRequired(campaign: EditableCampaign, mode: CreateCampaignFlow.Mode): Boolean {
        // Returns true only when the mode is APPROVAL or DUPLICATE and a payout account exists
        // with no missing fields; any other mode returns false.
        if (mode == CreateCampaignFlow.Mode.APPROVAL || mode == CreateCampaignFlow.Mode.DUPLICATE) {
            val account = campaign.payoutAccount
            if (null != account && !account.isMissingFields) {
                return true
            }
        }
        return false
    }

}
