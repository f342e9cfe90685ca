/*
 * Campaign event carrying the stopped Campaign object itself, not an id.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.fundraising.Campaign

class CampaignStoppedEvent(val campaign: Campaign) : CampaignEvent()
