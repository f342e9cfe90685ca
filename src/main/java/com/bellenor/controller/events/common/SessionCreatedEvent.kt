/*
 * Session lifecycle event of type SESSION_CREATED that carries a SessionSetupMethod for listeners.
 */
package com.bellenor.controller.events.common

import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.session.SessionSetupMethod

class SessionCreatedEvent(val setupMethod: SessionSetupMethod) : SessionLifecycleEvent(Event.EventType.SESSION_CREATED)
