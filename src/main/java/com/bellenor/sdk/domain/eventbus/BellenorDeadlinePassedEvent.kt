package com.bellenor.sdk.domain.eventbus

/**
 * BellenorEvent is sealed, so this subclass must stay in this package.
 */
class BellenorDeadlinePassedEvent(
    val bellenorId: String
) : BellenorEvent()
