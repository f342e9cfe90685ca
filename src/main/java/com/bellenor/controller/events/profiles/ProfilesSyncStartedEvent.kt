/*
 * Bus event of type PROFILES_SYNC_STARTED with no payload, signalling only that it occurred.
 */
package com.bellenor.controller.events.profiles

import com.bellenor.sdk.domain.eventbus.Event

public class ProfilesSyncStartedEvent : Event(Event.EventType.PROFILES_SYNC_STARTED)
