package com.bellenor.sdk.domain.model.group

enum class GroupPermission {
    VIEW_ALL_CONTENT,
    MANAGE_MEMBERS,
    MANAGE_ADMINS,
    MANAGE_SETTINGS,
    MANAGE_FILES,
    MANAGE_FUNDRAISERS,
    MANAGE_EVENTS,
    MANAGE_POSTS,
    MANAGE_POLLS,
    MANAGE_PAYMENTS,

    // As non-admin: allow group members to publish events
    PUBLISH_EVENTS,

    // As non-admin: allow group members to publish posts
    PUBLISH_POSTS,

    // As non-admin: allow group members to publish polls
    PUBLISH_POLLS,

    // As non-admin: allow group members to publish payments
    PUBLISH_PAYMENTS,

    // Bypass chat age limit
    BYPASS_CHAT_AGE_LIMIT;

    /**
     * Only the four PUBLISH_ permissions count as valid for non-admin members.
     */
    fun isValidForNonAdmin(): Boolean {
        return this == PUBLISH_EVENTS || this == PUBLISH_POSTS || this == PUBLISH_POLLS || this == PUBLISH_PAYMENTS
    }

    /**
     * True if this permission appears in any of the given arrays. Null arrays are skipped, so no
     * arrays or only nulls give false.
     */
    fun presentIn(vararg permissionsArray: Array<GroupPermission>?): Boolean {
        for (permissions in permissionsArray) {
            if (permissions != null) {
                for (permission in permissions) {
                    if (this == permission) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
