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
        mStorage = BadgePreferences.getInstance()
    }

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
        // Only when the stored seen timestamp still equals the value just sent is syncing finished
        // and marked synced.
        result.onSuccess { response: HttpResponse ->
            val notificationsSeenTimestamp: Long = mStorage.getNotificationsSeenTimestamp()
            if (timestamp == notificationsSeenTimestamp) {
                mStorage.setSyncingNotificationsSeen(false)
                mStorage.setNotificationsSeenSynced(true)
            } else {
                // the seen timestamp moved on while this request was running
                postRequest(notificationsSeenTimestamp)
            }
        }
        // Resetting the seen timestamp to 0 makes it differ from the positive badge sync
        // timestamp, so the next execute retries instead of returning early.
        result.onFailure {
            mStorage.setSyncingNotificationsSeen(false)
            mStorage.setNotificationsSeenTimestamp(0)
        }
    }

    override suspend fun execute() {
        val notificationsBadgeSyncTimestamp: Long =
            mStorage.getNotificationsBadgeSyncTimestamp()

        // check invalid
        if (notificationsBadgeSyncTimestamp <= 0) {
            logd { "already marked as seen" }
            return
        }

        // check if already updated
        if (notificationsBadgeSyncTimestamp == mStorage.getNotificationsSeenTimestamp()) {
            logd { "already marked as seen" }
            return
        }

        // update value
        mStorage.setNotificationsSeenSynced(false)
        mStorage.setNotificationsSeenTimestamp(notificationsBadgeSyncTimestamp)

        // clear values
        if (mStorage.getNotificationsBadgeCount() != 0 || mStorage.getNotificationsBadgeCountExcludeSilent() != 0) {
            mStorage.setNotificationsBadgeCount(0)
            mStorage.setNotificationsBadgeCountExcludeSilent(0)
            dispatchEvent(
                BadgeCountChangedEvent(
                    BadgeCountChangedEvent.BadgeType.NOTIFICATIONS
                )
            )
        }

        // check already syncing
        if (mStorage.isSyncingNotificationsSeen()) {
            logw { "another command is syncing" }
            return
        }

        // update sync state
        mStorage.setSyncingNotificationsSeen(true)

        // push request
        postRequest(notificationsBadgeSyncTimestamp)
    }
}
