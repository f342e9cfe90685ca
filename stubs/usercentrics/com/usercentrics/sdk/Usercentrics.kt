// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics-ui), which no registry here serves.
// Consent is a service that is not rebuilt: no ruleset is fetched and no banner is shown; the SDK is ready at once,
// knows of no service and no consent, and every banner layer answers that no consent was given.
package com.usercentrics.sdk

import android.content.Context
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import kotlinx.serialization.Serializable

data class UsercentricsOptions(
    val defaultLanguage: String? = null,
    val loggerLevel: UsercentricsLoggerLevel = UsercentricsLoggerLevel.NONE,
    val ruleSetId: String? = null,
    val consentMediation: Boolean = false,
)

object Usercentrics {
    private var options: UsercentricsOptions? = null

    val instance = UsercentricsSDK()

    fun initialize(context: Context, options: UsercentricsOptions) {
        this.options = options
    }

    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        if (options == null) onFailure(UsercentricsError("Usercentrics is not initialized")) else onSuccess(instance.status())
    }
}

class UsercentricsSDK internal constructor() {
    internal fun status() = UsercentricsReadyStatus(shouldCollectConsent = false, consents = emptyList())

    fun getCMPData() = UsercentricsCMPData(activeVariant = null)

    fun clearUserSession(onSuccess: (UsercentricsReadyStatus) -> Unit, onError: (UsercentricsError) -> Unit) =
        onSuccess(status())
}

class UsercentricsBanner(context: Context) {
    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) =
        callback(UsercentricsConsentUserResponse(consents = emptyList()))

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) =
        callback(UsercentricsConsentUserResponse(consents = emptyList()))
}

class UsercentricsError(message: String) : Exception(message)

data class UsercentricsCMPData(val activeVariant: String?)

@Serializable
data class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>,
    val geolocationRuleset: GeolocationRuleset? = null,
)

@Serializable
data class GeolocationRuleset(val bannerRequiredAtLocation: Boolean)

@Serializable
data class UsercentricsServiceConsent(val templateId: String, val status: Boolean)

data class UsercentricsConsentUserResponse(val consents: List<UsercentricsServiceConsent>)
