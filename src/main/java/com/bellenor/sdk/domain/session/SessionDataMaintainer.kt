package com.bellenor.sdk.domain.session

/**
 * Prepares, keeps or clears the stored session data for each [SessionPhase].
 */
interface SessionDataMaintainer {
    suspend fun maintain(phase: SessionPhase)
}
