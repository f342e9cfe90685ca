/*
 * Event of type SELF_PRIVACY_CHANGED with no payload beyond its type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class SelfPrivacyChangedEvent : Event(Event.EventType.SELF_PRIVACY_CHANGED)
