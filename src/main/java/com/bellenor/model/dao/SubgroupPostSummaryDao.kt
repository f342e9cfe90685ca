/*
 * Gives gid-keyed access to per-subgroup post summaries, backed by the
 * view_subgroup_post_summaries database view rather than a table.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Views
import com.bellenor.model.entities.SubgroupPostSummary
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "view_subgroup_post_summaries")
class SubgroupPostSummaryDao : BaseSingleKeyDao<SubgroupPostSummary?>(
    SubgroupPostSummary::class.java, Views.SubgroupPostSummaries::class.java
)
