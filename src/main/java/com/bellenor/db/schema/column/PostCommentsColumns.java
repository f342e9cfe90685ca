/*
 * Adds the required post_gid that ties a comment to its post.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PostCommentsColumns extends CommentsColumns {

    @Column(type = String.class, notNull = true)
    String POST_GID = "post_gid";
}
