/*
 * Event of type GROUP_SIGNUP_REQUESTS_CHANGED, built from its type alone with no group gid.
 */
package com.bellenor.controller.events.groups

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.GroupEvent

class GroupSignupRequestsChangedEvent : GroupEvent(Event.EventType.GROUP_SIGNUP_REQUESTS_CHANGED)
