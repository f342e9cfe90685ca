/*
 * Gives series_subgroups, keyed by the series_gid and subgroup_gid pair, the inherited multi-key
 * DAO operations and adds no members.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.SeriesSubgroup
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["series_gid", "subgroup_gid"], table = "series_subgroups")
class SeriesSubgroupDao : BaseMultiKeyDao<SeriesSubgroup>(SeriesSubgroup::class.java, Tables.SeriesSubgroups::class.java)
