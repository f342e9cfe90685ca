/*
 * Gives access to post-to-subgroup links, where a row is identified by post gid and subgroup gid
 * together in post_subgroups.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PostSubgroup
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["post_gid", "subgroup_gid"], table = "post_subgroups")
class PostSubgroupDao : BaseMultiKeyDao<PostSubgroup?>(
    PostSubgroup::class.java, Tables.PostSubgroups::class.java
)
