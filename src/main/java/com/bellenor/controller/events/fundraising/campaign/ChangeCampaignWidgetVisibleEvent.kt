/*
 * Plain event of type CHANGE_CAMPAIGN_WIDGET_VISIBLE naming a campaignId, outside the
 * BaseCampaignEvent hierarchy.
 */
package com.bellenor.controller.events.fundraising.campaign

import com.bellenor.sdk.domain.eventbus.Event

class ChangeCampaignWidgetVisibleEvent(val campaignId: String) : Event(Event.EventType.CHANGE_CAMPAIGN_WIDGET_VISIBLE)
