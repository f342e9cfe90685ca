/*
 * Declares two suspend operations, sync and clear, with no arguments or results.
 */
package com.bellenor.sdk.domain.service

interface CalendarSyncService {
    suspend fun sync()

    suspend fun clear()
}
