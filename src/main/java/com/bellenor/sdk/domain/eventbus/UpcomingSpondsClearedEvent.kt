package com.bellenor.sdk.domain.eventbus

/**
 * A separate class from SpondsClearedEvent. bellenorIds defaults to an empty set.
 */
class UpcomingSpondsClearedEvent(val bellenorIds: Set<String> = emptySet()) : BellenorEvent()
