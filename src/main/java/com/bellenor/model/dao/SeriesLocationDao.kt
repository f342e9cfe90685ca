/*
 * Maps series_locations, keyed by gid plus series_gid, onto the plain BaseDao rather than a
 * single-key or multi-key base.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.SeriesLocation
import com.bellenor.model.orm.BaseDao

@AssertKeyColumns(keys = ["gid", "series_gid"], table = "series_locations")
class SeriesLocationDao : BaseDao<SeriesLocation>(SeriesLocation::class.java, Tables.SeriesLocations::class.java)
