/*
 * Event naming, by id, the campaign that made a sale.
 */
package com.bellenor.sdk.domain.eventbus

class CampaignMadeSaleEvent(val campaignId: String) : CampaignEvent()
