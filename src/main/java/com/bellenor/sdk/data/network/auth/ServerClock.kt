/*
 * Declares a suspending server time sync over a supplied HttpClient that returns a Long.
 */
package com.bellenor.sdk.data.network.auth

import io.ktor.client.HttpClient

interface ServerClock {
    /**
     * 同步服务器时间。
     */
    suspend fun syncServerTime(httpClient: HttpClient): Long
}
