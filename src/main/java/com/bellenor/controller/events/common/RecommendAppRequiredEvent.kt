/*
 * Event of type RECOMMEND_APP_REQUIRED with no payload beyond its type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class RecommendAppRequiredEvent : Event(Event.EventType.RECOMMEND_APP_REQUIRED)
