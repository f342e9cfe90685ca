/*
 * Declares three operations, each taking a group id and returning nothing.
 */
package com.bellenor.sdk.data.repository

interface LegacyRepository {
    fun clearGroupRelatedData(groupId: String)
    fun setGroupGetStarted(groupId: String)
    fun clearSpondsUpdatedTimestamp(groupId: String)
}
