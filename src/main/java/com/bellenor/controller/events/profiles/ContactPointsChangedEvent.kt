/*
 * Bus event of type CONTACT_POINTS_CHANGED with no payload, so subscribers learn only that it
 * fired.
 */
package com.bellenor.controller.events.profiles

import com.bellenor.sdk.domain.eventbus.Event

public class ContactPointsChangedEvent : Event(Event.EventType.CONTACT_POINTS_CHANGED)
