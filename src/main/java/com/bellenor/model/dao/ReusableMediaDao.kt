/*
 * Looks up a ReusableMedia row by either its local key or its remote key, using the shared BaseDao
 * query builder and taking a single result through executeAsOne.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.ReusableMedia
import com.bellenor.model.orm.BaseDao

class ReusableMediaDao : BaseDao<ReusableMedia>(
    ReusableMedia::class.java,
    Tables.ReusableMedias::class.java
) {
    fun getByLocalKey(key: String?): ReusableMedia? {
        // A null key returns null without running a query; otherwise the key is bound as the only
        // argument of the selection.
        return if (key == null) {
            null
        } else query().selection(LOCAL_SELECTION).selectionArgs(arrayOf(key)).referencesMask(0)
            .executeAsOne()
    }

    fun getByRemoteKey(key: String?): ReusableMedia? {
        return if (key == null) {
            null
        } else query().selection(REMOTE_SELECTION).selectionArgs(arrayOf(key)).referencesMask(0)
            .executeAsOne()
    }

    companion object {
        private const val LOCAL_SELECTION = "local_key=?"
        private const val REMOTE_SELECTION = "remote_key=?"
    }
}
