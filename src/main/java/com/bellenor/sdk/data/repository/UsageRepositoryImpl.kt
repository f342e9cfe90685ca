/*
 * Passes each usage call straight to UsageApi with its arguments unchanged, adding no mapping,
 * caching or error handling, so any exception from the API reaches the caller.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.network.api.UsageApi

/**
 * Implementation of [UsageRepository].
 */
class UsageRepositoryImpl(
    private val usageApi: UsageApi,
) : UsageRepository {

    override suspend fun intendToCreateGroup() {
        usageApi.intendToCreateGroup()
    }

    override suspend fun promoteAppInGroup(groupId: String, action: String) {
        usageApi.promoteAppInGroup(groupId, action)
    }

    override suspend fun tipFundraising(groupId: String) {
        usageApi.tipFundraising(groupId)
    }
}
