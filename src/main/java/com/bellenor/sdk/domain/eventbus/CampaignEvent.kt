/*
 * Sealed base giving every campaign event system origin and Campaign category.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

sealed class CampaignEvent : EventBusEvent(Origin.SYSTEM, EventCategories.Campaign)
