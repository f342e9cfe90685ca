/*
 * Gives series_hosts, keyed by the series_gid and profile_gid pair, the inherited multi-key DAO
 * operations.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.SeriesHost
import com.bellenor.model.orm.BaseMultiKeyDao

@AssertKeyColumns(keys = ["series_gid", "profile_gid"], table = "series_hosts")
class SeriesHostDao : BaseMultiKeyDao<SeriesHost>(SeriesHost::class.java, Tables.SeriesHosts::class.java)
