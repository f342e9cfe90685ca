/*
 * Records local read states for unread activity summaries. mType picks the DAO query that maps
 * mGid to unread summary ids: a single activity, or those tied to a bellenor, post, group or
 * subgroup. Each found id gets a local-state row, then one event is dispatched and the
 * SyncActivityACKs job is triggered. An empty gid fails at once with code 12, and when nothing is
 * unread no write, event or sync happens.
 */
package com.bellenor.controller.business.commands.activity

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.activities.ActivitySummariesChangedEvent
import com.bellenor.controller.events.activities.ActivitySummaryChangedEvent
import com.bellenor.sdk.SpondroidSdk
import com.bellenor.sdk.data.database.dao.ActivityDao
import com.bellenor.sdk.data.database.model.DbActivitySummaryLocalState
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.sync.SyncManager

/**
 * Marks activities as read.
 */
class MarkActivitiesAsReadCommand(
    controller: SessionController,
    private val mGid: String,
    private val mType: GidType
) : CoroutineCommand<Unit>(controller) {
    
    /**
     * The DAO comes from the SDK's dependency container through property delegation, not from the
     * constructor.
     */
    private val activityDao: ActivityDao by SpondroidSdk.diContainer.inject()
    
    /**
     * Tells execute what kind of entity mGid names, and so which unread query and event to use.
     */
    enum class GidType {
        ACTIVITY, BELLENOR, POST, GROUP, SUBGROUP
    }
    
    override suspend fun execute() {
        // Checked before any query runs, so an empty gid never reaches the DAO.
        if (mGid.isEmpty()) {
            throw BellenorException(12, "gid cannot be empty")
        }
        
        // Every query returns only unread summaries without a local read state, so a non-empty
        // result means something actually changes.
        val selection: (String) -> List<String>
        val event: Event
        
        when (mType) {
            GidType.ACTIVITY -> {
                selection = activityDao::getUnreadActivitySummaryIds
                // Only the ACTIVITY case dispatches a per-summary event carrying mGid; every other
                // case dispatches a generic summaries-changed event.
                event = ActivitySummaryChangedEvent(
                    mGid, 
                    ActivitySummaryChangedEvent.ChangeType.READ_STATUS
                )
            }
            GidType.BELLENOR -> {
                selection = activityDao::getUnreadBellenorActivitySummaryIds
                event = ActivitySummariesChangedEvent()
            }
            GidType.POST -> {
                selection = activityDao::getUnreadPostActivitySummaryIds
                event = ActivitySummariesChangedEvent()
            }
            GidType.GROUP -> {
                selection = activityDao::getUnreadGroupActivitySummaryIds
                event = ActivitySummariesChangedEvent()
            }
            GidType.SUBGROUP -> {
                selection = activityDao::getUnreadSubgroupActivitySummaryIds
                event = ActivitySummariesChangedEvent()
            }
        }
        
        val unreadIds = selection(mGid)
        if (unreadIds.isNotEmpty()) {
            // Local states are inserted before the event is dispatched, so listeners reacting to
            // it can already read the new state.
            activityDao.insertActivitySummaryLocalStates(unreadIds.map { DbActivitySummaryLocalState(it) })
            dispatchEvent(event)
            // The sync is triggered only after the local write, and only when at least one id was
            // found.
            SyncManager.trigger("SyncActivityACKs")
        }
    }
}
