/*
 * Campaign event of type CAMPAIGN_CHANGED, where a null campaign gives a null campaignId.
 */
package com.bellenor.controller.events.fundraising.campaign

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.pojo.campaign.Campaign

class CampaignChangedEvent(campaign: Campaign?) : BaseCampaignEvent(Event.EventType.CAMPAIGN_CHANGED, campaign)
