/*
 * Maps each AdUnit to the handler that enforces its frequency rules, creating a new handler on
 * every call. The variant lambdas therefore read the current feature toggles each time
 * canDisplayAd runs.
 */
package com.bellenor.ad.frequency

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.ad.AdUnit
import com.bellenor.model.persist.OnlyForTestPreferences
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles

/**
 * Factory for creating AdUnit handler instances
 */
@StabilityInferred(parameters = 1)
object FrequencyHandlerFactory {
    fun createHandler(adUnit: AdUnit): FrequencyHandler {
        return when (adUnit) {
            AdUnit.SPLASH_SCREEN -> {
                // The test-only preferences are read at handler creation and let the splash
                // handler skip its first-install and per-day restrictions.
                SplashFrequencyHandler(
                    testConfig = SplashFrequencyHandler.TestConfig(
                        skipFirstInstallRestriction = OnlyForTestPreferences.skipSplashDoNotDisplayWhileFirstInstall,
                        skipOneTimePerDayRestriction = OnlyForTestPreferences.skipSplashOnTimePerDay
                    )
                )
            }

            AdUnit.RESPONDING_TO_EVENT -> {
                RespondingToEventFrequencyHandler()
            }

            AdUnit.VIDEO_BUMPER -> DefaultFrequencyHandler(adUnit = adUnit, variantProvider = {
                FeatureToggles.adFrequencyCappingVideoBumperVariant?.name
            })

            AdUnit.NO_COMMENTS_YET -> DefaultFrequencyHandler(adUnit = adUnit, variantProvider = {
                FeatureToggles.adFrequencyCappingCommentsVariant?.name
            })

            // Both sponsored units share one variant toggle but keep separate display counts,
            // because each handler is keyed by its own adUnit.
            AdUnit.SPONSORED_MESSAGES,
            AdUnit.SPONSORED_NOTIFICATIONS -> DefaultFrequencyHandler(adUnit = adUnit, variantProvider = {
                FeatureToggles.adFrequencyCappingMessagesVariant?.name
            })
        }
    }
}
