/*
 * Implements LegacyRepository with three methods that ignore their group id and return Unit
 * without reading or changing any state.
 */
package com.bellenor.sdk.data.repository

import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal class LegacyRepositoryImpl : LegacyRepository {
    override fun clearGroupRelatedData(groupId: String) = Unit

    override fun setGroupGetStarted(groupId: String) = Unit

    override fun clearSpondsUpdatedTimestamp(groupId: String) = Unit
}
