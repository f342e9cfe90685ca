/*
 * Gives single-key access to post attachment rows, where the gid column alone identifies each row
 * of the post_attachments table.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PostAttachment
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "post_attachments")
class PostAttachmentDao : BaseSingleKeyDao<PostAttachment?>(
    PostAttachment::class.java, Tables.PostAttachments::class.java
)
