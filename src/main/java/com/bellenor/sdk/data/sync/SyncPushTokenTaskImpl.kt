/*
 * Keeps the server's device registration in step with the locally stored push token. invoke picks
 * a usable push type, reads a cached token or fetches one within ten seconds, then compares it
 * with the stored registration. When the type or token differs, it unregisters the old entry
 * before registering the new one; a stored version string that differs alone triggers
 * re-registration. PushTokenStore holds token and registration state, while SelfProfileStore's
 * contact method becomes APP on register and EMAIL or PHONE on unregister.
 */
package com.bellenor.sdk.data.sync

import com.bellenor.sdk.data.datastore.DebugRecordsStore
import com.bellenor.sdk.data.datastore.PushTokenStore
import com.bellenor.sdk.data.datastore.SelfProfileStore
import com.bellenor.sdk.data.network.api.DeviceApi
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.domain.model.push.PushRegistration
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushAvailability
import com.bellenor.sdk.domain.push.PushTokenRetriever
import com.bellenor.sdk.domain.push.defaultPushType
import com.bellenor.sdk.domain.sync.SyncPushTokenTask
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.withTimeout

internal class SyncPushTokenTaskImpl(
    private val pushAvailability: PushAvailability,
    private val pushTokenRetriever: PushTokenRetriever,
    private val deviceApi: DeviceApi
) : SyncPushTokenTask {

    private val logger = Logger("SyncPushTokenTask")

    private suspend fun registerDevice(type: PushType, token: PushToken) {
        logger.info("Register device, ${type.protocol} : $token")

        try {
            deviceApi.registerDevice(token.value, type.protocol)
            DebugRecordsStore.save("register_device_${type.protocol}", token.value)
        } catch (e: Throwable) {
            logger.error("Failed to register device", e)
            DebugRecordsStore.save("register_device_${type.protocol}_error", e.toString())
            // Rethrowing skips the store updates below, so a failed call leaves the old
            // registration recorded and a later run tries again.
            throw e
        }

        // The version saved here is what invoke compares against to decide whether an unchanged
        // token must be sent again.
        PushTokenStore.setRegisteredPush(PushRegistration(
            type = type,
            token = token,
            version = "2.7.11"
        ))
        SelfProfileStore.updateData { data ->
            data.copy(contactMethod = ContactMethod.APP)
        }
    }

    private suspend fun retrievePushToken(type: PushType): PushToken? {
        logger.info("Retrieve push token, ${type.protocol}")

        return try {
            // withTimeout throws after 10,000 ms, and the catch below turns that, like any other
            // failure, into a null result.
            val token = withTimeout(10_000L) {
                pushTokenRetriever.retrievePushToken(type)
            }
            if (token != null) {
                val value = token.value
                logger.info("Retrieved push token, ${type.protocol} : $token")
                // Caching the token lets later invoke calls skip retrieval.
                PushTokenStore.setDeviceToken(type, token)
                DebugRecordsStore.save("retrieved_push_token_${type.protocol}", value)
                token
            } else {
                null
            }
        } catch (e: Throwable) {
            logger.error("Failed to retrieve push token: ${type.protocol}", e)
            null
        }
    }

    private suspend fun unregisterDevice(type: PushType, token: PushToken) {
        logger.info("Unregister device, type: $type, token: $token")

        try {
            deviceApi.unregisterDevice(token.value)
            DebugRecordsStore.save("unregister_device_${type.protocol}", token.value)
        } catch (e: Throwable) {
            logger.error("Failed to unregister device", e)
            DebugRecordsStore.save("unregister_device_${type.protocol}_error", e.toString())
            // Rethrowing keeps the stale registration stored and stops invoke before
            // registerDevice runs.
            throw e
        }

        PushTokenStore.setRegisteredPush(null)
        SelfProfileStore.updateData { data ->
            data.copy(
                contactMethod = if (data.primaryEmail.isNullOrEmpty()) {
                    ContactMethod.PHONE
                } else {
                    ContactMethod.EMAIL
                }
            )
        }
    }

    override suspend fun invoke() {
        // A preferred type that is not currently available is treated as absent, so the default
        // type is used instead.
        val preferredType = PushTokenStore.getPreferredType()?.let {
            if (pushAvailability.isPushAvailable(it)) it else null
        }
        val fallbackType = preferredType ?: pushAvailability.defaultPushType
        if (fallbackType == null) {
            logger.warn("No available push service")
            return
        }

        val token = PushTokenStore.getDeviceToken(fallbackType) ?: retrievePushToken(fallbackType)
        if (token == null) {
            logger.warn("No push token found")
            return
        }

        PushTokenStore.getRegisteredPush().also { registration ->
            if (registration == null || registration.type != fallbackType || registration.token != token) {
                if (registration != null) {
                    unregisterDevice(registration.type, registration.token)
                }
                registerDevice(fallbackType, token)
            } else if (registration.version != "2.7.11") {
                logger.info("Push token is up-to-date, but server version has changed")
                registerDevice(fallbackType, token)
            } else {
                logger.info("Push token is already up-to-date")
            }
        }
    }
}
