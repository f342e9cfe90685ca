/*
 * Updates a DbSubgroupMembershipRelation row matched by membershipId and subgroupId; bindings 1 to
 * 3 fill SET, and 4 and 5 fill the WHERE clause.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbSubgroupMembershipRelation

internal class DbSubgroupMembershipRelationUpdateAdapter : EntityDeleteOrUpdateAdapter<DbSubgroupMembershipRelation>() {
    override fun createQuery(): String = "UPDATE `DbSubgroupMembershipRelation` SET `subgroupId` = ?,`membershipId` = ?,`groupId` = ? WHERE `membershipId` = ? AND `subgroupId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbSubgroupMembershipRelation) {
        statement.bindText(1, entity.subgroupId)
        statement.bindText(2, entity.membershipId)
        statement.bindText(3, entity.groupId)
        // The WHERE order is membershipId then subgroupId, the reverse of SET, so indices 4 and 5
        // are swapped against 1 and 2; only groupId can differ after the update.
        statement.bindText(4, entity.membershipId)
        statement.bindText(5, entity.subgroupId)
    }
}
