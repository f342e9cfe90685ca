/*
 * Counts ad displays per unit name since a timestamp, records new displays and prunes older ones.
 */
package com.bellenor.sdk.domain.repository

interface AdFrequencyRepository {

    suspend fun queryDisplayTimes(unitName: String, timestampStart: Long): Int

    suspend fun recordAdDisplayed(unitName: String)

    suspend fun deleteRecordBefore(unitName: String, timestamp: Long)
}
