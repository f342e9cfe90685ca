/*
 * Adds the required post_gid that ties an attachment to its post.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PostAttachmentsColumns extends AttachmentsColumns {

    @Column(type = String.class, notNull = true)
    String POST_GID = "post_gid";
}
