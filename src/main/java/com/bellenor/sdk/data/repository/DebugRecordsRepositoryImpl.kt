/*
 * Builds a plain-text diagnostic report with one "key: value" line per entry and returns it. The
 * report holds the stored user id, the device tokens of push types that PushAvailability reports
 * as available, and the preferred, available and registered push. It ends with every entry held in
 * DebugRecordsStore. Each read takes the current value from a store, and the finished text is also
 * written to the logger.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.datastore.DebugRecordsStore
import com.bellenor.sdk.data.datastore.PushTokenStore
import com.bellenor.sdk.data.datastore.SelfProfileStore
import com.bellenor.sdk.domain.model.push.PushToken
import com.bellenor.sdk.domain.model.push.PushType
import com.bellenor.sdk.domain.push.PushAvailability
import com.bellenor.sdk.domain.push.availablePushTypes
import com.bellenor.sdk.domain.repository.DebugRecordsRepository
import com.bellenor.sdk.util.Logger
import kotlinx.coroutines.flow.firstOrNull

class DebugRecordsRepositoryImpl(
    private val pushAvailability: PushAvailability
) : DebugRecordsRepository {
    private val logger = Logger("DebugRecordsRepository")

    /**
     * Appends the key, ": ", the value and the platform line separator; a null value is appended
     * as the text "null".
     */
    private fun StringBuilder.println(key: String, value: String?) {
        this.append(key)
            .append(": ")
            .append(value)
            .append(System.lineSeparator())
    }

    // Tokens longer than 16 characters are cut down to their first and last 8 characters.
    private fun PushToken?.shortToken(): String? = this?.value?.let { token ->
        token.takeIf { it.length > 16 }?.let {
            "${it.take(8)}…${it.takeLast(8)}"
        } ?: token
    }

    /**
     * Lines come out in a fixed order: user id, tokens, push settings, then the debug records.
     */
    override suspend fun getRecords(): String {
        return with(StringBuilder()) {
            SelfProfileStore.data.firstOrNull().let { profile ->
                println("user id", profile?.id)
            }

            // A token line is written only when its push type is available, so it is left out
            // entirely rather than printed as null.
            pushAvailability.takeIf { it.isPushAvailable(PushType.FCM) }?.let {
                println("FCM token", PushTokenStore.getDeviceToken(PushType.FCM).shortToken())
            }

            pushAvailability.takeIf { it.isPushAvailable(PushType.HMS) }?.let {
                println("HMS token", PushTokenStore.getDeviceToken(PushType.HMS).shortToken())
            }
            // Unlike the token lines, this line and the registered-push line are always written,
            // showing null when nothing is stored.
            PushTokenStore.getPreferredType().let { type ->
                println("preferred push", type?.protocol)
            }
            // joinToString uses its default ", " separator, so two available types give something
            // like "fcm, hms".
            pushAvailability.availablePushTypes.joinToString { it.protocol }.let { types ->
                println("available push", types)
            }

            // The registered entry prints as protocol@version followed by the shortened token.
            PushTokenStore.getRegisteredPush().let { info ->
                println(
                    "registered push",
                    info?.let { "${it.type.protocol}@${it.version}: ${it.token.shortToken()}" }
                )
            }

            // When the store emits nothing or holds no entries, no record lines are added.
            DebugRecordsStore.data.firstOrNull()?.asMap()?.let { map ->
                map.forEach { entry ->
                    println(entry.key.name, entry.value.toString())
                }
            }

            // The same text that is returned is logged at info level.
            toString().also {
                logger.info(it)
            }
        }
    }
}
