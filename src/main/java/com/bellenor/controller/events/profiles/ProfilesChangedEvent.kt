/*
 * Bus event of type PROFILES_CHANGED with no payload, signalling only that it occurred.
 */
package com.bellenor.controller.events.profiles

import com.bellenor.sdk.domain.eventbus.Event

public class ProfilesChangedEvent : Event(Event.EventType.PROFILES_CHANGED)
