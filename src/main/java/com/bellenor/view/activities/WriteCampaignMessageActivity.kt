/*
 * Reads a ChatCampaign from the launching intent in onCreated, shows it in the campaign card view,
 * and uses it as the content of each message that createChatMessage builds. When chat naming is
 * required, it also supplies the group chat name. createIntent builds the base intent and adds the
 * campaign summary and the name-chat flag as extras.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.chat.ChatCampaign
import com.bellenor.sdk.domain.model.chat.ChatMessage
import com.bellenor.sdk.domain.model.chat.ChatMessageType
import com.bellenor.sdk.domain.model.fundraising.Campaign
import com.bellenor.sdk.domain.session.Me
import com.bellenor.view.widgets.fundraising.campaign.CampaignChatItemView

/**
 * Sends a chat message that carries the campaign card to the selected participants.
 */
class WriteCampaignMessageActivity : WriteMessageActivity() {
    /**
     * Null until onCreated reads the extra, and stays null when the intent has none; messages are
     * then sent as plain text with no content.
     */
    private var campaign: ChatCampaign? = null

    override val contentViewResourceId: Int
        get() = R.layout.activity_write_campaign_message

    /**
     * The type follows the field: CAMPAIGN with the campaign as content, or TEXT with null content
     * when no campaign was passed.
     */
    override fun createChatMessage(text: String): ChatMessage =
        ChatMessage.createForSend(Me.profileId, if (campaign != null) ChatMessageType.CAMPAIGN else ChatMessageType.TEXT, text, content = campaign)

    /**
     * Null whenever isNameChatRequired is false, and also when no campaign was passed.
     */
    override val groupChatName: String?
        get() = if (isNameChatRequired) campaign?.name else null

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Read after super.onCreated and before bind, so the card shows the campaign from the
        // intent, or null when the extra is missing.
        campaign = intent.getParcelableExtra(EXTRA_CHAT_CAMPAIGN)
        findViewById<CampaignChatItemView>(R.id.campaign).bind(campaign)
    }

    companion object {
        const val EXTRA_CHAT_CAMPAIGN = "chat_campaign"

        /**
         * Only the campaign's id, type, group name and start and end dates travel in the extra,
         * not the whole Campaign; the base intent gets the campaign's group id and the profile
         * gids.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            campaign: Campaign,
            profileGids: ArrayList<String>,
            activityTitle: String?,
            placeholder: String?,
            nameChat: Boolean
        ): Intent = WriteMessageActivity.createIntent(
            context, WriteCampaignMessageActivity::class.java, campaign.groupId, profileGids, activityTitle, placeholder
        )
            .putExtra(EXTRA_CHAT_CAMPAIGN, ChatCampaign(campaign.id, campaign.type, campaign.groupName, campaign.startDate, campaign.endDate))
            .putExtra(EXTRA_NAME_CHAT, nameChat)
    }
}
