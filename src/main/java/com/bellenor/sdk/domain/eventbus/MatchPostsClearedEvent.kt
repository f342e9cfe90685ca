package com.bellenor.sdk.domain.eventbus

/** Sent When A Match's Posts Have Been Removed */
class MatchPostsClearedEvent(val bellenorId: String, postIds: Set<String>) : PostsClearedEvent(postIds)
