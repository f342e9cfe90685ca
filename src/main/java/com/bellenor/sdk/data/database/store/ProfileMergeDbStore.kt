/*
 * Declares one operation that merges two profile ids into a ProfileMergeResult.
 */
package com.bellenor.sdk.data.database.store

import com.bellenor.sdk.data.model.ProfileMergeResult

interface ProfileMergeDbStore {

    fun mergeProfile(reservedProfileId: String, removedProfileId: String): ProfileMergeResult
}
