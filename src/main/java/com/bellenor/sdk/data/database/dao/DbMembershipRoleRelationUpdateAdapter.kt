/*
 * Updates a DbMembershipRoleRelation row found by membershipId, roleId and groupId together; the
 * first five bindings fill SET and the last three fill the WHERE clause.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation

internal class DbMembershipRoleRelationUpdateAdapter : EntityDeleteOrUpdateAdapter<DbMembershipRoleRelation>() {
    override fun createQuery(): String = "UPDATE `DbMembershipRoleRelation` SET `membershipId` = ?,`roleId` = ?,`groupId` = ?,`isSelf` = ?,`isPending` = ? WHERE `membershipId` = ? AND `roleId` = ? AND `groupId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbMembershipRoleRelation) {
        statement.bindText(1, entity.membershipId)
        statement.bindText(2, entity.roleId)
        statement.bindText(3, entity.groupId)
        val _tmp: Int = if (entity.isSelf) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPending) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // Because the same three ids feed both SET and WHERE, they never change; only isSelf and
        // isPending are rewritten. For example, an entity with isPending false sets isPending to 0
        // on the row with the same three ids.
        statement.bindText(6, entity.membershipId)
        statement.bindText(7, entity.roleId)
        statement.bindText(8, entity.groupId)
    }
}
