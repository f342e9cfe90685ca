/*
 * Sync state for a group wall, keyed by group gid plus subgroup gid. The row keeps one version and
 * cursor pair for each kind of post: plain, payment and poll.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface GroupWallsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GROUP_GID = "group_gid";

    /**
     * Defaults to the SQL literal '', so a row inserted without a subgroup still has a non-null
     * key part.
     */
    @Column(type = String.class, notNull = true, key = true, defaultValue = "''")
    String SUBGROUP_GID = "subgroup_gid";

    // Fetching plain posts
    @Column(type = Long.class)
    String PLAIN_POST_SYNC_VERSION = "plain_post_version";

    /**
     * Each post kind has its own version and cursor, so syncing one kind leaves the others'
     * progress untouched.
     */
    @Column(type = String.class)
    String PLAIN_POST_SYNC_CURSOR = "plain_post_cursor";

    // Fetching payment posts
    @Column(type = Long.class)
    String PAYMENT_POST_SYNC_VERSION = "payment_post_version";

    @Column(type = String.class)
    String PAYMENT_POST_SYNC_CURSOR = "payment_post_cursor";

    // Fetching poll posts
    @Column(type = Long.class)
    String POLL_POST_SYNC_VERSION = "poll_post_version";

    @Column(type = String.class)
    String POLL_POST_SYNC_CURSOR = "poll_post_cursor";
}
