// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), which no
// registry here serves. Consent is a service that is not rebuilt: the consent information updates at once, no
// form is required or shown, and ads may not be requested, as no consent was given.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    private val consentInformation = object : ConsentInformation {
        override val privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED

        // Always false, even though no consent form is required here; the library answers true
        // once consent is obtained or not required.
        override fun canRequestAds() = false

        // Calls onSuccess at once on the caller's thread and never onFailure; the library asks its
        // server for the consent status and answers later.
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) = onSuccess.onConsentInfoUpdateSuccess()
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No form is required, so none is shown and the listener hears no error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(FormError(FormError.ErrorCode.INTERNAL_ERROR, "No privacy options form in this build"))
}

interface ConsentInformation {
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
    fun canRequestAds(): Boolean
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    enum class PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String) {
    object ErrorCode {
        const val INTERNAL_ERROR = 1
    }
}

class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var debugGeography = 0
        private val testDeviceHashedIds = ArrayList<String>()
        fun setDebugGeography(geography: Int) = apply { debugGeography = geography }
        fun addTestDeviceHashedId(id: String) = apply { testDeviceHashedIds.add(id) }
        fun build() = ConsentDebugSettings(debugGeography, testDeviceHashedIds.toList())
    }
}

class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {
    class Builder {
        private var debugSettings: ConsentDebugSettings? = null
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debugSettings = settings }
        fun build() = ConsentRequestParameters(debugSettings)
    }
}
