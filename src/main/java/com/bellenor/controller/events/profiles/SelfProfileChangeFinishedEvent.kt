/*
 * Bus event of type SELF_PROFILE_CHANGE_FINISHED with no payload, signalling only that it
 * occurred.
 */
package com.bellenor.controller.events.profiles

import com.bellenor.sdk.domain.eventbus.Event

public class SelfProfileChangeFinishedEvent : Event(Event.EventType.SELF_PROFILE_CHANGE_FINISHED)
