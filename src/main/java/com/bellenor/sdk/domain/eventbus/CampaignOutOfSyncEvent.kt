/*
 * Campaign event naming an out-of-sync campaign by its id alone.
 */
package com.bellenor.sdk.domain.eventbus

class CampaignOutOfSyncEvent(val campaignId: String) : CampaignEvent()
