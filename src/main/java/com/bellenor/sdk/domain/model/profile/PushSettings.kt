/*
 * Holds a profile's push notification preferences as a kotlinx-serializable data class, mapping
 * JSON keys such as "pushesDisabled" onto is-prefixed Boolean properties. Every switch defaults to
 * false and the comment filter defaults to ALL, so keys missing from the JSON decode to those
 * values.
 */
package com.bellenor.sdk.domain.model.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Per-category push notification switches of a profile. */
@Serializable
data class PushSettings(
    @SerialName("pushesDisabled") val isPushesDisabled: Boolean = false,
    @SerialName("acceptPushDisabled") val isAcceptPushDisabled: Boolean = false,
    @SerialName("declinePushDisabled") val isDeclinePushDisabled: Boolean = false,
    @SerialName("acceptTaskPushDisabled") val isAcceptTaskPushDisabled: Boolean = false,
    @SerialName("declineTaskPushDisabled") val isDeclineTaskPushDisabled: Boolean = false,
    @SerialName("invitationPushDisabled") val isInvitationPushDisabled: Boolean = false,
    @SerialName("postPushDisabled") val isPostPushDisabled: Boolean = false,
    @SerialName("reminderPushDisabled") val isReminderPushDisabled: Boolean = false,
    @SerialName("scheduledPrealertPushDisabled") val isScheduledPrealertPushDisabled: Boolean = false,
    @SerialName("scheduledSentPushDisabled") val isScheduledSentPushDisabled: Boolean = false,
    @SerialName("bonusContributePushDisabled") val isBonusContributePushDisabled: Boolean = false,
    @SerialName("bonusAchievementPushDisabled") val isBonusAchievementPushDisabled: Boolean = false,
    @SerialName("matchNotificationsPushDisabled") val isMatchNotificationsPushDisabled: Boolean = false,
    @SerialName("availablePushDisabled") val isAvailablePushDisabled: Boolean = false,
    @SerialName("unavailablePushDisabled") val isUnavailablePushDisabled: Boolean = false,
    @SerialName("availabilityReminderPushDisabled") val isAvailabilityReminderPushDisabled: Boolean = false,
    @SerialName("commentNotifications") val commentPushFilter: CommentPushFilter = CommentPushFilter.ALL,
) {
    /** Which comment pushes to deliver. */
    @Serializable
    enum class CommentPushFilter {
        ALL,
        MENTIONS,
        /**
         * With the default Json configuration, a string that matches none of these names fails
         * decoding of the whole PushSettings instead of falling back to ALL.
         */
        NONE,
    }
}
