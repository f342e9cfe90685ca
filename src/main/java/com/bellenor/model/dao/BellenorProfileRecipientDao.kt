package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorProfileRecipient
import com.bellenor.model.orm.BaseDao

/**
 * Key check covers the recipient's own gid together with its owning bellenor_gid.
 */
@AssertKeyColumns(keys = ["gid", "bellenor_gid"], table = "bellenor_profile_recipients")
class BellenorProfileRecipientDao : BaseDao<BellenorProfileRecipient>(BellenorProfileRecipient::class.java, Tables.BellenorProfileRecipients::class.java)
