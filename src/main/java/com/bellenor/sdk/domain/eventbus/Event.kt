package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent
import java.io.Serializable

/**
 * Serializable, so every field a subclass adds must be serializable too, or writing the event
 * throws NotSerializableException.
 */
abstract class Event : EventBusEvent, Serializable {
    private val type: EventType

    /**
     * Not set by any constructor; stays null unless assigned after creation.
     */
    var source: Any? = null

    /**
     * The cast selects the array overload, so the categories stay null.
     */
    constructor(type: EventType) : this(type, null as Array<out Category>?)

    constructor(type: EventType, category: Category) : this(type, arrayOf(category))

    /**
     * Origin is SYSTEM unless the four-argument constructor is called directly.
     */
    constructor(type: EventType, categories: Array<out Category>?) : this(
        type,
        Origin.SYSTEM,
        categories
    )

    constructor(
        type: EventType,
        origin: Origin,
        categories: Array<out Category>?
    ) : super(origin, categories) {
        this.type = type
    }

    fun type(): EventType {
        return type
    }

    /**
     * Enum constants serialize by name, so renaming one stops older serialized events from being
     * read back.
     */
    enum class EventType {
        COMPAT_EVENT,

        ADDRESS_BOOK_HASHES_CHANGED,

        PROMOTE_APP_IN_GROUP,
        PROMOTIONS_CHANGED,

        DISPLAY_CONFETTI,

        BELLENOR_COMMENT_CHANGED,
        BELLENOR_COMMENTS_CHANGED,
        POST_COMMENT_CHANGED,
        POST_COMMENTS_CHANGED,

        GROUP_CREATED,
        GROUP_CHANGED,
        GROUP_DELETED,
        GROUPS_CHANGED,
        GROUPS_SYNC_FINISHED,

        GROUP_SIGNUP_REQUESTS_CHANGED,

        GROUP_FOLDER_CHANGED,
        GROUP_RESOURCE_CREATED,
        GROUP_RESOURCE_DELETED,

        BELLENOR_CREATED,
        POSTS_SYNC_STARTED,
        POSTS_SYNC_FINISHED,
        POST_CREATED,
        POST_CHANGED,
        POST_DELETED,
        POSTS_CHANGED,
        POSTS_CLEARED,
        POST_SEEN,
        POSTS_SEEN,
        POST_READ,
        POSTS_READ,
        POST_RETRIEVED,
        POST_UPLOAD_FAILED,

        POST_PAYMENT_OUT_OF_SYNC,
        UNANSWERED_PAYMENTS_SYNCED,
        WON_MATCH_POLL,

        SERIES_CREATED,
        SERIES_CHANGED,
        SERIES_SPLIT,
        SERIES_DELETED,

        NEW_ACTIVITY,
        ACTIVITY_CHANGED,
        ACTIVITIES_CHANGED,

        ACTIVITY_SUMMARIES_CHANGED,
        ACTIVITY_SUMMARY_CHANGED,

        PAYOUT_ACCOUNT_CREATED,
        PAYOUT_ACCOUNT_CHANGED,
        PAYOUT_ACCOUNT_DELETED,
        PAYOUT_ACCOUNTS_CHANGED,
        PAYOUT_ACCOUNTS_SYNC_STARTED,
        PAYOUT_ACCOUNTS_SYNC_FINISHED,

        PAYMENT_ACCOUNT_CREATED,
        PAYMENT_ACCOUNT_CHANGED,
        PAYMENT_ACCOUNT_DELETED,
        PAYMENT_ACCOUNTS_CHANGED,
        PAYMENT_ACCOUNTS_SYNC_STARTED,
        PAYMENT_ACCOUNTS_SYNC_FINISHED,

        POST_REACTION,
        POST_COMMENT_REACTION,
        BELLENOR_COMMENT_REACTION,

        CHAT_REACTION
    }
}
