/*
 * Starts the campaign messaging flow by reading a Campaign from the launching intent's large data.
 * It then hands that campaign and the user's separate-message choice to the second step. Without a
 * campaign the activity finishes right after base setup.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.ui.navigation.putLargeData

class MessageCampaignInviteesFlow1Activity : MessageInviteesFlow1Activity() {
    private var campaign: Campaign? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        campaign = getLargeData("serializable_campaign") as Campaign?
        if (campaign == null) {
            finish()
            return
        }
    }

    override fun createNextIntent(separate: Boolean): Intent? {
        // If no campaign was read, null is returned, and the base class then starts no next step.
        val campaign = campaign ?: return null
        return MessageCampaignInviteesFlow2Activity.createIntent(this, campaign, separate)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, campaign: Campaign?): Intent {
            val intent = Intent(context, MessageCampaignInviteesFlow1Activity::class.java)
            intent.putLargeData("serializable_campaign", campaign)
            return intent
        }
    }
}
