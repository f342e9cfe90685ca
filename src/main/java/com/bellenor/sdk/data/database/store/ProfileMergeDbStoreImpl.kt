/*
 * Internal implementation of ProfileMergeDbStore, built with a MainDatabase. Callers outside the
 * module reach it only through the interface.
 */
package com.bellenor.sdk.data.database.store

import com.bellenor.sdk.data.database.MainDatabase
import com.bellenor.sdk.data.model.ProfileMergeResult

internal class ProfileMergeDbStoreImpl(
    @Suppress("UNUSED_PARAMETER")
    private val database: MainDatabase
) : ProfileMergeDbStore {

    override fun mergeProfile(reservedProfileId: String, removedProfileId: String): ProfileMergeResult {
        return ProfileMergeResult(emptySet())
    }
}
