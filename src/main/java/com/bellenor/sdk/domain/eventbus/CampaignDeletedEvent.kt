/*
 * Campaign event carrying only the deleted campaign's id and isBySelf flag.
 */
package com.bellenor.sdk.domain.eventbus

class CampaignDeletedEvent(
    val campaignId: String,
    val isBySelf: Boolean
) : CampaignEvent()
