/*
 * Base for typed bus events: it extends EventBusEvent with a fixed EventType and a mutable source,
 * and marks subclasses Serializable. The four constructors form a chain in which each shorter one
 * fills a default and delegates down, so only the fullest one calls super and sets type. A bare
 * type ends up with Origin.SYSTEM and null categories, a single Category becomes a one-element
 * array, and callers read the kind back through type(). Subclasses such as GroupEvent and
 * CompatEvent pick one of these constructors to fix their kind, origin and categories.
 */
package com.bellenor.sdk.domain.eventbus

import com.bellenor.sdk.util.eventbus.EventBusEvent
import java.io.Serializable

abstract class Event : EventBusEvent, Serializable {
    /**
     * Set once by the four-argument constructor and never changed; private, so it is read only
     * through type().
     */
    private val type: EventType

    /**
     * Starts null; nothing in this class reads or writes it, so any value is assigned from outside
     * after construction.
     */
    var source: Any? = null

    /**
     * Only a type given: categories become null and, through the next constructor, the origin
     * becomes Origin.SYSTEM; the cast directs the call to the nullable array overload.
     */
    constructor(type: EventType) : this(type, null as Array<Category>?)

    /**
     * Wraps one category into a one-element array, so this path also ends with Origin.SYSTEM.
     */
    constructor(type: EventType, category: Category) : this(type, arrayOf(category))

    /**
     * Defaults the origin to Origin.SYSTEM; GroupEvent reaches this through the single-category
     * constructor.
     */
    constructor(type: EventType, categories: Array<Category>?) : this(
        type,
        Origin.SYSTEM,
        categories
    )

    /**
     * End of the chain and the only constructor that calls super, so every path assigns type
     * exactly once and hands origin and categories to EventBusEvent unchanged.
     */
    constructor(
        type: EventType,
        origin: Origin,
        categories: Array<Category>?
    ) : super(origin, categories) {
        this.type = type
    }

    /**
     * Plain getter for the private type, for example GROUP_CHANGED for a GroupChangedEvent.
     */
    fun type(): EventType {
        return type
    }

    /**
     * Kinds an Event can carry; each subclass passes one up its constructor chain. Java
     * serialization writes enum constants by name, so renaming a constant alters how serialized
     * events carry it, while reordering does not.
     */
    enum class EventType {
        /**
         * Given by CompatEvent, whose real payload is the wrapped plain bus event.
         */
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

        CHAT_REACTION,

        // the types the controller's events carry
        SELF_PRIVACY_CHANGED,
        LOGIN_FAILED,
        SESSION_CREATED,
        SESSION_DESTROYED,
        SESSION_OPENED,
        SESSION_CLOSED,
        SESSION_RESET,
        LOCATION_SEARCH_RESULT,
        FEEDBACK_REQUIRED,
        RECOMMEND_APP_REQUIRED,
        BADGE_COUNT_CHANGED,
        SERVER_ONLINE,
        SERVER_OFFLINE,
        SERVER_UNAVAILABLE,
        SERVER_TIME_CHANGED,
        TIMEZONE_CHANGED,
        FUNDRAISING_AVAILABILITY_CHANGED,
        GROUP_TASK_TEMPLATE_CREATED,
        GROUP_TASK_TEMPLATE_CHANGED,
        GROUP_TASK_TEMPLATES_DELETED,
        BELLENOR_ATTACHMENT_CREATED,
        BELLENOR_ATTACHMENT_CHANGED,
        BELLENOR_ATTACHMENT_DELETED,
        BELLENOR_ATTACHMENTS_CHANGED,
        POST_ATTACHMENT_CREATED,
        POST_ATTACHMENT_CHANGED,
        POST_ATTACHMENT_DELETED,
        POST_ATTACHMENTS_CHANGED,
        GROUPS_SYNC_STARTED,
        GROUP_ADMIN_LOST,
        GROUP_WALL_RESET,
        GROUP_INVITATIONS_CHANGED,
        SELF_PROFILE_CHANGE_STARTED,
        SELF_PROFILE_CHANGE_FINISHED,
        PROFILE_CHANGED,
        PROFILES_CHANGED,
        PROFILES_SYNC_STARTED,
        PROFILES_SYNC_FINISHED,
        CONTACT_POINTS_CHANGED,
        PROFILE_MERGED,
        SPONDS_SYNC_STARTED,
        SPONDS_SYNC_FINISHED,
        BELLENOR_CHANGED,
        BELLENOR_DELETED,
        SPONDS_CHANGED,
        BELLENOR_RESPONDED,
        BELLENOR_RESPONDING_ERROR,
        BELLENOR_RESPONSES_CLEARED,
        BELLENOR_WITHOUT_HOST,
        BELLENOR_SEEN,
        BELLENOR_UPLOAD_FAILED,
        BELLENOR_UPLOAD_TIMEOUT,
        BELLENOR_TASK_RESPONDED,
        BELLENOR_TASK_RESPONDING_ERROR,
        BELLENOR_PAYMENT_CHANGED,
        POSTS_RESET,
        NO_MORE_POSTS,
        POST_UPLOAD_TIMEOUT,
        POST_PAYMENT_WIDGET_SETTING_CHANGED,
        ACTIVITIES_SYNC_STARTED,
        ACTIVITIES_SYNC_FINISHED,
        GROUP_FAVORITE_ADDED,
        GROUP_FAVORITE_REMOVED,
        GROUP_FAVORITE_CHANGED,
        GROUP_FAVORITES_CHANGED,
        GROUP_FAVORITES_SYNC_STARTED,
        GROUP_FAVORITES_SYNC_FINISHED,
        CHAT_THREADS_RETRIEVING_STARTED,
        CHAT_THREADS_RETRIEVING_FINISHED,
        CHAT_THREADS_CHANGED,
        CHAT_THREAD_OUT_OF_SYNC,
        CHAT_THREAD_CHANGED,
        CHAT_THREAD_DELETED,
        CHAT_THREAD_READ_STATUS_CHANGED,
        CHAT_THREAD_SELF_READ,
        CHAT_MESSAGES_CHANGED,
        CHAT_MESSAGES_OUT_OF_SYNC,
        CHAT_READ_INFO_OUT_OF_SYNC,
        BONUS_SOURCE_CREATED,
        BONUS_SOURCE_DELETED,
        BONUS_SOURCES_CHANGED,
        BONUS_SUPPORTED_GROUPS_CHANGED,
        BONUS_SUPPORTED_GROUPS_OUT_OF_SYNC,
        BONUS_PARTNERS_CHANGED,
        BONUS_GROUP_PAYOUT_ACCOUNT_CHANGED,
        CAMPAIGN_CREATED,
        CAMPAIGN_CHANGED,
        CAMPAIGN_STOPPED,
        CAMPAIGN_DELETED,
        CAMPAIGN_MADE_SALE,
        CHANGE_CAMPAIGN_WIDGET_VISIBLE,
        CAMPAIGN_APPROVED,
        CAMPAIGN_DECLINED,
        SUBSCRIPTION_CHANGED,
        CUSTOM_EVENT,
        SPLASH_ADVERT_DISPLAYED_EVENT,
        CHAT_MESSAGES_INCOMING,
        CHAT_MESSAGES_OUTGOING,
        CHAT_MESSAGES_REFRESHED,
        CHAT_MESSAGES_RETRIED_TO_END,
        CHAT_MESSAGES_RETRIEVING_FINISHED,
        CHAT_MESSAGES_RETRIEVING_STARTED,
        CHAT_MESSAGE_DELETED,
        CHAT_MESSAGE_OUTGOING,
        CHAT_MESSAGE_RESENDING,
        CHAT_MESSAGE_SENDING_FAILED,
        CHAT_MESSAGE_SENDING_SUCCESS,
        CHAT_THREAD_NEW_MESSAGES,
        POST_PAYMENT_OUTDATED,
        SESSION_STATE_CHANGED
    }
}
