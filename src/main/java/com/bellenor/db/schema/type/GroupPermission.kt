/*
 * Lists the permissions a group member can hold and converts them to and from short protocol
 * strings. Each manage/publish pair shares one string, so converting a permission out and back
 * yields both members of its pair. `fromProtocol` returns arrays, and `presentIn` checks them.
 * `exists` reads the matching flag from a `GroupPermissions` object.
 */
package com.bellenor.db.schema.type

enum class GroupPermission {
    VIEW_ALL_CONTENT,
    MANAGE_MEMBERS,
    MANAGE_ADMINS,
    MANAGE_SETTINGS,
    MANAGE_POSTS,
    MANAGE_EVENTS,
    MANAGE_POLLS,
    MANAGE_PAYMENTS,
    PUBLISH_POSTS,
    PUBLISH_EVENTS,
    PUBLISH_POLLS,
    PUBLISH_PAYMENTS,
    BYPASS_CHAT_AGE_LIMIT,
    MANAGE_FILES,
    MANAGE_FUNDRAISERS,
    ;

    /**
     * Several constants share one string: for example `PUBLISH_POSTS` and `MANAGE_POSTS` both give
     * "posts". `fromProtocol("posts")` then returns both of them, so this mapping cannot be
     * reversed to a single constant.
     */
    @JvmName("toProtocol")
    fun toProtocol() = when (this) {
        MANAGE_MEMBERS -> "members"
        MANAGE_ADMINS -> "admins"
        MANAGE_SETTINGS -> "settings"
        MANAGE_FILES -> "files"
        MANAGE_FUNDRAISERS -> "fundraisers"
        MANAGE_POSTS, PUBLISH_POSTS -> "posts"
        MANAGE_EVENTS, PUBLISH_EVENTS -> "events"
        MANAGE_POLLS, PUBLISH_POLLS -> "polls"
        MANAGE_PAYMENTS, PUBLISH_PAYMENTS -> "payments"
        BYPASS_CHAT_AGE_LIMIT -> "chat"

        // `VIEW_ALL_CONTENT` has no protocol string, so the return type is nullable, and
        // `fromProtocol(null)` gives null rather than this constant.
        VIEW_ALL_CONTENT -> null
    }

    /**
     * Skips null arrays, such as an unknown string passed through `fromProtocol`. Example:
     * `PUBLISH_POLLS.presentIn(null, fromProtocol("polls"))` skips the null and then matches the
     * second element of [`MANAGE_POLLS`, `PUBLISH_POLLS`]. Identity comparison is enough because
     * enum constants are singletons.
     */
    fun presentIn(vararg permissionsArray: Array<GroupPermission>?): Boolean {
        for (permissions in permissionsArray) {
            if (permissions != null) {
                for (permission in permissions) {
                    if (this === permission) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * The `when` has no else branch and covers every constant, so any new constant fails to
     * compile until it gets its own flag here.
     */
    fun exists(permissions: GroupPermissions): Boolean {
        return when (this) {
            VIEW_ALL_CONTENT -> permissions.canViewAllContent()
            MANAGE_MEMBERS -> permissions.canManageMembers()
            MANAGE_ADMINS -> permissions.canManageAdmins()
            MANAGE_SETTINGS -> permissions.canManageSettings()
            MANAGE_FILES -> permissions.canManageFiles()
            MANAGE_FUNDRAISERS -> permissions.canManageFundraisers()
            MANAGE_POSTS -> permissions.canManagePosts()
            MANAGE_EVENTS -> permissions.canManageEvents()
            MANAGE_POLLS -> permissions.canManagePolls()
            MANAGE_PAYMENTS -> permissions.canManagePayments()
            PUBLISH_POSTS -> permissions.canPublishPosts()
            PUBLISH_EVENTS -> permissions.canPublishEvents()
            PUBLISH_POLLS -> permissions.canPublishPolls()
            PUBLISH_PAYMENTS -> permissions.canPublishPayments()
            BYPASS_CHAT_AGE_LIMIT -> permissions.canBypassChatAgeLimit()
        }
    }

    /**
     * Null or any string outside the ten listed values returns null, and each call builds a fresh
     * array.
     */
    companion object {
        @JvmStatic
        fun fromProtocol(value: String?): Array<GroupPermission>? = when (value) {
            "members" -> arrayOf(MANAGE_MEMBERS)
            "admins" -> arrayOf(MANAGE_ADMINS)
            "settings" -> arrayOf(MANAGE_SETTINGS)
            "files" -> arrayOf(MANAGE_FILES)
            "fundraisers" -> arrayOf(MANAGE_FUNDRAISERS)
            "posts" -> arrayOf(
                    MANAGE_POSTS,
                    PUBLISH_POSTS
            )
            "events" -> arrayOf(
                    MANAGE_EVENTS,
                    PUBLISH_EVENTS
            )
            "polls" -> arrayOf(
                    MANAGE_POLLS,
                    PUBLISH_POLLS
            )
            "payments" -> arrayOf(
                    MANAGE_PAYMENTS,
                    PUBLISH_PAYMENTS
            )
            "chat" -> arrayOf(BYPASS_CHAT_AGE_LIMIT)

            else -> null
        }
    }
}
