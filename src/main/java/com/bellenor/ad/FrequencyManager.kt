/*
 * Routes each ad unit's frequency checks to a handler that FrequencyHandlerFactory builds fresh on
 * every call, so no handler object is kept between calls.
 */
package com.bellenor.ad

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.ad.frequency.FrequencyHandlerFactory
import com.bellenor.ad.frequency.SplashFrequencyHandler

/**
 * Frequency manager for ad display
 */
@StabilityInferred(parameters = 1)
object FrequencyManager {
    /**
     * The answer depends only on the handler the factory picks for this unit.
     */
    suspend fun canDisplayAd(adUnit: AdUnit): Boolean {
        val handler = FrequencyHandlerFactory.createHandler(adUnit)
        return handler.canDisplayAd()
    }

    suspend fun recordAdDisplayed(adUnit: AdUnit) {
        gamLogger.logi("record the ${adUnit.name} has been displayed")
        val handler = FrequencyHandlerFactory.createHandler(adUnit)
        handler.recordAdDisplayed()
    }

    suspend fun recordFirstLaunchTime() {
        // The safe cast makes this do nothing if the factory returns some other handler type for
        // the splash unit.
        val handler = FrequencyHandlerFactory.createHandler(AdUnit.SPLASH_SCREEN)
        (handler as? SplashFrequencyHandler)?.recordFirstLaunchTime()
    }
}
