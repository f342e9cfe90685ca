/*
 * Reads BellenorSummary rows from the view_bellenor_summaries view through single-key access, with
 * the annotation asserting that gid is the view's only key column.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Views
import com.bellenor.model.entities.BellenorSummary
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "view_bellenor_summaries")
class BellenorSummaryDao : BaseSingleKeyDao<BellenorSummary>(BellenorSummary::class.java, Views.BellenorSummaries::class.java)
