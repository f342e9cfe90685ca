/*
 * Campaign event of type CAMPAIGN_MADE_SALE with only an id, so campaign stays null.
 */
package com.bellenor.controller.events.fundraising.campaign

import com.bellenor.sdk.domain.eventbus.Event

class CampaignMadeSaleEvent(campaignId: String) : BaseCampaignEvent(Event.EventType.CAMPAIGN_MADE_SALE, campaignId)
