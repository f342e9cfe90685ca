/*
 * Gives gid-keyed access to the polls table and lays in-memory poll changes over loaded entities.
 * Both overridden hooks delegate to a PollMemoryChanges object taken from PostMemoryChanges when
 * the DAO is built.
 */
package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.Poll
import com.bellenor.model.memory.PollMemoryChanges
import com.bellenor.model.memory.PostMemoryChanges
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "polls")
class PollDao : BaseSingleKeyDao<Poll?>(Poll::class.java, Tables.Polls::class.java) {
    @JvmField
    val memoryChanges: PollMemoryChanges

    init {
        // Fetched once at construction, so this DAO keeps the same change set for its whole life.
        memoryChanges = PostMemoryChanges.getInstance().pollMemoryChanges
    }

    public override fun clearMemoryChanges() {
        memoryChanges.clear()
    }

    public override fun applyMemoryChanges(entity: Poll?): Boolean {
        // A null entity short-circuits to false, so apply never receives null.
        return entity != null && memoryChanges.apply(entity)
    }
}
