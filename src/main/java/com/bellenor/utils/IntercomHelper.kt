/*
 * Wraps the Intercom support SDK behind one object: init picks the production or test credentials,
 * the log methods send named events, and login or openHelpCenter identify the current profile
 * before use. Every SDK call goes through the replaceable client, so assigning another Client
 * changes all traffic at once. Login state is kept in IntercomPreferences as the profile id and
 * the server time of the last success. needToLogin reads that state, and updateLoginStatus writes
 * or clears it. When isDisabled is true, the log methods and logout return early and needToLogin
 * reports false.
 */
package com.bellenor.utils

import android.app.Application
import com.bellenor.Runtime
import com.bellenor.app.AppConfig
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.persist.Preferences
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.profile.GetMyProfileHashUseCase
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

object IntercomHelper {

    private val logger = Logger("Intercom")

    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, the age after which a stored login is redone.
     */
    private const val LOGIN_TIME_INTERVAL = 3 * 24 * 60 * 60 * 1000L // 3 days

    /**
     * All SDK calls below go through this property, so assigning it before use changes where they
     * go.
     */
    var client: Client = Client.Default()

    @JvmStatic
    fun init(application: Application) {
        // Only one of the two credential pairs is ever passed to the SDK, chosen by the build
        // flag.
        if (AppConfig.PRODUCTION) {
            Intercom.initialize(
                application,
                "android_sdk-PRODUCTION_API_KEY_PLACEHOLDER",
                "PRODUCTION_APP_ID_PLACEHOLDER"
            )
        } else {
            Intercom.initialize(
                application,
                "android_sdk-TEST_API_KEY_PLACEHOLDER",
                "TEST_APP_ID_PLACEHOLDER"
            )
        }
    }

    @JvmStatic
    fun logAddedPayoutAccount() {
        if (isDisabled) {
            return
        }
        client.logEvent("Added payout account (App)")
    }

    @JvmStatic
    fun logHasEnteredFundraisingTab() {
        if (isDisabled) {
            return
        }
        client.logEvent("Has entered the fundraising tab (App)")
    }

    @JvmStatic
    fun logHasStartedCreatingFundraisingCampaign() {
        if (isDisabled) {
            return
        }
        client.logEvent("Has started creating a fundraising campaign (App)")
    }

    @JvmStatic
    fun logHasStartedPaymentRequest() {
        if (isDisabled) {
            return
        }
        client.logEvent("Has started a payment request (App)")
    }

    @JvmStatic
    @JvmOverloads
    fun login(
        scope: CoroutineScope,
        onSuccess: (() -> Unit)? = null
    ): Job = scope.launch {
        // In test mode needToLogin is false, so onSuccess still runs without any SDK call.
        if (!needToLogin()) {
            onSuccess?.invoke()
            return@launch
        }
        // The hash lookup and the client login run in sequence; a throw from either reaches catch,
        // and collectLatest runs only if both succeed.
        flow { emit(GetMyProfileHashUseCase().invoke()) }
            .map { client.login(it) }
            .catch { error ->
                // Error 3002 is treated as an already completed login
                if (error is BellenorException && error.bellenorError.code == 3002) {
                    updateLoginStatus(true)
                    onSuccess?.invoke()
                } else {
                    // Any other failure, including a thrown buildRegistration, clears the stored
                    // state and skips onSuccess; catch does not rethrow, so the Job completes
                    // normally.
                    updateLoginStatus(false)
                }
                error.printStackTrace()
            }
            .collectLatest {
                updateLoginStatus(true)
                onSuccess?.invoke()
            }
    }

    @JvmStatic
    fun logout() {
        if (isDisabled) {
            return
        }
        // The stored state is cleared after the SDK logout, so the next login call sees a profile
        // mismatch and logs in again.
        client.logout()
        updateLoginStatus(false)
    }

    private fun needToLogin(): Boolean {
        if (isDisabled) {
            return false
        }
        // A login is redone when the profile changed or the stored one is too old; e.g. a stored
        // time 4 days back gives 345,600,000 > 259,200,000. A loggedTime of 0 skips the age test,
        // leaving only the profile comparison.
        return Me.profileId != IntercomPreferences.loggedProfileId ||
            (IntercomPreferences.loggedTime > 0L && Runtime.serverTimeMillis() - IntercomPreferences.loggedTime > LOGIN_TIME_INTERVAL)
    }

    @JvmStatic
    fun openHelpCenter(
        scope: CoroutineScope,
        onSuccess: (() -> Unit)? = null
    ) {
        // The help center opens only from the login success path, so it never opens after a failed
        // login.
        login(scope) {
            client.openHelpCenter()
            onSuccess?.invoke()
        }
    }

    private fun updateLoginStatus(loggedIn: Boolean) {
        if (loggedIn) {
            // Both values are written in one bulk edit, so the id and time are stored together.
            IntercomPreferences.bulkEdit {
                IntercomPreferences.loggedProfileId = Me.profileId
                IntercomPreferences.loggedTime = Runtime.serverTimeMillis()
            }
        } else {
            // Clearing removes both the profile id and the timestamp, not just one.
            IntercomPreferences.clear()
        }
    }

    val isDisabled: Boolean
        get() = Runtime.isInTestMode()

    /**
     * Backs the login check with the last logged-in profile id and its server timestamp.
     */
    object IntercomPreferences : Preferences("Intercom") {
        var loggedTime by autoSave(0L)
        var loggedProfileId by autoSave("")
    }

    interface Client {
        class Default : Client {
            override fun logEvent(name: String) {
                // Errors from the SDK, including Intercom.client() itself, are logged and
                // swallowed so event logging never throws to callers.
                try {
                    logger.logi(name)
                    Intercom.client().logEvent(name)
                } catch (t: Throwable) {
                    logger.loge(name, t)
                }
            }

            override fun logEvent(name: String, metaData: Map<String, Any?>) {
                try {
                    logger.logi { "$name: $metaData" }
                    Intercom.client().logEvent(name, metaData)
                } catch (t: Throwable) {
                    logger.loge("$name: $metaData", t)
                }
            }

            /**
             * The user hash is set before loginIdentifiedUser. An Intercom failure becomes a
             * BellenorException carrying Intercom's error code, which is what the 3002 check in login
             * reads.
             */
            override suspend fun login(profileHash: String?) = suspendCancellableCoroutine<Unit> { cont ->
                Intercom.client().setUserHash(profileHash ?: "")
                Intercom.client().loginIdentifiedUser(buildRegistration(), object : IntercomStatusCallback {
                    override fun onSuccess() {
                        cont.resume(Unit)
                    }

                    override fun onFailure(error: IntercomError) {
                        cont.resumeWithException(BellenorException(error.errorCode, error.errorMessage))
                    }
                })
            }

            override fun logout() {
                Intercom.client().logout()
            }

            override fun openHelpCenter() {
                Intercom.client().present(IntercomSpace.Home)
            }

            private fun buildRegistration(): Registration {
                // Email and phone are read once so the Verified flag below matches the email sent.
                val email = Me.myProfile.email
                val phoneNumber = Me.myProfile.phoneNumber
                val userAttributes = UserAttributes.Builder()
                    .withUserId(Me.trackingId)
                    .withName(Me.displayName)
                    .withEmail(email)
                    .withPhone(phoneNumber)
                    .apply {
                        // Verified is true only for a non-null, non-empty email.
                        withCustomAttribute("Verified", !email.isNullOrEmpty())
                        withCustomAttribute("Platform country", CountryUtils.getCountryName(appContext(), Me.iso3CountryCode))
                        withCustomAttribute("Platform language", SysUtils.getLanguage())
                        withCustomAttribute("Combined admin URL", "")
                        withCustomAttribute("Has new fundraising tab", true)
                        // Minor is sent only when a date of birth exists; otherwise the attribute
                        // is omitted.
                        if (Me.dateOfBirth?.isNotEmpty() == true) {
                            withCustomAttribute("Minor", Me.age < 18)
                        }
                        // Runs inside apply, so toString logs the builder with all attributes set.
                        logger.logi { toString() }
                    }.build()
                // Me.trackingId must be non-null here; a null throws, and login's catch then
                // clears the stored state.
                return Registration()
                    .withUserId(Me.trackingId!!)
                    .withUserAttributes(userAttributes)
            }
        }

        fun logEvent(name: String)

        fun logEvent(name: String, metaData: Map<String, Any?>)

        suspend fun login(profileHash: String?)

        fun logout()

        fun openHelpCenter()
    }
}
