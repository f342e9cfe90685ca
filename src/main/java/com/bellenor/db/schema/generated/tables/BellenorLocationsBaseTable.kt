/*
 * Declares the bellenor_locations table as typed ktsql columns: text for identifiers and address
 * parts, doubles for the coordinates. BellenorLocationsTable holds the unaliased instance used by
 * default.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.double_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class BellenorLocationsBaseTable(alias: String? = null) : Table("bellenor_locations", alias) {

    /**
     * "_id" is the row id column; gid and bellenorGid are separate text identifiers.
     */
    val id: Column<Long> = long_("_id")

    val bellenorGid: Column<String> = text("bellenor_gid")

    val gid: Column<String> = text("gid")

    val placeId: Column<String> = text("place_id")

    val feature: Column<String> = text("feature")

    val address: Column<String> = text("address")

    val country: Column<String> = text("country")

    /**
     * These SQL names have no underscore before the level digit, unlike the other snake_case
     * names, so they must be written exactly as administrative_area_level1 and level2.
     */
    val administrativeAreaLevel1: Column<String> = text("administrative_area_level1")

    val administrativeAreaLevel2: Column<String> = text("administrative_area_level2")

    val locality: Column<String> = text("locality")

    val postalCode: Column<String> = text("postal_code")

    /**
     * Latitude and longitude are the only Double columns here; every other column is text apart
     * from the Long row id.
     */
    val latitude: Column<Double> = double_("latitude")

    val longitude: Column<Double> = double_("longitude")
}
