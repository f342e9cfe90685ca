/*
 * Gives gid-keyed access to post summaries, backed by the view_post_summaries database view rather
 * than a table.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Views
import com.bellenor.model.entities.PostSummary
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "view_post_summaries")
class PostSummaryDao : BaseSingleKeyDao<PostSummary?>(
    PostSummary::class.java,
    Views.PostSummaries::class.java
)
