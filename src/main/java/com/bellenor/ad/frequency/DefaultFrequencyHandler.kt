/*
 * Decides whether an ad unit may show by parsing a variant string into a FrequencyCap. For a
 * times-per-hours cap, it counts the stored displays of the unit within a rolling window that ends
 * now. recordAdDisplayed adds to that same store, keyed by adUnit.name.
 */
package com.bellenor.ad.frequency

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.ad.AdUnit
import com.bellenor.ad.FrequencyCap
import com.bellenor.ad.gamLogger
import com.bellenor.sdk.domain.usecase.ad.QueryAdDisplayTimeUseCase
import com.bellenor.sdk.domain.usecase.ad.RecordAdDisplayedUseCase
import kotlinx.datetime.Clock

@StabilityInferred(parameters = 0)
class DefaultFrequencyHandler(
    override val adUnit: AdUnit,
    private val variantProvider: suspend () -> String?,
    private val timeProvider: () -> Long = { Clock.System.now().toEpochMilliseconds() }
) : FrequencyHandler {
    private suspend fun getDisplayTimesWithinTheHour(hours: Int): Int {
        // Example: with hours = 2 and now = 10,000,000 ms, the cutoff is 2,800,000 ms. The product
        // is computed in Int before it is subtracted from the Long.
        val millisNumberHoursBefore = timeProvider.invoke() - hours * 3600 * 1000
        return QueryAdDisplayTimeUseCase(adUnit.name, millisNumberHoursBefore).invoke()
    }

    private suspend fun isNotExceedTheLimit(cap: FrequencyCap.TimesPerHours): Boolean {
        val displayedTimes = getDisplayTimesWithinTheHour(cap.hours)
        gamLogger.logi("${adUnit.name} has displayed $displayedTimes times in ${cap.hours} hours")
        // The comparison is strict: with times = 3, a unit already shown 3 times in the window is
        // refused.
        return displayedTimes < cap.times
    }

    override suspend fun canDisplayAd(): Boolean {
        val variant = variantProvider()
        val cap = FrequencyCap.parse(variant)
        gamLogger.logi("${adUnit.name} frequency cap: $cap")
        return when (cap) {
            is FrequencyCap.Disabled -> false
            is FrequencyCap.NoLimit -> true
            is FrequencyCap.TimesPerHours -> {
                isNotExceedTheLimit(cap)
            }
        }
    }

    override suspend fun recordAdDisplayed(): Unit =
        RecordAdDisplayedUseCase(adUnit.name).invoke()
}
