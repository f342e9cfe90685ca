/*
 * Describes the columns of the reusable_locations table. Property initializers run for each
 * instance, so the shared object and every aliased copy each hold their own column objects.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.double_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class ReusableLocationsBaseTable(alias: String? = null) : Table("reusable_locations", alias) {

    val id: Column<Long> = long_("_id")
    val placeId: Column<String> = text("place_id")
    val caption: Column<String> = text("caption")
    val address: Column<String> = text("address")
    val country: Column<String> = text("country")
    val administrativeAreaLevel1: Column<String> = text("administrative_area_level1")
    val administrativeAreaLevel2: Column<String> = text("administrative_area_level2")
    val locality: Column<String> = text("locality")
    val postalCode: Column<String> = text("postal_code")
    /**
     * Latitude and longitude are Double columns, kept apart from the text address parts above
     * them.
     */
    val latitude: Column<Double> = double_("latitude")
    val longitude: Column<Double> = double_("longitude")
    val lastUsed: Column<Boolean> = boolean_("last_used")
}
