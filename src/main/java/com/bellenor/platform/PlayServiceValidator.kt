package com.bellenor.platform

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.bellenor.Runtime
import com.bellenor.utils.Logger

/**
 * Validates Google Play Service availability
 */
internal object PlayServiceValidator {

    /**
     * Check the device to make sure it has the Google Play Services APK. If it
     * doesn't, display a dialog that allows users to download the APK from the
     * Google Play Store or enable it in the device's system settings.
     * Returns null when the error dialog was shown.
     */
    fun checkPlayServices(context: Activity, requestCode: Int): Boolean? {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(context)
        // Three outcomes: true when available, null when a resolution dialog was shown, false
        // otherwise.
        if (result != ConnectionResult.SUCCESS) {
            // Test mode never shows a dialog; it logs and returns false like an unresolvable
            // error.
            if (!Runtime.isInTestMode() && googleAPI.isUserResolvableError(result)) {
                val errorDialog = googleAPI.getErrorDialog(context, result, requestCode)
                // If no dialog is produced, a resolvable error still ends as false.
                if (errorDialog != null) {
                    errorDialog.show()
                    return null
                }
            } else {
                Logger.logw("PlayServiceValidator", "This device is not supported GoogleApiAvailability.")
            }
            return false
        }
        return true
    }

    /**
     * No dialog or logging here, just whether Play Services reports SUCCESS.
     */
    fun isPlayServicesAvailable(context: Context): Boolean =
            GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

}
