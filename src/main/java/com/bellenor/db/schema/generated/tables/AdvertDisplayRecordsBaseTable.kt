/*
 * Maps the advert_display_records table to typed columns under an optional alias, with a long
 * displayed_time for each row.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Column
import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class AdvertDisplayRecordsBaseTable(
    alias: String? = null
) : Table(
    "advert_display_records",
    alias
) {

    val id: Column<Long> = long_("_id")
    val adPlacementId: Column<String> = text("ad_placement_id")
    /**
     * The property is adZoneId but the SQL column is zone_id, so raw SQL must use zone_id.
     */
    val adZoneId: Column<String> = text("zone_id")
    val displayedTime: Column<Long> = long_("displayed_time")
}
