/*
 * Inserts a DbMembershipRoleRelation row of membershipId, roleId and groupId plus two flags,
 * binding them in the query's column order.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbMembershipRoleRelation

internal class DbMembershipRoleRelationInsertAdapter : EntityInsertAdapter<DbMembershipRoleRelation>() {
    override fun createQuery(): String = "INSERT INTO `DbMembershipRoleRelation` (`membershipId`,`roleId`,`groupId`,`isSelf`,`isPending`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbMembershipRoleRelation) {
        statement.bindText(1, entity.membershipId)
        statement.bindText(2, entity.roleId)
        statement.bindText(3, entity.groupId)
        // isSelf and isPending are stored as 1 for true and 0 for false; the plain INSERT fails on
        // a constraint conflict.
        val _tmp: Int = if (entity.isSelf) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isPending) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
    }
}
