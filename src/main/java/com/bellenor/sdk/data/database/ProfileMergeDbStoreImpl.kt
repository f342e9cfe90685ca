/*
 * Merges one profile into another in the local database by repointing or removing rows that
 * reference the removed profile. mergeProfile first rejects empty or identical IDs. It then runs
 * mergeInTable on memberships and guardians, and replaceInTable on the groups contact column. Only
 * after those writes does it look up the groups linked to the reserved profile, so the result
 * reflects the merged state.
 */
package com.bellenor.sdk.data.database

import android.content.ContentValues
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.db.CoreDatabase
import com.bellenor.sdk.data.database.store.ProfileMergeDbStore
import com.bellenor.sdk.data.model.ProfileMergeResult
import com.bellenor.sdk.util.Logger

internal class ProfileMergeDbStoreImpl : ProfileMergeDbStore {
	/**
	 * Thin wrapper around a group ID and its database row ID, used for paired comparisons between
	 * the reserved and removed profile rows across membership-like tables.
	 */
	data class GroupRecord(
		val groupId: String,
		val recordId: Long
	)

	private val logger = Logger("merge-profile")

	override fun mergeProfile(reservedProfileId: String, removedProfileId: String): ProfileMergeResult {
		/**
		 * Both guard branches return an empty set without touching the database; for example,
		 * merging "p1" into "p1" only logs a warning.
		 */
		val affectedGroups = when {
			reservedProfileId.isEmpty() || removedProfileId.isEmpty() -> {
				logger.warn { skipMergeMessage(reservedProfileId = reservedProfileId, removedProfileId = removedProfileId) }
				emptySet<String>()
			}
			reservedProfileId == removedProfileId -> {
				logger.warn { skipSelfMergeMessage(reservedProfileId) }
				emptySet<String>()
			}
			else -> {
				logger.info { mergeProfileMessage(sourceId = removedProfileId, targetId = reservedProfileId) }
				// Memberships and guardians can reference the same group for both profiles, so
				// they need collision handling. The groups table has one contact column per row,
				// so a plain update is enough there.
				mergeInTable(tableName = "memberships", groupColumn = "group_gid", profileColumn = "profile_gid", reservedProfileId = reservedProfileId, removedProfileId = removedProfileId)
				mergeInTable(tableName = "guardians", groupColumn = "membership_gid", profileColumn = "profile_gid", reservedProfileId = reservedProfileId, removedProfileId = removedProfileId)
				replaceInTable(tableName = "groups", profileColumn = "contact_person_gid", reservedProfileId = reservedProfileId, removedProfileId = removedProfileId)
				// Runs after the writes, so the lookup sees rows already repointed to the reserved
				// profile; a group reached through both a membership and a guardian row appears
				// once in the set.
				findAffectedGroups(reservedProfileId)
			}
		}
		return ProfileMergeResult(affectedGroups)
	}

	private fun findAffectedGroups(profileId: String): Set<String> {
		return buildSet {
			addAll(DaoManager.groupDao.getGroupGidsByMembershipProfileGid(profileId))
			addAll(DaoManager.groupDao.getGroupGidsByGuardianProfileGid(profileId))
		}
	}

	private fun findGroupIds(tableName: String, groupColumn: String, selection: String, selectionArgs: Array<String>): Set<GroupRecord> {
		val result = HashSet<GroupRecord>()
		// The projection order fixes the cursor indexes: 0 is _id and 1 is the group column. A
		// null cursor yields an empty set, and use closes the cursor even if reading throws.
		CoreDatabase.query(tableName, arrayOf("_id", groupColumn), selection, selectionArgs)?.use { cursor ->
			while (cursor.moveToNext()) {
				val groupId = cursor.getString(1)
				// Rows with a null or empty group value are left out here, so mergeInTable neither
				// repoints nor dedupes them; its final delete removes them instead.
				if (groupId.isNullOrEmpty()) {
					continue
				}
				result.add(GroupRecord(groupId = groupId, recordId = cursor.getLong(0)))
			}
		}
		return result
	}

	/**
	 * Resolves membership collisions between the reserved and removed profiles. For groups that both profiles belong
	 * to, the removed row is dropped so that the reserved profile remains the single membership per group; other rows
	 * of the removed profile are moved over to the reserved profile.
	 */
	private fun mergeInTable(tableName: String, groupColumn: String, profileColumn: String, reservedProfileId: String, removedProfileId: String): Int {
		logger.info { "merging profile references in $tableName.$profileColumn" }
		val reservedGroupIds = findGroupIds(
			tableName = tableName,
			groupColumn = groupColumn,
			selection = "$profileColumn=?",
			selectionArgs = arrayOf(reservedProfileId)
		).mapTo(HashSet<String>()) { record -> record.groupId }
		val removedRecords = findGroupIds(
			tableName = tableName,
			groupColumn = groupColumn,
			selection = "$profileColumn=?",
			selectionArgs = arrayOf(removedProfileId)
		)
		val values = ContentValues(1)
		removedRecords.forEach { record ->
			if (record.groupId in reservedGroupIds) {
				logger.info { "both profiles exist in $tableName for $groupColumn=${record.groupId}, deleting row ${record.recordId}" }
				CoreDatabase.delete(tableName, record.recordId)
			} else {
				logger.info { "replacing profile in $tableName row ${record.recordId} for $groupColumn=${record.groupId}" }
				// One ContentValues is reused across rows; clearing it keeps values from an
				// earlier row out of this update.
				values.clear()
				values.put(profileColumn, reservedProfileId)
				CoreDatabase.update(tableName, values, record.recordId)
			}
		}
		// Removes rows still pointing at the removed profile. Example: the reserved profile has
		// group A, and the removed profile has rows 5 (A), 6 (B) and 7 (no group). Row 5 is
		// deleted, row 6 is repointed, and row 7 is skipped by the scan and deleted here. That
		// gives deletedCount 1 and a return value of 2 + 1 = 3.
		val deletedCount = CoreDatabase.delete(tableName, "$profileColumn=?", arrayOf(removedProfileId))
		if (deletedCount > 0) {
			logger.warn { "$deletedCount remaining rows deleted from $tableName after profile merge" }
		}
		return removedRecords.size + deletedCount
	}

	private fun replaceInTable(tableName: String, profileColumn: String, reservedProfileId: String, removedProfileId: String) {
		val values = ContentValues(1)
		values.put(profileColumn, reservedProfileId)
		// A single UPDATE binds the removed ID as a parameter; zero matching rows is not an error
		// and just logs 0.
		val updatedCount = CoreDatabase.update(tableName, values, "$profileColumn=?", arrayOf(removedProfileId))
		logger.info { "$updatedCount profile references replaced in $tableName.$profileColumn" }
	}
}

private fun skipMergeMessage(reservedProfileId: String, removedProfileId: String): String =
	"skip merging profile: reserved=$reservedProfileId removed=$removedProfileId"

private fun skipSelfMergeMessage(profileId: String): String =
	"skip merging profile into itself: $profileId"

private fun mergeProfileMessage(sourceId: String, targetId: String): String =
	"merge profile: $sourceId -> $targetId"
