package com.bellenor.controller.events.profiles

import com.bellenor.controller.events.Event

/**
 * Carries no data beyond its CONTACT_POINTS_CHANGED type.
 */
public class ContactPointsChangedEvent : Event(Event.EventType.CONTACT_POINTS_CHANGED)
