/*
 * Campaign event carrying the newly created Campaign object itself.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.fundraising.Campaign

class CampaignCreatedEvent(val campaign: Campaign) : CampaignEvent()
