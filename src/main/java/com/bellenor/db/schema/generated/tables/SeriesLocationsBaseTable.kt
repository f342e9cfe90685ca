/*
 * Declares the series_locations table, where each location row is keyed by gid and tied to a
 * series gid, with place and address parts.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.double_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class SeriesLocationsBaseTable(
    alias: String? = null,
) : Table("series_locations", alias) {

    val id = long_("_id")
    val seriesGid = text("series_gid")
    val gid = text("gid")
    val placeId = text("place_id")
    val feature = text("feature")
    val address = text("address")
    val country = text("country")
    /**
     * The two administrative area columns are distinct text fields, level1 and level2.
     */
    val administrativeAreaLevel1 = text("administrative_area_level1")
    val administrativeAreaLevel2 = text("administrative_area_level2")
    val locality = text("locality")
    val postalCode = text("postal_code")
    /**
     * Latitude and longitude are double columns, while every other column except _id is text.
     */
    val latitude = double_("latitude")
    val longitude = double_("longitude")
}
