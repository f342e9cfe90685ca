/*
 * Event of type SERVER_OFFLINE with no payload beyond its type.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event

class ServerOfflineEvent : Event(Event.EventType.SERVER_OFFLINE)
