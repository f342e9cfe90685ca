/*
 * Carries a bellenor's isSeen flag, and the gid may be null.
 */
package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event

class BellenorSeenEvent(bellenorGid: String?, val isSeen: Boolean) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_SEEN, bellenorGid)
