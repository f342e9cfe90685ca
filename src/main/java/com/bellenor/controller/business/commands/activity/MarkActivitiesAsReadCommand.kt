package com.bellenor.controller.business.commands.activity

import android.content.ContentValues
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.events.activities.ActivitySummariesChangedEvent
import com.bellenor.controller.events.activities.ActivitySummaryChangedEvent
import com.bellenor.model.dao.DaoManager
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
    
    companion object {
        /**
         * Every selection includes read=0, so rows that are already read are not counted. A
         * positive update count then means something actually changed.
         */
        private const val ACTIVITY_SELECTION = "read=0 AND gid=?"
        private const val BELLENOR_SELECTION = "read=0 AND bellenor_gid=?"
        private const val POST_SELECTION = "read=0 AND post_gid=?"
        private const val GROUP_SELECTION = "read=0 AND group_gid=?"
        private const val SUBGROUP_SELECTION = "read=0 AND subgroup_gid=?"
    }
    
    enum class GidType {
        ACTIVITY, BELLENOR, POST, GROUP, SUBGROUP
    }
    
    override suspend fun execute() {
        // An empty gid is rejected with code 12 before any database work is done.
        if (mGid.isEmpty()) {
            throw BellenorException(12, "gid cannot be empty")
        }
        
        val selection: String
        val event: Event
        
        // This when is exhaustive, which guarantees that selection and event are both assigned.
        // Adding a GidType needs a new branch here.
        when (mType) {
            GidType.ACTIVITY -> {
                selection = ACTIVITY_SELECTION
                // Only a single activity gets a per-item event. The other types can touch many
                // rows, so they dispatch the collection-wide event.
                event = ActivitySummaryChangedEvent(
                    mGid, 
                    ActivitySummaryChangedEvent.ChangeType.READ_STATUS
                )
            }
            GidType.BELLENOR -> {
                selection = BELLENOR_SELECTION
                event = ActivitySummariesChangedEvent()
            }
            GidType.POST -> {
                selection = POST_SELECTION
                event = ActivitySummariesChangedEvent()
            }
            GidType.GROUP -> {
                selection = GROUP_SELECTION
                event = ActivitySummariesChangedEvent()
            }
            GidType.SUBGROUP -> {
                selection = SUBGROUP_SELECTION
                event = ActivitySummariesChangedEvent()
            }
        }
        
        val values = ContentValues(1).apply {
            put("read", true)
        }
        
        // When no unread row matches, no event is dispatched and no sync is triggered.
        if (DaoManager.activitySummaryDao.update(values, selection, arrayOf(mGid)) > 0) {
            dispatchEvent(event)
            // The sync is triggered only after local rows have changed and the event has been
            // dispatched.
            SyncManager.trigger("SyncActivityACKs")
        }
    }
}
