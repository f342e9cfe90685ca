/*
 * Gives single-key access to poll option rows, where the gid column alone identifies each row of
 * poll_options.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.PollOption
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "poll_options")
class PollOptionDao : BaseSingleKeyDao<PollOption?>(
    PollOption::class.java, Tables.PollOptions::class.java
)
