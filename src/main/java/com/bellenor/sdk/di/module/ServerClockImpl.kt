/*
 * Delegates server-time synchronization to ClockApi, wrapping the supplied HttpClient in a new
 * ClockApi on every call and returning its Long result.
 */
package com.bellenor.sdk.di.module

import com.bellenor.sdk.data.network.api.ClockApi
import com.bellenor.sdk.data.network.auth.ServerClock
import io.ktor.client.HttpClient

/**
 * Implementation of [ServerClock].
 */
class ServerClockImpl : ServerClock {
    override suspend fun syncServerTime(httpClient: HttpClient): Long {
        return ClockApi(httpClient).syncServerTime()
    }
}
