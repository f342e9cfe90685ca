/*
 * Maps the view_series_subgroups view, which holds the link columns plus the subgroup columns
 * under an s_ prefix.
 */
package com.bellenor.db.schema.generated.tables

import com.bellenor.ktsql.schema.Table
import com.bellenor.ktsql.schema.boolean_
import com.bellenor.ktsql.schema.int_
import com.bellenor.ktsql.schema.long_
import com.bellenor.ktsql.schema.text

open class SeriesSubgroupsBaseTableView(
    alias: String? = null,
) : Table("view_series_subgroups", alias) {

    val id = long_("_id")
    val seriesGid = text("series_gid")
    val subgroupGid = text("subgroup_gid")

    /**
     * The s_ prefix on _id gives "s__id"; the color is an int and joined is a boolean.
     */
    val sId = long_("s__id")
    val sGid = text("s_gid")
    val sGroupGid = text("s_group_gid")
    val sName = text("s_name")
    val sColor = int_("s_color")
    val sImageUrl = text("s_image_url")
    val sJoined = boolean_("s_joined")
}
