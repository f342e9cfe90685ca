/*
 * Returns the current server time in milliseconds, reusing ServerTime once it is synced and
 * otherwise asking serverClock to sync through the given client.
 */
package com.bellenor.sdk.data.network.auth

import com.bellenor.sdk.util.time.ServerTime
import io.ktor.client.HttpClient

internal class ServerTimeSyncLambda(
    private val authConfig: AuthConfig,
) {
    suspend operator fun invoke(client: HttpClient): Long? {
        // Once synced, later calls make no network request.
        if (ServerTime.isSynced) {
            return ServerTime.currentMillis()
        }
        return try {
            val sync = authConfig.serverClock.syncServerTime(client)
            sync
        } catch (
            @Suppress("TooGenericExceptionCaught", "SwallowedException")
            exception: Throwable,
        ) {
            // Any Throwable from the sync is logged and turned into null, so callers carry on
            // without server time.
            AuthConfig.logger.error("Failed to fetch server time", exception)
            null
        }
    }
}
