/*
 * Campaign event of type CAMPAIGN_CREATED built from a non-null Campaign, so campaignId comes from
 * its id.
 */
package com.bellenor.controller.events.fundraising.campaign

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.pojo.campaign.Campaign

class CampaignCreatedEvent(campaign: Campaign) : BaseCampaignEvent(Event.EventType.CAMPAIGN_CREATED, campaign)
