/*
 * Data-free system-origin Settings event signalling that the country changed.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent

class CountryChangedEvent : EventBusEvent(Origin.SYSTEM, EventCategories.Settings)
