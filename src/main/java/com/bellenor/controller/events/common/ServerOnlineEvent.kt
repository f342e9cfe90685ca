/*
 * Event of type SERVER_ONLINE with no payload beyond its type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class ServerOnlineEvent : Event(Event.EventType.SERVER_ONLINE)
