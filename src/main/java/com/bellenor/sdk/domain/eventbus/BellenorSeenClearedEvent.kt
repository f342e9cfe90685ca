package com.bellenor.sdk.domain.eventbus

/**
 * Carries only bellenorId. SYSTEM origin and Bellenor category come from BellenorEvent.
 */
class BellenorSeenClearedEvent(
    val bellenorId: String
) : BellenorEvent()
