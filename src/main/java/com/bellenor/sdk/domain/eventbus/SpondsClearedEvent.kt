package com.bellenor.sdk.domain.eventbus

/**
 * Same shape as SpondsChangedEvent. bellenorIds is empty when none is passed.
 */
class SpondsClearedEvent(val bellenorIds: Set<String> = emptySet()) : BellenorEvent()
