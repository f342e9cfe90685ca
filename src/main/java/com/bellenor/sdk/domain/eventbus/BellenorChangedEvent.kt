package com.bellenor.sdk.domain.eventbus

/** A Bellenor's Data Have Changed */
class BellenorChangedEvent(val bellenorId: String) : BellenorEvent()
