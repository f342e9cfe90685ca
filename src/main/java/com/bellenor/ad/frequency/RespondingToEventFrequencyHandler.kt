/*
 * Imposes no frequency cap: every request may show an ad, and displays are never recorded.
 */
package com.bellenor.ad.frequency

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.ad.AdUnit

@StabilityInferred(parameters = 1)
class RespondingToEventFrequencyHandler : FrequencyHandler {
    override val adUnit = AdUnit.RESPONDING_TO_EVENT
    override suspend fun canDisplayAd(): Boolean = true
    override suspend fun recordAdDisplayed() {
    }
}
