package com.bellenor.ad.frequency

import com.bellenor.ad.AdUnit

/**
 * Frequency capping handler for an ad unit
 */
interface FrequencyHandler {
    val adUnit: AdUnit
    suspend fun canDisplayAd(): Boolean
    /**
     * Each call adds a display that later canDisplayAd checks may count.
     */
    suspend fun recordAdDisplayed()
}
