/*
 * Deletes rows of bellenor_behalf_ofs, which is keyed by a bellenor and responder pair. Rows can
 * be removed by that full pair or by the responder alone.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorBehalfOf
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["bellenor_gid", "responder_gid"], table = "bellenor_behalf_ofs")
class BellenorBehalfOfDao : BaseMultiKeyDao<BellenorBehalfOf>(
        BellenorBehalfOf::class.java, Tables.BellenorBehalfOfs::class.java) {

    /**
     * Removes the row keyed by this bellenor and responder pair and returns the number of rows
     * deleted.
     */
    fun delete(bellenorGid: String?, responderGid: String?): Int {
        return delete(BellenorBehalfOf.Keys(bellenorGid, responderGid))
    }

    fun deleteByResponder(responderGid: String?): Int {
        // Matches every row for this responder whatever its bellenor, so the returned count can be
        // above one.
        return delete(SELECTION_BY_RESPONDER, arrayOf(responderGid))
    }

    companion object {

        private const val SELECTION_BY_RESPONDER = "responder_gid=?"
    }
}
