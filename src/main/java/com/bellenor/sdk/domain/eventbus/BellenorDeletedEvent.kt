package com.bellenor.sdk.domain.eventbus

/**
 * Exhaustive when-expressions over BellenorEvent must also handle this subclass.
 */
class BellenorDeletedEvent(
    val bellenorId: String,
    val isByMe: Boolean
) : BellenorEvent()
