/*
 * Contract that returns debug records as a single String.
 */
package com.bellenor.sdk.domain.repository

interface DebugRecordsRepository {

    suspend fun getRecords(): String
}
