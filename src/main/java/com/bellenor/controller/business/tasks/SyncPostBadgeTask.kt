/*
 * Asks the server for the current badge counts in one GET request and reads each count from its
 * own response header. Each count is compared with the value held in BadgePreferences and written
 * back only when it differs. Plain, payment and poll counts are keyed by PostType, while the
 * subscription and instalment counts have their own properties. After all five checks, at most one
 * POST badge-changed event is dispatched, and only if something changed.
 */
package com.bellenor.controller.business.tasks

import android.text.TextUtils
import com.bellenor.controller.business.CompatCoroutineTask
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.events.common.BadgeCountChangedEvent
import com.bellenor.db.schema.type.PostType
import com.bellenor.model.persist.BadgePreferences
import com.bellenor.utils.Logger

class SyncPostBadgeTask : CompatCoroutineTask() {

    /**
     * Shorthand for the three-argument overload below, with 0 as the fallback when the header is
     * missing or not an integer.
     */
    private fun getBadgeCount(response: HttpResponse, badgeHeader: String): Int {
        return getBadgeCount(response, badgeHeader, 0)
    }

    override suspend fun execute() {
        val httpGet = httpGet("GetPostBadge", "core/v1/posts/badge")
            .expectResponseHeader("X-Bellenor-PostBadgeCount")
            .expectResponseHeader("X-Bellenor-PaymentBadgeCount")
            .expectResponseHeader("X-Bellenor-PollBadgeCount")
            .expectResponseHeader("X-Bellenor-SubscriptionBadgeCount")
            .expectResponseHeader("X-Bellenor-InstalmentsDueBadgeCount")
        val response = send(httpGet)
        // Counts the changed values so that one event covers every change, whether one count moved
        // or all five did.
        var nUpdates = 0
        val instance = BadgePreferences
        var newBadgeCount: Int
        var old: Int

        // General posts
        newBadgeCount = getBadgeCount(response, "X-Bellenor-PostBadgeCount")
        old = instance.getPostBadgeCount(PostType.PLAIN)
        if (newBadgeCount != old) {
            instance.setPostBadgeCount(PostType.PLAIN, newBadgeCount)
            nUpdates++
        }

        // Payments
        newBadgeCount = getBadgeCount(response, "X-Bellenor-PaymentBadgeCount")
        old = instance.getPostBadgeCount(PostType.PAYMENT)
        if (newBadgeCount != old) {
            instance.setPostBadgeCount(PostType.PAYMENT, newBadgeCount)
            nUpdates++
        }

        // Poll
        newBadgeCount = getBadgeCount(response, "X-Bellenor-PollBadgeCount")
        old = instance.getPostBadgeCount(PostType.POLL)
        if (newBadgeCount != old) {
            instance.setPostBadgeCount(PostType.POLL, newBadgeCount)
            nUpdates++
        }

        // Subscriptions
        newBadgeCount =
            getBadgeCount(response, "X-Bellenor-SubscriptionBadgeCount", -1)
        // The subscription count falls back to -1 rather than 0. So if a stored 0 meets a missing
        // header, it becomes -1 and counts as an update.
        old = instance.activeSubscriptionBadgeCount
        if (newBadgeCount != old) {
            instance.activeSubscriptionBadgeCount = newBadgeCount
            nUpdates++
        }

        // Instalments due
        newBadgeCount = getBadgeCount(response, "X-Bellenor-InstalmentsDueBadgeCount")
        old = instance.instalmentsDueBadgeCount
        if (newBadgeCount != old) {
            instance.instalmentsDueBadgeCount = newBadgeCount
            nUpdates++
        }

        // One POST event is sent even when the change was to payments, subscriptions or
        // instalments, so listeners cannot tell which count moved.
        if (nUpdates > 0) {
            dispatchEvent(BadgeCountChangedEvent(BadgeCountChangedEvent.BadgeType.POST))
        }
    }

    private fun getBadgeCount(
        response: HttpResponse,
        badgeHeader: String,
        defaultCount: Int,
    ): Int {
        var badgeCount = defaultCount
        val badgeCountHeader = response.header(badgeHeader)
        // TextUtils.isEmpty is true for both null and "", so a missing header leaves the default
        // in place. Because it returned false, the !! below cannot hit null.
        if (!TextUtils.isEmpty(badgeCountHeader)) {
            badgeCount = try {
                // toInt rejects anything that is not a plain integer. For example, "4" gives 4,
                // while " 4" or "4.0" throws, gets logged and yields defaultCount.
                badgeCountHeader!!.toInt()
            } catch (exception: Exception) {
                Logger.loge(
                    SyncPostBadgeTask::class.java.simpleName,
                    "invalid badge header: $badgeHeader",
                    exception
                )
                defaultCount
            }
        }
        return badgeCount
    }
}
