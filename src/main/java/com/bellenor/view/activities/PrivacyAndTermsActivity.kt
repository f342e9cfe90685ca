/*
 * Shows links to the terms, privacy and licenses screens, plus two consent controls. The tracking
 * switch writes its preference at once and passes consent to the Facebook initializer and to
 * analytics. The personalised-ads switch instead runs a use case behind a progress indicator.
 * After that use case ends, the switch is re-read from the stored profile.
 */
package com.bellenor.view.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bellenor.app.FacebookInitializer
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.profile.ToggleTargetedAdsUseCase
import com.bellenor.feature.FeatureToggle
import com.bellenor.model.Self
import com.bellenor.model.persist.ProfilePrivacyPreferences
import com.bellenor.model.persist.SingularTrackingPreferences
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPrivacyAndTermsBinding
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper

class PrivacyAndTermsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityPrivacyAndTermsBinding

    /**
     * allowTargeted is the switch's new checked state, and the use case is given its negation.
     * Analytics changes only on success. Both branches re-sync the switch from the profile, so
     * after a failure the switch returns to its stored value.
     */
    private fun disableTargetedAds(allowTargeted: Boolean) {
        withSimpleProgress(ToggleTargetedAdsUseCase(!allowTargeted))
            .onSuccess {
                BellenorAnalytics.getInstance().togglePersonalisedAds(allowTargeted)
                updateAdSwitch()
            }
            .onFailure { error ->
                ToastHelper.toastError(error)
                updateAdSwitch()
            }
    }

    private fun updateAdSwitch() {
        // The profile, not the last click, decides the switch state: it is checked when targeted
        // ads are not disabled.
        binding.adSwitch.isChecked = !Me.myProfile.isTargetedAdsDisabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyAndTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)

        binding.terms.setOnClickListener { IntentHelper.showTermsOfUse(this) }
        binding.privacy.setOnClickListener { IntentHelper.showPrivacy(this) }
        binding.licenses.setOnClickListener { startActivity(Intent(this, LicensesActivity::class.java)) }
        // The row is shown for users aged 18 or older. It is also shown whenever tracking is
        // already allowed, so a younger user who has it on can still turn it off.
        binding.trackingLayout.isVisible = Me.age >= 18 || SingularTrackingPreferences.isAllowTracking
        binding.tracking.run {
            // The initial value is set before the listener is attached, so loading the screen
            // sends no consent calls.
            isChecked = SingularTrackingPreferences.isAllowTracking
            setOnCheckedChangeListener { _, checked ->
                SingularTrackingPreferences.isAllowTracking = checked
                FacebookInitializer.consent(checked)
                BellenorAnalytics.getInstance().run {
                    toggleTracking(checked)
                    if (checked) {
                        resumeSingular()
                    } else {
                        stopSingular()
                    }
                }
            }
        }
        binding.advertisingLayout.isGone = !FeatureToggle.isPersonalisedAdsEnabled()
        updateAdSwitch()
        // A click listener is used, not a checked-change listener, so setting isChecked inside
        // updateAdSwitch does not run the use case again. When the click fires, isChecked already
        // holds the new state.
        binding.adSwitch.setOnClickListener {
            disableTargetedAds(binding.adSwitch.isChecked)
        }

        TextHelper.setHighlightText(binding.adNote, R.string.personalised_ads_note) {
            IntentHelper.showPrivacy(this)
        }
    }

}
