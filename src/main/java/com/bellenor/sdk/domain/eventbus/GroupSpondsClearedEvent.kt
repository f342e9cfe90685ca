package com.bellenor.sdk.domain.eventbus

/** Sent When A Group's Sponds Have Been Cleared */
class GroupSpondsClearedEvent(val groupId: String) : BellenorEvent()
