/*
 * Saves the user's chosen country to their profile from the settings screens. A country click runs
 * the update use case behind a progress indicator. On success it refreshes ToggleClient, shows a
 * checkmark toast, and then either opens MainActivity or finishes, depending on a flag that only
 * the three-argument createIntent sets. A failure shows an error toast.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.bellenor.sdk.domain.usecase.profile.UpdateMyCountryUseCase
import com.bellenor.controller.feature.ToggleClient
import com.bellenor.view.helper.ToastHelper

class SettingsSelectCountryActivity : SelectCountryActivity() {

    override fun onCountryClick(country: Country) {
        withSimpleProgress(UpdateMyCountryUseCase(country.alphaCode)).onSuccess {
            ToggleClient.refresh()
            ToastHelper.toastCheckmark()
            // The flag defaults to false, so an intent built by the two-argument createIntent just
            // finishes after saving.
            if (intent.getBooleanExtra(EXTRA_POP_TO_HOME, false)) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                finish()
            }
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    companion object {
        private const val EXTRA_POP_TO_HOME = "pop_to_home_activity"

        fun createIntent(context: Context?, selectedCountryAlpha2Code: String?): Intent {
            return Intent(context, SettingsSelectCountryActivity::class.java).apply {
                putExtra("country_selected_alpha_code", selectedCountryAlpha2Code)
            }
        }

        @JvmStatic
        fun createIntent(context: Context?, selectedCountryAlpha2Code: String?, popToHome: Boolean): Intent {
            // Delegates to the two-argument factory, so both intents carry the selected country
            // extra.
            return createIntent(context, selectedCountryAlpha2Code).apply {
                putExtra(EXTRA_POP_TO_HOME, popToHome)
            }
        }
    }
}
