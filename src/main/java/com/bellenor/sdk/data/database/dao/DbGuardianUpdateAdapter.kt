/*
 * Rewrites an existing DbGuardian row from an entity for Room. bind fills the ten SET values in
 * column order, then the two WHERE values, so the row is matched by id and membershipId together.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbGuardian

internal class DbGuardianUpdateAdapter : EntityDeleteOrUpdateAdapter<DbGuardian>() {
    /**
     * The key columns appear in SET too and are rewritten with the same values taken from the
     * entity, so only the other columns change; an entity with no matching row updates nothing.
     */
    override fun createQuery(): String = "UPDATE `DbGuardian` SET `id` = ?,`groupId` = ?,`membershipId` = ?,`profileId` = ?,`firstName` = ?,`lastName` = ?,`phoneNumber` = ?,`email` = ?,`isSelf` = ?,`isContactInfoVisible` = ? WHERE `id` = ? AND `membershipId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DbGuardian) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.membershipId)
        // Nullable text fields bind NULL when absent, so an update with a null email clears the
        // stored email.
        val _tmpProfileId: String? = entity.profileId
        if (_tmpProfileId == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmpProfileId)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpFirstName)
        }
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpLastName)
        }
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpPhoneNumber)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpEmail)
        }
        // Booleans are stored as 1 or 0.
        val _tmp: Int = if (entity.isSelf) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isContactInfoVisible) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        // Indices 11 and 12 feed the WHERE clause and must follow its order, id then membershipId.
        statement.bindText(11, entity.id)
        statement.bindText(12, entity.membershipId)
    }
}
