package com.bellenor.sdk.domain.eventbus

/**
 * Posted under the Bellenor category with SYSTEM origin, like other BellenorEvents.
 */
class BellenorWithoutHostEvent(
    val bellenorId: String
) : BellenorEvent()
