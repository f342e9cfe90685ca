/*
 * Keeps the app's badge counters and their seen and sync timestamps in the "badge" Preferences
 * store, using the inherited getters, setters and remove. Almost every setter removes its key
 * instead of storing zero or a negative, so a later read falls back to the default of 0 or false.
 * Post counts are kept under one key per post type, with CLUB_PAYMENT folded into PAYMENT, and the
 * increase and decrease methods do their read-modify-write under the object's monitor. The home
 * and total counts are summed from the stored counters on each read and are not stored themselves.
 */
package com.bellenor.model.persist

import com.bellenor.db.schema.type.PostType
import java.util.Locale
import kotlin.math.max

object BadgePreferences : Preferences("badge") {

    /**
     * Returns the object itself so Java callers can reach it through a static getter.
     */
    @JvmStatic
    val instance: BadgePreferences
        get() = BadgePreferences

    private const val PERSIST_BELLENOR_BADGE_COUNT = "sponds_badge_count"
    private const val PERSIST_POST_BADGE_COUNT = "post_badge_count"
    private const val PERSIST_GROUP_BADGE_COUNT = "groups_badge_count"
    private const val PERSIST_CHAT_BADGE_COUNT = "chat_badge_count"
    private const val PERSIST_CHAT_BADGE_SYNC_TIMESTAMP = "chat_badge_timestamp"
    private const val PERSIST_NOTIFICATIONS_BADGE_COUNT = "notifications_badge_count"
    private const val PERSIST_NOTIFICATIONS_BADGE_COUNT_EXCLUDE_SILENT = "notifications_badge_count_include_silent"
    private const val PERSIST_NOTIFICATIONS_BADGE_SYNC_TIMESTAMP = "notifications_badge_timestamp"
    private const val PERSIST_NOTIFICATIONS_SEEN_TIMESTAMP = "notifications_seen_timestamp"
    private const val PERSIST_NOTIFICATIONS_SEEN_SYNCED = "notifications_seen_synced"
    private const val PERSIST_CHAT_SEEN_TIMESTAMP = "chat_seen_timestamp"
    private const val PERSIST_CHAT_SEEN_SYNCED = "chat_seen_synced"
    private const val PERSIST_SUBSCRIPTION_BADGE_COUNT = "subscription_badge_count"
    private const val PERSIST_INSTALMENTS_DUE_BADGE_COUNT = "instalments_due_badge_count"

    var notificationsSeenTimestamp: Long
        get() = getLong(PERSIST_NOTIFICATIONS_SEEN_TIMESTAMP, 0L)
        set(timestamp) {
            // Zero or a negative timestamp clears the key, and the getter then reports 0L.
            if (timestamp > 0L) {
                setLong(PERSIST_NOTIFICATIONS_SEEN_TIMESTAMP, timestamp)
            } else {
                remove(PERSIST_NOTIFICATIONS_SEEN_TIMESTAMP)
            }
        }

    @Volatile
    var isSyncingNotificationsSeen = false

    /**
     * Persisted, unlike isSyncingNotificationsSeen, so it survives restarts; an absent key reads
     * as false.
     */
    var isNotificationsSeenSynced: Boolean
        get() = getBoolean(PERSIST_NOTIFICATIONS_SEEN_SYNCED, false)
        set(synced) = setBoolean(PERSIST_NOTIFICATIONS_SEEN_SYNCED, synced)

    var chatSeenTimestamp: Long
        get() = getLong(PERSIST_CHAT_SEEN_TIMESTAMP, 0L)
        set(timestamp) {
            if (timestamp > 0L) {
                setLong(PERSIST_CHAT_SEEN_TIMESTAMP, timestamp)
            } else {
                remove(PERSIST_CHAT_SEEN_TIMESTAMP)
            }
        }

    /**
     * Uses the same in-memory, volatile pattern as isSyncingNotificationsSeen, for chat.
     */
    @Volatile
    var isSyncingChatSeen = false

    var isChatSeenSynced: Boolean
        get() = getBoolean(PERSIST_CHAT_SEEN_SYNCED, false)
        set(synced) = setBoolean(PERSIST_CHAT_SEEN_SYNCED, synced)

    var bellenorBadgeCount: Int
        get() = getInt(PERSIST_BELLENOR_BADGE_COUNT, 0)
        set(count) {
            if (count > 0) {
                setInt(PERSIST_BELLENOR_BADGE_COUNT, count)
            } else {
                remove(PERSIST_BELLENOR_BADGE_COUNT)
            }
        }

    /**
     * Builds the key from the lowercased type name plus a fixed suffix, so POLL gives
     * "poll_post_badge_count". Locale.ROOT keeps the lowercasing the same under any device locale.
     * CLUB_PAYMENT maps to the PAYMENT key, so both types share one counter.
     */
    private fun getPostBadgeCountKey(postType: PostType): String {
        val typeString = if (postType === PostType.CLUB_PAYMENT) PostType.PAYMENT.name else postType.name
        return typeString.lowercase(Locale.ROOT) + "_" + PERSIST_POST_BADGE_COUNT
    }

    fun setPostBadgeCount(postType: PostType, count: Int) {
        val key = getPostBadgeCountKey(if (postType === PostType.CLUB_PAYMENT) PostType.PAYMENT else postType)
        if (count > 0) {
            setInt(key, count)
        } else {
            remove(key)
        }
    }

    fun getPostBadgeCount(postType: PostType): Int {
        val key = getPostBadgeCountKey(postType)
        return getInt(key, 0)
    }

    /**
     * Only PLAIN, PAYMENT and POLL are summed, so counts stored under any other type are left out
     * of this total. CLUB_PAYMENT counts are included because they live under the PAYMENT key.
     */
    val postBadgeCount: Int
        get() = getPostBadgeCount(PostType.PLAIN) + getPostBadgeCount(PostType.PAYMENT) + getPostBadgeCount(PostType.POLL)

    @Synchronized
    fun increasePostBadgeCount(postType: PostType, count: Int): Boolean {
        var modifiedPostType = postType

        if (count > 0) {
            if (modifiedPostType === PostType.CLUB_PAYMENT) {
                modifiedPostType = PostType.PAYMENT
            }
            setPostBadgeCount(modifiedPostType, getPostBadgeCount(modifiedPostType) + count)
            return true
        }
        return false
    }

    @Synchronized
    fun decreasePostBadgeCount(postType: PostType, count: Int): Boolean {
        var modifiedPostType = postType
        if (count > 0) {
            if (modifiedPostType === PostType.CLUB_PAYMENT) {
                modifiedPostType = PostType.PAYMENT
            }
            val badgeCount = getPostBadgeCount(modifiedPostType)
            if (badgeCount > 0) {
                setPostBadgeCount(
                    modifiedPostType,
                    max(0, badgeCount - count),
                )
                return true
            }
        }
        return false
    }

    var groupBadgeCount: Int
        get() = getInt(PERSIST_GROUP_BADGE_COUNT, 0)
        set(count) {
            if (count > 0) {
                setInt(PERSIST_GROUP_BADGE_COUNT, count)
            } else {
                remove(PERSIST_GROUP_BADGE_COUNT)
            }
        }

    var instalmentsDueBadgeCount: Int
        get() = getInt(PERSIST_INSTALMENTS_DUE_BADGE_COUNT, 0)
        set(count) {
            // Unlike the other counters, zero is written rather than removed; only a negative
            // count clears the key, and the read gives 0 either way.
            if (count >= 0) {
                setInt(PERSIST_INSTALMENTS_DUE_BADGE_COUNT, count)
            } else {
                remove(PERSIST_INSTALMENTS_DUE_BADGE_COUNT)
            }
        }

    val homeBadgeCount: Int
        get() = bellenorBadgeCount + postBadgeCount + instalmentsDueBadgeCount

    var activeSubscriptionBadgeCount: Int
        get() = max(getInt(PERSIST_SUBSCRIPTION_BADGE_COUNT, -1), 0)
        set(count) {
            if (count > 0) {
                setInt(PERSIST_SUBSCRIPTION_BADGE_COUNT, count)
            } else {
                remove(PERSIST_SUBSCRIPTION_BADGE_COUNT)
            }
        }

    var notificationsBadgeCount: Int
        get() = getInt(PERSIST_NOTIFICATIONS_BADGE_COUNT, 0)
        set(count) {
            if (count > 0) {
                setInt(PERSIST_NOTIFICATIONS_BADGE_COUNT, count)
            } else {
                remove(PERSIST_NOTIFICATIONS_BADGE_COUNT)
            }
        }

    var notificationsBadgeCountExcludeSilent: Int
        get() = getInt(PERSIST_NOTIFICATIONS_BADGE_COUNT_EXCLUDE_SILENT, 0)
        set(count) {
            if (count > 0) {
                setInt(PERSIST_NOTIFICATIONS_BADGE_COUNT_EXCLUDE_SILENT, count)
            } else {
                remove(PERSIST_NOTIFICATIONS_BADGE_COUNT_EXCLUDE_SILENT)
            }
        }

    var chatBadgeCount: Int
        get() = getInt(PERSIST_CHAT_BADGE_COUNT, 0)
        set(count) {
            if (count > 0) {
                setInt(PERSIST_CHAT_BADGE_COUNT, count)
            } else {
                remove(PERSIST_CHAT_BADGE_COUNT)
            }
        }

    val totalBadgeCount: Int
        get() = notificationsBadgeCount + chatBadgeCount + groupBadgeCount + bellenorBadgeCount + postBadgeCount + instalmentsDueBadgeCount

    /**
     * Same sum as totalBadgeCount, except that the notifications part comes from
     * notificationsBadgeCountExcludeSilent.
     */
    val totalBadgeCountExcludeSilent: Int
        get() = notificationsBadgeCountExcludeSilent + chatBadgeCount + groupBadgeCount + bellenorBadgeCount + postBadgeCount + instalmentsDueBadgeCount

    var notificationsBadgeSyncTimestamp: Long
        get() = getLong(PERSIST_NOTIFICATIONS_BADGE_SYNC_TIMESTAMP, 0L)
        set(timestamp) {
            if (timestamp > 0L) {
                setLong(PERSIST_NOTIFICATIONS_BADGE_SYNC_TIMESTAMP, timestamp)
            } else {
                remove(PERSIST_NOTIFICATIONS_BADGE_SYNC_TIMESTAMP)
            }
        }

    var chatBadgeSyncTimestamp: Long
        get() = getLong(PERSIST_CHAT_BADGE_SYNC_TIMESTAMP, 0L)
        set(timestamp) {
            if (timestamp > 0L) {
                setLong(PERSIST_CHAT_BADGE_SYNC_TIMESTAMP, timestamp)
            } else {
                remove(PERSIST_CHAT_BADGE_SYNC_TIMESTAMP)
            }
        }

}
