/*
 * Wraps the Usercentrics consent SDK. It starts the SDK, asks whether consent must be collected,
 * shows banner layers when needed, and writes each outcome into AdConsentDataStore, which
 * observeAdConsent exposes as a flow. Every user-facing path records consents through
 * applyConsent. That method derives personalizedDataFlag from the service consent matching
 * GAM_TEMPLATE_ID, then launches a backend sync on a private IO scope. The SDK's callback APIs are
 * bridged to suspend functions with suspendCancellableCoroutine. The other methods reach
 * Usercentrics.isReady or Usercentrics.instance, so they rely on initUsercentric having called
 * Usercentrics.initialize first.
 */
package com.bellenor.sdk.data.repository

import android.content.Context
import com.bellenor.sdk.config.BuildConfig
import com.bellenor.sdk.data.datastore.AdConsentDataStore
import com.bellenor.sdk.data.network.api.ProfileApi
import com.bellenor.sdk.domain.repository.AdConsentRepository
import com.bellenor.sdk.domain.session.SessionManager
import com.bellenor.sdk.domain.session.SessionState
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.json.JSON
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.serialization.encodeToString
import java.util.Locale
import com.bellenor.sdk.domain.model.ad.AdConsent
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class AdConsentRepositoryImpl(
    private val profileApi: ProfileApi,
) : AdConsentRepository {
    private val logger = Logger("USERCENTRICS")
    /**
     * Created on first use and owned by this instance. The SupervisorJob keeps one failed launch
     * from cancelling the other sync or init jobs.
     */
    private val scope by lazy { createIoScope() }

    override fun initUsercentric(context: Context) {
        val systemLanguage = Locale.getDefault().language
        log("System language: $systemLanguage")
        // SDK debug logging follows the same non-production switch as this class's own log calls.
        val level = if (LOG_ENABLED) UsercentricsLoggerLevel.DEBUG else UsercentricsLoggerLevel.NONE
        val options =
            UsercentricsOptions(
                defaultLanguage = systemLanguage,
                loggerLevel = level,
                ruleSetId = "YOUR_RULESET_ID",
                consentMediation = true,
            )
        Usercentrics.initialize(context, options)
        // Returns at once. The store is filled later, when isReady answers inside the launched
        // coroutine.
        initConsentStatus()
    }

    override fun observeAdConsent(): Flow<AdConsent> {
        return AdConsentDataStore.data
    }

    /**
     * Only a failing isReady is logged here and leaves the store untouched. The three branches
     * below are mutually exclusive because each one ends with return or falls through to the final
     * applyConsent.
     */
    override suspend fun checkConsent(context: Context) {
        runCatching {
            checkConsent()
                .also { log("Consent status: ${JSON.encodeToString(it)}") }
        }.onSuccess { status ->
            // No need to collect consent, banner is not required at this location
            if (status.geolocationRuleset?.bannerRequiredAtLocation == false) {
                log("The banner is not required at this location")
                applyConsent(
                    status.consents,
                    shouldCollectConsent = false,
                    bannerRequiredAtLocation = false,
                )
                return
            }

            // Here a null ruleset counts as not required.
            val bannerRequiredAtLocation = status.geolocationRuleset?.bannerRequiredAtLocation == true
            // Consent needs to be collected.
            if (status.shouldCollectConsent) {
                // The banner is UI, so it runs on Main. The call suspends until the user answers.
                // A null response gives null consents, which readPersonalizedDataFlagFromConsent
                // turns into true.
                val response = withContext(Dispatchers.Main) { innerCollectConsent(context) }
                applyConsent(
                    consents = response?.consents,
                    shouldCollectConsent = true,
                    bannerRequiredAtLocation = bannerRequiredAtLocation,
                    isExplicitConsentUpdate = true
                )
                return
            }

            // Otherwise store the consents already known to the CMP.
            applyConsent(
                status.consents,
                shouldCollectConsent = false,
                bannerRequiredAtLocation = bannerRequiredAtLocation,
            )
        }.onFailure {
            logger.error(it)
        }
    }

    override suspend fun updateConsent(context: Context) {
        // Show the consent settings and store the user's explicit choice
        val response = withContext(Dispatchers.Main) {
            innerUpdateConsent(context)
        }
        // shouldCollectConsent and bannerRequiredAtLocation are omitted, so applyConsent keeps
        // their stored values.
        applyConsent(
            consents = response?.consents,
            isExplicitConsentUpdate = true
        )
    }

    override suspend fun resetConsent() {
        // The SDK session is cleared first. If that throws, the exception propagates and the local
        // store is not cleared.
        innerResetConsent()
        AdConsentDataStore.clear()
    }

    private fun initConsentStatus() =
        scope.launch {
            // Any isReady failure ends the coroutine silently without touching the store. Unlike
            // applyConsent, this path does not stamp a time or start a backend sync.
            val status = runCatching { checkConsent() }.getOrNull() ?: return@launch
            AdConsentDataStore.updateData {
                it.copy(
                    shouldCollectConsent = status.shouldCollectConsent,
                    bannerRequiredAtLocation = status.geolocationRuleset?.bannerRequiredAtLocation == true,
                    personalizedDataFlag = readPersonalizedDataFlagFromConsent(status.consents),
                )
            }
            log("Active variant: ${Usercentrics.instance.getCMPData().activeVariant}")
        }

    private fun syncConsentToBackendIfNeeded(consent: Boolean) =
        scope.launch {
            // The session state is read when the coroutine runs, not when applyConsent is called.
            if (SessionManager.sessionState.value != SessionState.LOGGED_IN) {
                log("Skip consent sync: not logged in")
                return@launch
            }

            val lastSyncedConsent = AdConsentDataStore.data.first().lastSyncedConsent
            // For example, if lastSyncedConsent is true and the new flag is true, nothing is sent.
            // If the new flag is false, a PUT follows.
            if (lastSyncedConsent == consent) {
                log("Skip consent sync: already synced consent=$consent")
                return@launch
            }

            runCatching { profileApi.putCmpConsent(consent) }
                .onSuccess {
                    // lastSyncedConsent advances only after a successful call. A failed PUT is
                    // therefore tried again the next time applyConsent produces the same flag.
                    AdConsentDataStore.updateData { current ->
                        current.copy(lastSyncedConsent = consent)
                    }
                    log("Synced cmp-consent=$consent")
                }.onFailure(logger::error)
        }

    /**
     * Resumes with whatever the first-layer callback delivers, including null.
     */
    private suspend fun innerCollectConsent(context: Context): UsercentricsConsentUserResponse? =
        suspendCancellableCoroutine { continuation ->
            UsercentricsBanner(context).showFirstLayer { response ->
                continuation.resume(response)
            }
        }

    private suspend fun innerUpdateConsent(context: Context): UsercentricsConsentUserResponse? =
        suspendCancellableCoroutine { continuation ->
            val banner = UsercentricsBanner(context)
            banner.showSecondLayer { response ->
                continuation.resume(response)
            }
        }

    private suspend fun innerResetConsent() =
        suspendCancellableCoroutine<Unit> { continuation ->
            Usercentrics.instance.clearUserSession(
                { continuation.resume(Unit) },
                {
                    logger.error(it)
                    continuation.resumeWithException(it)
                },
            )
        }

    /**
     * This private no-argument overload is the raw isReady bridge. The SDK's error callback
     * becomes an exception at the suspension point.
     */
    private suspend fun checkConsent(): UsercentricsReadyStatus =
        suspendCancellableCoroutine { continuation ->
            Usercentrics.isReady(
                { status -> continuation.resume(status) },
                { error -> continuation.resumeWithException(error) },
            )
        }

    private suspend fun applyConsent(
        consents: List<com.usercentrics.sdk.UsercentricsServiceConsent>?,
        shouldCollectConsent: Boolean? = null,
        bannerRequiredAtLocation: Boolean? = null,
        isExplicitConsentUpdate: Boolean = false,
    ) {
        // activeVariant is read only to be logged.
        val activeVariant = Usercentrics.instance.getCMPData().activeVariant
        log("Active variant: $activeVariant")
        val personalizedDataFlag = readPersonalizedDataFlagFromConsent(consents)
        AdConsentDataStore.updateData {
            it.copy(
                lastUpdatedTime = if (isExplicitConsentUpdate) Clock.System.now().toEpochMilliseconds() else it.lastUpdatedTime,
                shouldCollectConsent = shouldCollectConsent ?: it.shouldCollectConsent,
                bannerRequiredAtLocation = bannerRequiredAtLocation ?: it.bannerRequiredAtLocation,
                personalizedDataFlag = personalizedDataFlag,
            )
        }
        // Launched after the store write and not awaited, so this method returns before any
        // network call finishes.
        syncConsentToBackendIfNeeded(personalizedDataFlag)
    }

    private fun log(string: String) {
        if (LOG_ENABLED) logger.info { "[USERCENTRICS] $string" }
    }

    internal fun readPersonalizedDataFlagFromConsent(
        consents: List<com.usercentrics.sdk.UsercentricsServiceConsent>?,
    ): Boolean {
        // The result is false only when a consent with GAM_TEMPLATE_ID exists and its status is
        // false. A null list or a missing entry gives null == false, which is false, so the method
        // returns true.
        val isConsentRejected =
            consents
                ?.find { consent -> consent.templateId == GAM_TEMPLATE_ID }
                ?.status == false
        return !isConsentRejected
    }

    companion object {
        private val LOG_ENABLED = !BuildConfig.isProduction
        private const val GAM_TEMPLATE_ID = "7M0cXS2pQ"
        /**
         * Dispatchers.IO suits the DataStore and network work done in the launched coroutines.
         */
        private fun createIoScope(): CoroutineScope =
            CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
}
