package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorAttachment
import com.bellenor.model.orm.BaseSingleKeyDao

/**
 * Keys and table must match Tables.BellenorAttachments; gid alone identifies a row.
 */
@AssertKeyColumns(keys = ["gid"], table = "bellenor_attachments")
class BellenorAttachmentDao : BaseSingleKeyDao<BellenorAttachment?>(
    BellenorAttachment::class.java, Tables.BellenorAttachments::class.java
)
