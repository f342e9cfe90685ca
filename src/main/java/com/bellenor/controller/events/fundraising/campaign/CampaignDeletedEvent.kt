/*
 * Campaign event of type CAMPAIGN_DELETED with only the id and an isBySelf flag.
 */
package com.bellenor.controller.events.fundraising.campaign

import com.bellenor.sdk.domain.eventbus.Event

class CampaignDeletedEvent(campaignId: String, val isBySelf: Boolean) : BaseCampaignEvent(Event.EventType.CAMPAIGN_DELETED, campaignId)
