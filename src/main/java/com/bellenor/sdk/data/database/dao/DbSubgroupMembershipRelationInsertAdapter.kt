/*
 * Inserts a DbSubgroupMembershipRelation row of subgroupId, membershipId and groupId, all non-null
 * text bound in column order; the plain INSERT fails if the row breaks a table constraint.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation

internal class DbSubgroupMembershipRelationInsertAdapter : EntityInsertAdapter<DbSubgroupMembershipRelation>() {
    override fun createQuery(): String = "INSERT INTO `DbSubgroupMembershipRelation` (`subgroupId`,`membershipId`,`groupId`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbSubgroupMembershipRelation) {
        statement.bindText(1, entity.subgroupId)
        statement.bindText(2, entity.membershipId)
        statement.bindText(3, entity.groupId)
    }
}
