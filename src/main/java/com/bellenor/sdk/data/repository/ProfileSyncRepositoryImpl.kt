/*
 * Collects profile ids to check later for absence from local storage, and marks profiles dirty
 * before triggering a sync job. Ids passed to cacheForSyncIfMissing build up in a shared set
 * guarded by locking on that set. triggerToSyncMissingProfiles takes everything in the set, adds
 * its own argument, and marks dirty only the ids the profile store reports as missing. Out-of-sync
 * events and local merges go through triggerToSyncDirtyProfiles, which marks the ids dirty and
 * then triggers "SyncDirtyProfiles".
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.store.ProfileDbStore
import com.bellenor.sdk.data.database.store.ProfileMergeDbStore
import com.bellenor.sdk.data.eventhandler.GroupEventHandler
import com.bellenor.sdk.data.eventhandler.ProfileEventHandler
import com.bellenor.sdk.data.model.ProfileMergeResult
import com.bellenor.sdk.domain.repository.ProfileSyncRepository
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.sdk.util.Logger

/** Handles triggering sync of profiles */
internal class ProfileSyncRepositoryImpl(
  private val profileDbStore: ProfileDbStore,
  private val mergeDbStore: ProfileMergeDbStore,
  private val groupEventHandler: GroupEventHandler,
) : ProfileSyncRepository, ProfileEventHandler {
  private val logger = Logger("ProfileSyncRepository")
  /**
   * Reached from several callers, so every access locks on the set itself, and each
   * missing-profile trigger empties it.
   */
  private val profileIdsForMissingCheck = hashSetOf<String>()

  /** Mark profiles as dirty and trigger a sync */
  private fun markAsDirtyAndTriggerSync(profileIds: Set<String>) {
    profileDbStore.markAsDirty(profileIds)
    SyncManager.trigger("SyncDirtyProfiles")
  }

  // region Sync missing profiles

  override fun cacheForSyncIfMissing(profileId: String) {
    synchronized(profileIdsForMissingCheck) { profileIdsForMissingCheck.add(profileId) }
  }

  override fun cacheForSyncIfMissing(profileIds: Collection<String>) {
    if (profileIds.isEmpty()) return
    synchronized(profileIdsForMissingCheck) { profileIdsForMissingCheck.addAll(profileIds) }
  }

  override suspend fun triggerToSyncMissingProfiles(profileIds: Collection<String>) {
    val profileIdsToCheck: HashSet<String> =
      synchronized(profileIdsForMissingCheck) {
        // Copy and clear happen under one lock, so an id cached at the same time either lands in
        // this snapshot or stays for the next call, and none are lost.
        profileIdsForMissingCheck.toHashSet().also { profileIdsForMissingCheck.clear() }
      }

    // Duplicates collapse here: cached {a, b} plus passed {b, c} gives {a, b, c}.
    profileIdsToCheck.addAll(profileIds)
    if (profileIdsToCheck.isEmpty()) return

    val missingProfiles: Set<String> = profileDbStore.findMissingIn(profileIdsToCheck)

    if (missingProfiles.isEmpty()) return

    logger.info { "Trigger to sync missing profiles: $missingProfiles" }

    markAsDirtyAndTriggerSync(missingProfiles)
  }

  // endregion

  // region Sync dirty profiles

  override suspend fun triggerToSyncDirtyProfiles(profileIds: Set<String>) {
    if (profileIds.isEmpty()) return

    logger.info { "Trigger to sync dirty profiles: $profileIds" }

    markAsDirtyAndTriggerSync(profileIds)
  }

  override suspend fun onProfilesOutOfSync(profileIds: Set<String>) {
    triggerToSyncDirtyProfiles(profileIds)
  }

  override suspend fun onMergeLocalProfile(
    reservedProfileId: String,
    removedProfileId: String,
  ) {
    // The reserved profile is marked dirty after every merge, whether or not any groups were
    // affected.
    val result: ProfileMergeResult = mergeDbStore.mergeProfile(reservedProfileId, removedProfileId)

    // sync the reserved profile as part of the merge
    triggerToSyncDirtyProfiles(setOf(reservedProfileId))

    // Groups are notified only when the merge result reports affected group ids.
    if (result.affectedGroupIds.isEmpty()) return

    groupEventHandler.onGroupsOutOfSync(result.affectedGroupIds)
  }

  // endregion
}
