/*
 * Declares the storage operations for group memberships: insert-or-replace one or many, look them
 * up by group or by membership id, and delete by group or by membership id.
 */
package com.bellenor.sdk.data.database.dao

import com.bellenor.sdk.data.database.model.DbMembership
import com.bellenor.sdk.data.database.model.DbMembershipAndProfile

interface MembershipDao {
    fun insertOrReplace(membership: DbMembership)

    fun insertOrReplace(memberships: List<DbMembership>)

    fun getForGroup(groupId: String): List<DbMembership>

    /**
     * Returns each membership of the group paired with the profile whose id matches its profileId.
     */
    fun getWithProfileForGroup(groupId: String): List<DbMembershipAndProfile>

    fun getById(membershipId: String): DbMembership?

    fun deleteByGroupId(groupId: String): Int

    fun deleteByMembershipId(membershipId: String): Int
}
