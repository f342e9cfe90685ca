/*
 * Saves the chosen time zone to the user's profile from the settings screens. A click runs the
 * update use case with progress, then shows a checkmark toast and finishes on success, or shows an
 * error toast on failure.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.bellenor.sdk.domain.usecase.profile.UpdateMyTimezoneUseCase
import com.bellenor.view.helper.ToastHelper

class SettingsSelectTimeZoneActivity : SelectTimeZoneActivity() {

    override fun onTimeZoneClick(timeZoneId: String) {
        withSimpleProgress(UpdateMyTimezoneUseCase(timeZoneId)).onSuccess {
            ToastHelper.toastCheckmark()
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    override fun onTimezoneChanged() {
        // NOOP
    }

    companion object {
        fun createIntent(context: Context?, selectedTimezone: String?): Intent {
            return Intent(context, SettingsSelectTimeZoneActivity::class.java).apply {
                // The extra is added only for a non-null zone, so a missing selection leaves the
                // key absent rather than present with a null value.
                if (selectedTimezone != null) {
                    putExtra("selected_timezone_id", selectedTimezone)
                }
            }
        }
    }
}
