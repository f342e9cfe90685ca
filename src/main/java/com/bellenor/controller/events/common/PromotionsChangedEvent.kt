/*
 * Event carrying no data beyond its PROMOTIONS_CHANGED type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class PromotionsChangedEvent : Event(Event.EventType.PROMOTIONS_CHANGED)
