package com.bellenor.model.dao

import com.bellenor.annotation.orm.AssertKeyColumns
import com.bellenor.db.schema.Tables
import com.bellenor.model.entities.ActivitySummary
import com.bellenor.model.orm.BaseSingleKeyDao

@AssertKeyColumns(keys = ["gid"], table = "activity_summaries")
class ActivitySummaryDao : BaseSingleKeyDao<ActivitySummary>(
        ActivitySummary::class.java, Tables.ActivitySummaries::class.java) {

    /**
     * Deletes summaries tied to the group directly and summaries whose bellenor belongs to the group.
     * Returns the summed row count, or 0 for a null gid.
     */
    fun deleteByGroup(groupGid: String?): Int {
        if (groupGid == null) {
            return 0
        }

        val selectionArgs = arrayOf(groupGid)
        // A row matching both selections is removed by the first delete, so the sum never counts
        // it twice.
        return delete(BELLENOR_ACTIVITY_SUMMARIES_SELECTION, selectionArgs) + delete(GROUP_ACTIVITY_SUMMARIES_SELECTION, selectionArgs)
    }

    fun deleteByBellenor(bellenorGid: String?): Int {
        return if (bellenorGid == null) 0 else delete("bellenor_gid=?", arrayOf(bellenorGid))
    }

    override fun onPreUpdateForSync(newEntity: ActivitySummary, oldEntity: ActivitySummary): Boolean {
        // A summary already marked as read stays read, even if the incoming entity is unread.
        if (oldEntity.isRead && !newEntity.isRead) {
            newEntity.isRead = true
        }

        return super.onPreUpdateForSync(newEntity, oldEntity)
    }

    companion object {

        private const val BELLENOR_ACTIVITY_SUMMARIES_SELECTION =
                "bellenor_gid IS NOT NULL AND bellenor_gid IN (SELECT gid FROM sponds WHERE group_gid=?)"

        private const val GROUP_ACTIVITY_SUMMARIES_SELECTION = "group_gid=?"
    }
}
