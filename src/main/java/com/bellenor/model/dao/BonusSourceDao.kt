/*
 * Binds `BonusSource` to its table through the single-key base DAO and adds batch saving.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BonusSource
import com.bellenor.model.orm.BaseSingleKeyDao

@Suppress("unused")
class BonusSourceDao : BaseSingleKeyDao<BonusSource>(
    BonusSource::class.java,
    Tables.BonusSources::class.java
) {

    /**
     * Every element is attempted even after a failure. The result is true if at least one save
     * succeeded, so an empty list or all failures give false.
     */
    fun saveList(sourceList : List<BonusSource>) : Boolean {
        val successSaveCount = sourceList.count {
            save(it, -1)
        }
        return successSaveCount > 0
    }
}
