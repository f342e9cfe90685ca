/*
 * Declares the storage operations for membership requests: batch insert-or-replace, and lookup and
 * delete scoped to one group.
 */
package com.bellenor.sdk.data.database.dao

import com.bellenor.sdk.data.database.model.DbMembershipRequest

interface MembershipRequestDao {
    fun insertOrReplace(requests: List<DbMembershipRequest>)

    fun getForGroup(groupId: String): List<DbMembershipRequest>

    fun deleteByGroupId(groupId: String): Int
}
