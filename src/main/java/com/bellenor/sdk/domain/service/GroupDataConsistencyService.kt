/*
 * Declares suspend initialize, reconcile, invalidate and clear calls keyed by group id, plus a
 * LegacySupport subtype.
 */
package com.bellenor.sdk.domain.service

interface GroupDataConsistencyService {
    suspend fun initialize(groupId: String)

    suspend fun reconcile(groupId: String)

    suspend fun invalidate(groupId: String)

    suspend fun clear(groupId: String)

    interface LegacySupport : GroupDataConsistencyService
}
