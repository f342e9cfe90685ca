package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.domain.model.bellenor.EventRespondSource

/**
 * Failure of one response for a bellenor, tagged with its source.
 */
class BellenorRespondErrorEvent(
    val source: EventRespondSource,
    val bellenorId: String,
    val error: Throwable
) : BellenorEvent()
