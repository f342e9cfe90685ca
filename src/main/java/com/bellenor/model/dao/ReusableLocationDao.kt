/*
 * Reads stored reusable locations, looking one up by its place id.
 */
package com.bellenor.model.dao

import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.ReusableLocation
import com.bellenor.model.orm.BaseDao

class ReusableLocationDao : BaseDao<ReusableLocation>(
    ReusableLocation::class.java, Tables.ReusableLocations::class.java
) {
    fun getByPlaceId(placeId: String?): ReusableLocation? {
        // Binds placeId, even when null, into the place_id filter and returns the matching row, or
        // null.
        return query().selection(
            "place_id=?"
        ).selectionArgs(arrayOf(placeId)).referencesMask(-1).executeAsOne()
    }
}
