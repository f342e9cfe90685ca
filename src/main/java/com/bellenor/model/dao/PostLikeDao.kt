/*
 * Gives access to post likes, where a row is identified by post gid and profile gid together in
 * the post_likes table.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PostLike
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["post_gid", "profile_gid"], table = "post_likes")
class PostLikeDao : BaseMultiKeyDao<PostLike?>(
    PostLike::class.java,
    Tables.PostLikes::class.java
)
