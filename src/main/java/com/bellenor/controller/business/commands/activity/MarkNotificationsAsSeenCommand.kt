/*
 * Marks activity notifications as seen: execute copies the badge sync timestamp into the stored
 * seen timestamp, zeroes both badge counts and pushes that timestamp to the server.
 * BadgePreferences holds all the shared state, including a syncing flag that lets only one command
 * post at a time while later commands just move the seen timestamp forward for the running one to
 * pick up.
 */
package com.bellenor.controller.business.commands.activity

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.common.BadgeCountChangedEvent
import com.bellenor.model.persist.BadgePreferences
import com.bellenor.utils.DateUtils
import com.bellenor.utils.JsonUtils

@StabilityInferred(parameters = 0)
class MarkNotificationsAsSeenCommand(controller: SessionController) :
    CoroutineCommand<Unit>(
        controller
    ) {
    private val mStorage: BadgePreferences

    init {
        mStorage = BadgePreferences
    }

    /**
     * Sends the timestamp as a UTC string; a failed send is captured by runCatching rather than
     * thrown.
     */
    private suspend fun postRequest(timestamp: Long) {
        val result: Result<HttpResponse> = runCatching {
            send(
                httpPut("SeenNotifications", "core/v1/activities/checked").body(
                    JsonUtils.toJsonObject(
                        *arrayOf(
                            "timestamp",
                            DateUtils.utcTimestampToUtcString(timestamp, true)
                        )
                    )
                ).build()
            )
        }
        result.onSuccess { response: HttpResponse ->
            val notificationsSeenTimestamp: Long = mStorage.notificationsSeenTimestamp
            // Success counts only if no newer timestamp arrived meanwhile. Example: this request
            // sent 500 while another execute stored 600, so 500 != 600 and 600 is posted next,
            // with the syncing flag still set.
            if (timestamp == notificationsSeenTimestamp) {
                mStorage.isSyncingNotificationsSeen = false
                mStorage.isNotificationsSeenSynced = true
            } else {
                // the seen timestamp moved on while this request was running
                postRequest(notificationsSeenTimestamp)
            }
        }
        result.onFailure {
            mStorage.isSyncingNotificationsSeen = false
            // Resetting the seen timestamp to 0 makes the equality check in execute fail next
            // time, so a later call retries the same value.
            mStorage.notificationsSeenTimestamp = 0
        }
    }

    override suspend fun execute() {
        val notificationsBadgeSyncTimestamp: Long =
            mStorage.notificationsBadgeSyncTimestamp

        // check invalid
        if (notificationsBadgeSyncTimestamp <= 0) {
            logd { "already marked as seen" }
            return
        }

        // check if already updated
        if (notificationsBadgeSyncTimestamp == mStorage.notificationsSeenTimestamp) {
            logd { "already marked as seen" }
            return
        }

        // update value
        mStorage.isNotificationsSeenSynced = false
        mStorage.notificationsSeenTimestamp = notificationsBadgeSyncTimestamp

        // clear values
        if (mStorage.notificationsBadgeCount != 0 || mStorage.notificationsBadgeCountExcludeSilent != 0) {
            mStorage.notificationsBadgeCount = 0
            mStorage.notificationsBadgeCountExcludeSilent = 0
            dispatchEvent(
                BadgeCountChangedEvent(
                    BadgeCountChangedEvent.BadgeType.NOTIFICATIONS
                )
            )
        }

        // check already syncing
        if (mStorage.isSyncingNotificationsSeen) {
            // The running postRequest will see the new seen timestamp and post it after its own
            // request finishes.
            logw { "another command is syncing" }
            return
        }

        // update sync state
        mStorage.isSyncingNotificationsSeen = true

        // push request
        postRequest(notificationsBadgeSyncTimestamp)
    }
}
