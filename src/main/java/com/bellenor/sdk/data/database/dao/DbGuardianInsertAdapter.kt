/*
 * Turns a DbGuardian into a row of the DbGuardian table for Room. createQuery gives an INSERT with
 * ten placeholders, and bind fills them from the entity's fields in the same column order.
 */
package com.bellenor.sdk.data.database.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.bellenor.sdk.data.database.model.DbGuardian

internal class DbGuardianInsertAdapter : EntityInsertAdapter<DbGuardian>() {
    /**
     * Plain INSERT with no conflict clause, so a row that breaks a table constraint makes the
     * statement fail rather than being skipped or replaced.
     */
    override fun createQuery(): String = "INSERT INTO `DbGuardian` (`id`,`groupId`,`membershipId`,`profileId`,`firstName`,`lastName`,`phoneNumber`,`email`,`isSelf`,`isContactInfoVisible`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: DbGuardian) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.membershipId)
        // profileId, the names, phoneNumber and email are nullable; each is copied to a local and
        // bound as SQL NULL when absent, since bindText takes only a non-null string.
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
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.isSelf) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        val _tmp_1: Int = if (entity.isContactInfoVisible) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
    }
}
