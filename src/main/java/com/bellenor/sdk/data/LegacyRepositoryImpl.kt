/*
 * Implements LegacyRepository on group-scoped data, using the shared DaoManager DAOs and the
 * GroupGetStartedPreferences singleton. clearGroupRelatedData deletes a group's activity
 * summaries, bellenor rows and series, and posts a change event on EventBus only for tables that
 * lost rows. clearSpondsUpdatedTimestamp nulls one column for the group. setGroupGetStarted resets
 * that group's get-started state.
 */
package com.bellenor.sdk.data

import android.content.ContentValues
import com.bellenor.controller.events.activities.ActivitySummariesChangedEvent
import com.bellenor.controller.events.sponds.SpondsChangedEvent
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.persist.GroupGetStartedPreferences
import com.bellenor.sdk.data.repository.LegacyRepository
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.eventbus.EventBus

internal class LegacyRepositoryImpl : LegacyRepository {
    private val logger: Logger = Logger("LegacyRepository")

    override fun clearGroupRelatedData(groupId: String) {
        // Clear all data associated with one group.
        if (DaoManager.activitySummaryDao.deleteByGroup(groupId) > 0) {
            // The event is sent only when at least one row was deleted, so listeners are not woken
            // for a group with nothing stored.
            EventBus.send(ActivitySummariesChangedEvent())
        }

        if (DaoManager.bellenorDao.deleteByGroup(groupId) > 0) {
            EventBus.send(SpondsChangedEvent())
        }

        // Series rows are deleted last, with no event sent and the call's result unused.
        DaoManager.seriesDao.deleteByGroup(groupId, false)
    }

    override fun clearSpondsUpdatedTimestamp(groupId: String) {
        logger.info { "clear bellenor 'updated' timestamps: $groupId" }
        // Capacity 1 because only the updated_timestamp column is written; it is set to NULL on
        // every bellenor row of this group.
        val updateValues = ContentValues(1)
        updateValues.putNull("updated_timestamp")
        DaoManager.bellenorDao.update(updateValues, "group_gid=?", arrayOf(groupId))
    }

    override fun setGroupGetStarted(groupId: String) {
        GroupGetStartedPreferences.getInstance().setStep(groupId, 0)
        // The count is read from groupSummaryDao at the moment of this call and stored against the
        // group.
        GroupGetStartedPreferences.getInstance().setGroupsCountWhenCreate(groupId, DaoManager.groupSummaryDao.visibleCount)
    }
}
