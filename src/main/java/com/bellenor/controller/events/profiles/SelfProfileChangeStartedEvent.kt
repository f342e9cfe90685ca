/*
 * Bus event of type SELF_PROFILE_CHANGE_STARTED with no payload, signalling only that it occurred.
 */
package com.bellenor.controller.events.profiles

import com.bellenor.sdk.domain.eventbus.Event

public class SelfProfileChangeStartedEvent : Event(Event.EventType.SELF_PROFILE_CHANGE_STARTED)
