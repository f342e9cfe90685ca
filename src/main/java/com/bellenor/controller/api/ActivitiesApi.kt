/*
 * Offers activity operations to callers. The two pull methods only request named background syncs.
 * Each mark-as-read method wraps the gid in a MarkActivitiesAsReadCommand tagged with a GidType
 * and runs it through CoreApi's schedule. The LifecycleOwner overloads launch the post and
 * activity-summary marks in the owner's lifecycleScope, so callers need no coroutine, and the work
 * stops when that lifecycle is destroyed.
 */
package com.bellenor.controller.api

import com.bellenor.controller.ServiceCore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.activity.MarkActivitiesAsReadCommand
import com.bellenor.sdk.domain.sync.SyncManager
import kotlinx.coroutines.launch

class ActivitiesApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) : CoreApi(controller, defaultErrorListener) {

    fun pullActivities() {
        // Only asks SyncManager to run the sync named here; nothing in this method waits for it or
        // returns its data.
        SyncManager.trigger("SyncNewActivities")
    }

    suspend fun markPostActivitiesSummaryAsRead(activityGid: String?) {
        // A null gid becomes an empty string instead of skipping the command, so a command is
        // still scheduled; every mark method here maps null the same way.
        schedule(MarkActivitiesAsReadCommand(controller, activityGid ?: "", MarkActivitiesAsReadCommand.GidType.POST))
    }

    fun markPostActivitiesSummaryAsRead(lifecycleOwner: LifecycleOwner, activityGid: String?) {
        lifecycleOwner.lifecycleScope.launch {
            // Failures are swallowed
            runCatching { markPostActivitiesSummaryAsRead(activityGid) }
        }
    }

    fun pullActivitySummaries() {
        SyncManager.trigger("SyncActivitySummaries")
    }

    suspend fun markGroupActivitiesSummaryAsRead(activityGid: String?) {
        // Differs from the other mark methods only in the GidType, which tells the command what
        // kind of id the gid is.
        schedule(MarkActivitiesAsReadCommand(controller, activityGid ?: "", MarkActivitiesAsReadCommand.GidType.GROUP))
    }

    suspend fun markSubgroupActivitiesSummaryAsRead(activityGid: String?) {
        schedule(MarkActivitiesAsReadCommand(controller, activityGid ?: "", MarkActivitiesAsReadCommand.GidType.SUBGROUP))
    }

    suspend fun markActivitySummaryAsRead(activityGid: String?) {
        schedule(MarkActivitiesAsReadCommand(controller, activityGid ?: "", MarkActivitiesAsReadCommand.GidType.ACTIVITY))
    }

    suspend fun markBellenorActivitiesSummaryAsRead(activityGid: String?) {
        schedule(MarkActivitiesAsReadCommand(controller, activityGid ?: "", MarkActivitiesAsReadCommand.GidType.BELLENOR))
    }

    /**
     * Only the post and activity-summary marks have these fire-and-forget overloads; the group,
     * subgroup and Bellenor marks must be called from a coroutine.
     */
    fun markActivitySummaryAsRead(lifecycleOwner: LifecycleOwner, activityGid: String?) {
        lifecycleOwner.lifecycleScope.launch {
            // Failures are swallowed
            runCatching { markActivitySummaryAsRead(activityGid) }
        }
    }
}

/** The app's one ActivitiesApi, on ServiceCore's controller; made on first use. */
val activitiesApi: ActivitiesApi by lazy { ActivitiesApi(ServiceCore.controller, ServiceCore.defaultErrorListener) }
