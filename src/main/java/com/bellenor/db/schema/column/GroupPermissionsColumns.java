/*
 * Boolean permission flags for groups, each notNull and defaulting to "false". The stored names
 * use a perm_ prefix while the constant names spell out PERMISSION_, so queries must use the
 * constants rather than guessing names from them. GroupRolesColumns and GroupSummariesColumns
 * inherit these constants, which puts the same set of permission columns on roles and on group
 * summaries.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface GroupPermissionsColumns {

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_BYPASS_CHAT_AGE_LIMIT = "perm_bypass_chat_age_limit";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_ADMINS = "perm_manage_admins";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_EVENTS = "perm_manage_events";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_FILES = "perm_manage_files";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_FUNDRAISERS = "perm_manage_fundraisers";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_MEMBERS = "perm_manage_members";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_PAYMENTS = "perm_manage_payments";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_POLLS = "perm_manage_polls";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_POSTS = "perm_manage_posts";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_MANAGE_SETTINGS = "perm_manage_settings";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_PUBLISH_EVENTS = "perm_publish_events";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_PUBLISH_PAYMENTS = "perm_publish_payments";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_PUBLISH_POLLS = "perm_publish_polls";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_PUBLISH_POSTS = "perm_publish_posts";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String PERMISSION_VIEW_ALL_CONTENT = "perm_view_all_content";

    /**
     * Builds a new array on every call, so callers may reorder or change it freely. It holds all
     * 15 permission constants, but in a different order from their declarations, so code that
     * relies on positions must follow this order. As a static interface method, it is not
     * inherited: it must be called as GroupPermissionsColumns.allPermissionColumns(), even from
     * GroupRolesColumns.
     */
    static String[] allPermissionColumns() {
        // A permission column added above must also be added here, or it will be left out of every
        // caller that iterates this array.
        return new String[] {
            PERMISSION_VIEW_ALL_CONTENT, PERMISSION_MANAGE_MEMBERS, PERMISSION_MANAGE_ADMINS,
            PERMISSION_MANAGE_SETTINGS, PERMISSION_MANAGE_POSTS, PERMISSION_MANAGE_EVENTS,
            PERMISSION_MANAGE_POLLS, PERMISSION_MANAGE_PAYMENTS, PERMISSION_MANAGE_FILES,
            PERMISSION_MANAGE_FUNDRAISERS, PERMISSION_PUBLISH_EVENTS, PERMISSION_PUBLISH_POSTS,
            PERMISSION_PUBLISH_POLLS, PERMISSION_PUBLISH_PAYMENTS, PERMISSION_BYPASS_CHAT_AGE_LIMIT
        };
    }
}
