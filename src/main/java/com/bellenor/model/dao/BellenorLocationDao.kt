package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorLocation
import com.bellenor.model.orm.BaseDao

/**
 * Key check covers the row's own gid and its owning bellenor_gid.
 */
@AssertKeyColumns(keys = ["gid", "bellenor_gid"], table = "bellenor_locations")
class BellenorLocationDao : BaseDao<BellenorLocation>(BellenorLocation::class.java, Tables.BellenorLocations::class.java)
