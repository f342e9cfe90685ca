/*
 * Reads and deletes seen details in a table whose name the subclass supplies, matching rows by
 * gid.
 */
package com.bellenor.model.dao

import com.bellenor.model.db.CoreDatabase
import com.bellenor.model.pojo.SeenDetail

abstract class SeenDao(val table: String) {

    fun delete(gid: String): Boolean {
        return CoreDatabase.delete(table, SELECT_BY_GID, arrayOf(gid)) > 0
    }

    fun getByGid(gid: String): SeenDetail? {
        // Index 0 is seen_by and index 1 is fetch_timestamp; SeenDetail takes them in the reverse
        // order.
        val cursor = CoreDatabase.query(table, arrayOf("seen_by", "fetch_timestamp"), SELECT_BY_GID, arrayOf(gid))
        cursor.use {
            if (cursor != null && cursor.moveToFirst()) {
                return SeenDetail(gid, cursor.getLong(1), cursor.getString(0))
            }
        }
        return null
    }

    companion object {

        const val SELECT_BY_GID = "gid=?"
    }
}
