package com.bellenor.sdk.domain.model.push

import com.bellenor.sdk.util.json.JSON

/**
 * Raw push message from a push provider (FCM, HMS)
 *
 * @property type push type
 */
public data class PushMessage internal constructor(
    public val type: PushType?,
    private val data: Map<String, String>,
) {
    /**
     * Bellenor Id
     */
    public val bellenorId: String? get() = data[KEY_BELLENOR_ID]

    /**
     * User Id - Id of the user
     */
    public val userId: String? get() = data[KEY_USER_ID]

    /**
     * Group Id - Id of the Bellenor group
     */
    public val groupId: String? get() = data[KEY_GROUP_ID]

    /**
     * Notification Id - Id of the Bellenor notification
     */
    public val notificationId: String? get() = data[KEY_NOTIFICATION_ID]

    /**
     * Subscription Id - Id of the Bellenor subscription
     */
    public val subscriptionId: String? get() = data[KEY_SUBSCRIPTION_ID]

    /**
     * Campaign Id - Id of the Bellenor campaign
     */
    public val campaignId: String? get() = data[KEY_CAMPAIGN_ID]

    /**
     * Chat Id - Id of the Bellenor chat
     */
    public val chatId: String? get() = data[KEY_CHAT_ID]

    /**
     * Post Id - Id of the Bellenor post
     */
    public val postId: String? get() = data[KEY_POST_ID]

    /**
     * Comment Id - Id of the Bellenor comment
     */
    public val commentId: String? get() = data[KEY_COMMENT_ID]

    /**
     * Comment Parent Id - Id of the parent Bellenor comment
     */
    public val commentParentId: String? get() = data[KEY_COMMENT_PARENT_ID]

    /**
     * Instalment Id - Id of the Bellenor payment
     */
    public val instalmentId: String? get() = data[KEY_INSTALMENT_ID]

    /**
     * Title - Push message title
     */
    public val title: String? get() = data[KEY_TITLE]

    /**
     * Title Key - Key to find the localized message title
     */
    public val titleKey: String? get() = data[KEY_TITLE_KEY]

    /**
     * Title arguments - Arguments for the localized message title
     */
    public val titleArgs: Array<String>? by lazy {
        // Missing or empty values give null without any parse attempt, and lazy means the JSON is
        // decoded at most once per message and then reused.
        data[KEY_TITLE_ARGS]?.takeIf(String::isNotEmpty)?.let {
            // Malformed JSON gives null instead of throwing, and the nullable target type lets a
            // literal JSON null decode to null too. For example, ["5","A"] gives two arguments.
            runCatching { JSON.decodeFromString<Array<String>?>(it) }.getOrNull()
        }
    }

    /**
     * Alert Key - Key to find the localized message alert
     */
    public val alertKey: String? get() = data[KEY_ALERT_KEY]

    /**
     * Alert arguments - Arguments for the localized message alert
     */
    public val alertArgs: Array<String>? by lazy {
        // Same parsing rules as titleArgs, but the wire key is "args", not "alert_args".
        data[KEY_ALERT_ARGS]?.takeIf(String::isNotEmpty)?.let {
            runCatching { JSON.decodeFromString<Array<String>?>(it) }.getOrNull()
        }
    }

    /**
     * Message number. Value of *-1* indicates no relative number.
     *
     * **Default:** *-1*
     */
    public val msgNum: Int get() = data[KEY_MSG_NUM]?.toIntOrNull() ?: -1

    /**
     * Total Badge Count
     */
    public val totalBadgeCount: Int get() = data[KEY_BADGE]?.toIntOrNull() ?: 0

    /**
     * Chat Badge Count
     */
    public val chatBadgeCount: Int get() = data[KEY_CB]?.toIntOrNull() ?: 0

    /**
     * Notifications Badge Count
     */
    public val notificationsBadgeCount: Int get() = data[KEY_NB]?.toIntOrNull() ?: 0

    /**
     * Notifications Badge Count (Exclude Silent)
     */
    public val notificationsBadgeCountExcludeSilent: Int get() = data[KEY_ANB]?.toIntOrNull() ?: 0

    /**
     * Posts Badge Count
     */
    public val postBadgeCount: Int get() = data[KEY_PB]?.toIntOrNull() ?: 0

    /**
     * The push should be treated as a silent push or not.
     */
    public val isSilent: Boolean
        get() = "true" == data[KEY_IS_SILENT]

    /**
     * Push sound type. **Default:** [SoundType.DEFAULT]
     */
    public val soundType: SoundType
        get() = when (data[KEY_SOUND]) {
            "quiet" -> SoundType.QUIET
            "none" -> SoundType.NONE
            else -> SoundType.DEFAULT
        }

    /** Check if the push can be handled by the push type */
    public fun matchType(type: PushType?): Boolean = this.type == null || this.type == type

    /** Push sound types */
    public enum class SoundType {
        /**
         * Any sound value other than "quiet" or "none", including a missing one, maps to DEFAULT.
         */
        DEFAULT, QUIET, NONE
    }

    /**
     * These strings are the keys read from the provider's data map, so changing a value changes
     * which entry a property reads.
     */
    public companion object {
        // Companion object purely for the KEY_ string constants

        public const val KEY_BELLENOR_ID: String = "bellenorId"

        public const val KEY_USER_ID: String = "userId"

        public const val KEY_GROUP_ID: String = "groupId"

        public const val KEY_NOTIFICATION_ID: String = "notificationId"

        public const val KEY_SUBSCRIPTION_ID: String = "subscriptionId"

        public const val KEY_CAMPAIGN_ID: String = "campaignId"

        public const val KEY_CHAT_ID: String = "chatId"

        public const val KEY_POST_ID: String = "postId"

        /**
         * The wire key is abbreviated and differs from the property name commentId.
         */
        public const val KEY_COMMENT_ID: String = "cmntId"

        public const val KEY_COMMENT_PARENT_ID: String = "pCmntId"

        public const val KEY_INSTALMENT_ID: String = "instalmentId"

        public const val KEY_TITLE: String = "title"

        public const val KEY_TITLE_KEY: String = "title_key"

        public const val KEY_TITLE_ARGS: String = "title_args"

        public const val KEY_ALERT_KEY: String = "alert_key"

        public const val KEY_ALERT_ARGS: String = "args"

        public const val KEY_MSG_NUM: String = "msgNum"

        public const val KEY_BADGE: String = "badge"

        public const val KEY_CB: String = "cb"

        public const val KEY_NB: String = "nb"

        /**
         * Count that excludes silent pushes. Like the other badge keys, a missing or non-numeric
         * value reads as 0.
         */
        public const val KEY_ANB: String = "anb"

        public const val KEY_PB: String = "pb"

        public const val KEY_SOUND: String = "sound"

        public const val KEY_IS_SILENT: String = "isSilent"
    }
}
