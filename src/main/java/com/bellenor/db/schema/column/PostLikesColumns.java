/*
 * Keyed by post and profile, so a profile has at most one like row per post.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PostLikesColumns {

    @Column(type = String.class, notNull = true, key = true)
    String POST_GID = "post_gid";

    @Column(type = String.class, notNull = true, key = true)
    String PROFILE_GID = "profile_gid";

    /**
     * order_index may be null here.
     */
    @Column(type = Integer.class)
    String ORDER_INDEX = "order_index";
}
