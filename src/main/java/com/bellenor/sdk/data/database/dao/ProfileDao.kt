/*
 * Declares the queries for stored profiles and for the profile ids recorded in DbDirtyProfileId;
 * no query here joins the two tables, so callers keep them in step. Reads return either a one-time
 * snapshot or a Flow, and writes either ignore conflicts, upsert, or update columns in place.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert

import com.bellenor.sdk.data.database.model.DbDirtyProfileId
import com.bellenor.sdk.data.database.model.DbProfile
import com.bellenor.sdk.domain.model.ContactMethod

import kotlinx.coroutines.flow.Flow

@Dao
public interface ProfileDao {
  @Query("SELECT * FROM DbProfile WHERE id = :profileId")
  public fun getProfile(profileId: String): DbProfile?

  @Query("SELECT * FROM DbProfile WHERE id = :profileId")
  public fun getProfileFlow(profileId: String): Flow<DbProfile?>

  /**
   * The query has no ORDER BY, so the list order is not guaranteed.
   */
  @Query("SELECT * FROM DbProfile")
  public fun observeAllProfiles(): Flow<List<DbProfile>>

  @Query("SELECT * FROM DbProfile WHERE id IN (:profileIds)")
  public fun observeProfiles(profileIds: Collection<String>): Flow<List<DbProfile>>

  /**
   * An insert that conflicts with an existing row is skipped, and the stored profile stays
   * unchanged.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public fun insertProfile(profile: DbProfile)

  @Query("SELECT * FROM DbProfile WHERE id IN (:profileIds)")
  public fun getProfilesIn(profileIds: Collection<String>): List<DbProfile>

  @Upsert
  public fun upsertProfile(profile: DbProfile)

  @Query("SELECT EXISTS(SELECT 1 FROM DbProfile WHERE id = :profileId)")
  public fun existsProfile(profileId: String): Boolean

  /**
   * Overwrites all five columns for the matching id, so a null argument clears that stored value.
   * Returns the number of rows changed, which is 0 when no profile has that id.
   */
  @Query("""
        UPDATE DbProfile SET
            firstName = :firstName,
            lastName = :lastName,
            imageUrl = :imageUrl,
            contactMethod = :contactMethod,
            isUnableToReach = :isUnableToReach
            WHERE id = :id
    """)
  public fun updateProfile(
    id: String,
    firstName: String?,
    lastName: String?,
    imageUrl: String?,
    contactMethod: ContactMethod?,
    isUnableToReach: Boolean,
  ): Int

  /**
   * Returns only those given ids that have a stored profile, so callers can work out which ones
   * are missing.
   */
  @Query("SELECT id FROM DbProfile WHERE id IN (:profileIds)")
  public fun getExistedProfileIds(profileIds: Collection<String>): List<String>

  /**
   * A row that conflicts is skipped instead of making the whole batch fail.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public fun insertDirtyProfileIds(profileIds: List<DbDirtyProfileId>)

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public fun insertDirtyProfileId(profileId: DbDirtyProfileId)

  @Query("DELETE FROM DbDirtyProfileId WHERE profileId = :profileId")
  public fun deleteDirtyProfileId(profileId: String)

  @Query("SELECT profileId FROM DbDirtyProfileId")
  public fun getDirtyProfileIds(): List<String>

  /**
   * There is no ORDER BY, so when more than limit ids are stored, which ones come back is
   * unspecified.
   */
  @Query("SELECT profileId FROM DbDirtyProfileId LIMIT :limit")
  public fun getDirtyProfileIds(limit: Int): List<String>
}
