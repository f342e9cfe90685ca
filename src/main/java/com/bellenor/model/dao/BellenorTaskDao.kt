package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.BellenorTask
import com.bellenor.model.orm.BaseSingleKeyDao

/**
 * Tasks are keyed by their own gid only, not by bellenor.
 */
@AssertKeyColumns(keys = ["gid"], table = "bellenor_tasks")
class BellenorTaskDao : BaseSingleKeyDao<BellenorTask>(BellenorTask::class.java, Tables.BellenorTasks::class.java)
