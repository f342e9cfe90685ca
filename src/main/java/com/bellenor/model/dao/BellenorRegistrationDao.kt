/*
 * Deletes bellenor registrations keyed on the bellenor and responder pair, either one row through
 * the composite key or every row for a responder through a raw selection.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorRegistration
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["bellenor_gid", "responder_gid"], table = "bellenor_registrations")
class BellenorRegistrationDao : BaseMultiKeyDao<BellenorRegistration>(BellenorRegistration::class.java, Tables.BellenorRegistrations::class.java) {
    /**
     * Wraps the two gids in the entity's Keys object so the base composite-key delete matches both
     * columns.
     */
    fun delete(bellenorGid: String?, responderGid: String?): Int {
        return delete(BellenorRegistration.Keys(bellenorGid, responderGid))
    }

    /**
     * Deletes this responder's registrations in every bellenor.
     */
    fun deleteByResponder(responderGid: String?): Int {
        return delete("$SELECTION_BY_RESPONDER", arrayOf(responderGid))
    }

    companion object {
        /**
         * Bound to one argument; the returned count is the number of rows removed, which is zero
         * when the responder has none.
         */
        private const val SELECTION_BY_RESPONDER = "responder_gid=?"
    }
}
