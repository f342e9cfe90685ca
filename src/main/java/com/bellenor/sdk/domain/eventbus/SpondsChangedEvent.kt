package com.bellenor.sdk.domain.eventbus

/**
 * bellenorIds defaults to an empty set and is never null, so iteration needs no null check.
 */
class SpondsChangedEvent(val bellenorIds: Set<String> = emptySet()) : BellenorEvent()
