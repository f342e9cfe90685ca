/*
 * Base for campaign events that holds a campaign id and, optionally, the Campaign itself, both
 * exposed as Java fields.
 */
package com.bellenor.controller.events.fundraising.campaign

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.model.pojo.campaign.Campaign
import kotlin.jvm.JvmField

open class BaseCampaignEvent : Event {
  @JvmField val campaignId: String?
  @JvmField var campaign: Campaign? = null

  /**
   * Takes the id from the campaign, so a null campaign leaves both fields null.
   */
  protected constructor(type: Event.EventType, campaign: Campaign?) : super(type) {
    this.campaignId = campaign?.id
    this.campaign = campaign
  }

  /**
   * Only the id is set here, so campaign stays null unless assigned later.
   */
  protected constructor(type: Event.EventType, campaignId: String?) : super(type) {
    this.campaignId = campaignId
  }
}
