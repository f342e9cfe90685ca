/*
 * Signals a changed bellenor. @JvmOverloads lets Java callers omit isMatchConfirmationReset, which
 * then defaults to false.
 */
package com.bellenor.controller.events.sponds

import com.bellenor.sdk.domain.eventbus.Event

class BellenorChangedEvent @JvmOverloads constructor(
        bellenorGid: String?,
        val isMatchConfirmationReset: Boolean = false) : BaseSingleBellenorEvent(Event.EventType.BELLENOR_CHANGED, bellenorGid)
