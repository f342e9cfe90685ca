/*
 * Campaign event carrying the changed Campaign object itself, not an id.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.fundraising.Campaign

class CampaignChangedEvent(val campaign: Campaign) : CampaignEvent()
