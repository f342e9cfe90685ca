/*
 * Exposes named feature flags as Boolean properties whose reads and writes go to
 * FeatureToggleManager on every access, through one of three delegate kinds chosen per flag. The
 * delegate kind decides how the stored value is read: enabled and onOff map a named variant to a
 * Boolean, while toggle uses the manager's plain enabled flag. No flag passes a default, so each
 * one falls back to false when the manager has nothing stored.
 */
package com.bellenor.sdk.domain.featuretoggle

import com.bellenor.sdk.domain.featuretoggle.toggles.EnabledToggle
import com.bellenor.sdk.domain.featuretoggle.toggles.OnOffToggle
import com.bellenor.sdk.domain.featuretoggle.toggles.SimpleToggle

internal object FeatureToggles {

    /**
     * A compile-time constant outside the manager, so no stored toggle or assignment can change it
     * at run time.
     */
    const val clubPaymentSheetEnabled = false

    var isPaymentSheetEnabled: Boolean by enabled("PaymentSheet")

    var isVideoBumperEnabled: Boolean by toggle("BpVideoBumperGAM")

    var isBrandPartnerAdsEnabled: Boolean by toggle("BrandPartnershipGAM")

    var isMandatoryEmailEnabled: Boolean by toggle("MandatoryEmail")

    var isRatingPromptShareMatchResultEnabled: Boolean by onOff("RatingPromptShareMatchResult")

    var isRatingPromptSavedLineUpEnabled: Boolean by onOff("RatingPromptSavedLineUp")

    var isRatingPromptAcceptedTaskEnabled: Boolean by onOff("RatingPromptAcceptedTask")

    var isRatingPromptCreated3EventsEnabled: Boolean by onOff("RatingPromptCreated3Events")

    var isRatingPromptCreated3PostsOrPollsEnabled: Boolean by onOff("RatingPromptCreated3PostsOrPolls")

    var isGroupActivationEnabled: Boolean by onOff("GroupActivation")

    var isMatchConfirmationEnabled: Boolean by onOff("MatchConfirmation")

    var isDiscoverExploreEnabled: Boolean by enabled("DiscoverExploration")

    var isGroupCreationProgressBarEnabled: Boolean by onOff("GroupCreationProgressBar")

    /**
     * Computed on each read, so it always reflects the manager's current readiness.
     */
    val isReady: Boolean
        get() = FeatureToggleManager.isReady()

    private fun enabled(name: String, defaultValue: Boolean = false) =
        EnabledToggle(name, defaultValue)

    private fun onOff(name: String, defaultValue: Boolean = false) =
        OnOffToggle(name, defaultValue)

    private fun toggle(name: String, defaultValue: Boolean = false) =
        SimpleToggle(name, defaultValue)

}
