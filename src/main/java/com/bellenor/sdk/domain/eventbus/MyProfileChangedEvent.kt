package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

/** One Or More Attributes Of The Logged-in Profile Have Changed */
class MyProfileChangedEvent(val isBasicChanged: Boolean, val isAdvancedChanged: Boolean) : EventBusEvent(EventBusEvent.Origin.SYSTEM,
  arrayOf(EventCategories.Profile, EventCategories.Settings))
