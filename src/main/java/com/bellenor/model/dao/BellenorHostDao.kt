package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorHost
import com.bellenor.model.orm.BaseMultiKeyDao

/**
 * Keyed on the bellenor and profile pair rather than one gid.
 */
@AssertKeyColumns(keys = ["bellenor_gid", "profile_gid"], table = "bellenor_hosts")
class BellenorHostDao : BaseMultiKeyDao<BellenorHost>(BellenorHost::class.java, Tables.BellenorHosts::class.java)
