/*
 * Wraps the User Messaging Platform consent flow in a process-wide singleton. gatherConsent first
 * refreshes the consent information, then shows the consent form only if the SDK requires one, and
 * reports the outcome to one listener either way. canRequestAds and isPrivacyOptionsRequired read
 * the same ConsentInformation, so they reflect whatever state the last update stored.
 */
package com.bellenor.ad

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

@StabilityInferred(parameters = 0)
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Helper variable to determine if the privacy options form is required.
     */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // The debug geography and test device id are applied to the request together; UMP honours
        // debug settings only on a registered test device.
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .addTestDeviceHashedId(TEST_DEVICE_HASHED_ID)
            .build()

        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs only after a successful info update; the error is null when no form was
                // needed or the form closed cleanly.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { loadAndShowError ->
                    // Consent has been gathered.
                    onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)
                }
            },
            { requestConsentError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            }
        )
    }

    /**
     * Helper method to call the UMP SDK method to show the privacy options form.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    /**
     * A fun interface, so callers can pass a lambda; it gets null on success and otherwise the
     * FormError from whichever step failed.
     */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    companion object {
        private const val TEST_DEVICE_HASHED_ID = "DDFF8CA71CC92BCDCF694870150EB14E"

        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second check stops two threads from both creating one. The context passed on later
         * calls is ignored.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
