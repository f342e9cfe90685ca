package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.session.SessionSetupMethod
import com.bellenor.sdk.util.eventbus.EventBusEvent

/**
 * Session Has Been Created
 *
 * @param setupMethod How Session Was Created
 */
class SessionCreatedEvent(val setupMethod: SessionSetupMethod) : EventBusEvent(EventBusEvent.Origin.SYSTEM, EventCategories.Session)
