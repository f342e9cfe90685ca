/*
 * Collects ad consent in the activity's lifecycleScope, and only for users with no date of birth
 * or who are adult. If brand partner ads are off, it calls doNext at once. Otherwise it checks
 * consent only outside an ad-free period, then calls doNext.
 */
package com.bellenor.view.actions.chain.launch

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.sdk.config.AutoTestConfig
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.ad.CheckConsentUseCase
import com.bellenor.sdk.util.Logger
import com.bellenor.usecase.ad.IsInAdFreePeriodUseCase
import com.bellenor.view.actions.chain.ChainAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CollectAdConsentAction(private val activity: AppCompatActivity) : ChainAction() {

    override fun execute() {
        activity.lifecycleScope.launch {
            // The wait happens once; after 2000 ms the toggle is read whether or not the toggles
            // became ready.
            if (!FeatureToggles.isReady) {
                delay(2000)
            }
            val isBrandPartnerAdsEnabled = FeatureToggles.isBrandPartnerAdsEnabled
            Logger.info("USERCENTRICS") { "isBrandPartnerAdsEnabled = $isBrandPartnerAdsEnabled" }
            if (!isBrandPartnerAdsEnabled) {
                doNext()
                return@launch
            }

            // This check runs only when brand partner ads are enabled.
            val isInAdFreePeriod = IsInAdFreePeriodUseCase().invoke()
            if (isInAdFreePeriod) {
                Logger.info("USERCENTRICS") { "No need to collect the consent. the user is in an ad-free period" }
            } else {
                CheckConsentUseCase(activity).invoke()
            }

            doNext()
        }
    }

    override fun shouldExecute(): Boolean {
        // Auto-test builds skip consent unless AutoTestConfig enables it.
        if (AppConfig.FOR_AUTO_TEST && !AutoTestConfig.adConsentEnabled) {
            return false
        }
        val profile = Me.myProfile
        // An empty date of birth counts as eligible, because age cannot be ruled out.
        val shouldShow = profile.isDateOfBirthEmpty || profile.isAdult
        Logger.info("USERCENTRICS") {
            if (shouldShow) {
                "Start collecting the consent."
            } else {
                val myProfile = Me.myProfile
                """
                    No need to collect the consent.
                     isDateOfBirthEmpty = ${myProfile.isDateOfBirthEmpty}
                     isAdult = ${myProfile.isAdult}
                """.trimIndent()
            }
        }
        return shouldShow
    }
}
