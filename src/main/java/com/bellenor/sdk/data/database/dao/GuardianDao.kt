/*
 * Declares guardian lookups by membership or group id, each in a plain and a with-profile form,
 * insertOrReplace for a list or a single guardian, and deletes by guardian, membership or group id
 * that return Int.
 */
package com.bellenor.sdk.data.database.dao

import com.bellenor.sdk.data.database.model.DbGuardian
import com.bellenor.sdk.data.database.model.DbGuardianWithProfile

public interface GuardianDao {
  public fun getForMembership(membershipId: String): List<DbGuardian>

  public fun getForGroup(groupId: String): List<DbGuardian>

  public fun getWithProfileForMembership(membershipId: String): List<DbGuardianWithProfile>

  public fun getWithProfileForGroup(groupId: String): List<DbGuardianWithProfile>

  public fun insertOrReplace(guardians: List<DbGuardian>)

  public fun insertOrReplace(guardian: DbGuardian)

  public fun deleteByGuardianId(guardianId: String): Int

  public fun deleteByMembershipId(membershipId: String): Int

  public fun deleteByGroupId(groupId: String): Int
}
