package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorSubgroup
import com.bellenor.model.orm.BaseMultiKeyDao

/**
 * Composite key: one row per bellenor and subgroup pair.
 */
@AssertKeyColumns(keys = ["bellenor_gid", "subgroup_gid"], table = "bellenor_subgroups")
class BellenorSubgroupDao : BaseMultiKeyDao<BellenorSubgroup>(BellenorSubgroup::class.java, Tables.BellenorSubgroups::class.java)
