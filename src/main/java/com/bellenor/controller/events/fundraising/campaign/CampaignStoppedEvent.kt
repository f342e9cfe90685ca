/*
 * Campaign event of type CAMPAIGN_STOPPED built from a non-null Campaign, so campaignId comes from
 * its id.
 */
package com.bellenor.controller.events.fundraising.campaign

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.pojo.campaign.Campaign

class CampaignStoppedEvent(campaign: Campaign) : BaseCampaignEvent(Event.EventType.CAMPAIGN_STOPPED, campaign)
