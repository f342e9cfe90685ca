package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.model.GroupWithMembershipRelations
import kotlinx.atomicfu.AtomicRef

/**
 * Loads group with membership relations for the given group and membership IDs.
 */
private fun GroupWithRelationsLoader(
  groupIdRef: AtomicRef<String?>,
  repository: PostRepositoryImpl,
  membershipIdsRef: AtomicRef<Set<String>?>,
): suspend () -> GroupWithMembershipRelations? {
  return {
    val gid = groupIdRef.value
    // A null or empty id gives null without a query; the reference is read on every call.
    if (gid.isNullOrEmpty()) {
      null
    } else {
      repository.getGroupWithRelations(gid, membershipIdsRef.value)
    }
  }
}
