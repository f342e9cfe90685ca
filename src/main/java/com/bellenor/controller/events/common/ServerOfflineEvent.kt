package com.bellenor.controller.events.common

import com.bellenor.controller.events.Event

/**
 * Has no payload and only its type distinguishes it from ServerOnlineEvent.
 */
class ServerOfflineEvent : Event(Event.EventType.SERVER_OFFLINE)
