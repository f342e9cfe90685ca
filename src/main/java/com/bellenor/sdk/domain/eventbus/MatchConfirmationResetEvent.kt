package com.bellenor.sdk.domain.eventbus

/** Confirmed Stats Have Been Reset By The Bellenor Admin */
class MatchConfirmationResetEvent(val bellenorId: String) : BellenorEvent()
