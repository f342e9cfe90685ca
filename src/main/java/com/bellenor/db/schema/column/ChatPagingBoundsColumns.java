/*
 * Columns for per-thread message-number ranges: non-null min and max message numbers and an
 * is_primary flag, with no column marked as a key.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface ChatPagingBoundsColumns {

    @Column(type = String.class, notNull = true)
    String THREAD_GID = "thread_gid";
    @Column(type = Integer.class, notNull = true)
    String MIN_MSG_NUM = "min_msg_num";
    @Column(type = Integer.class, notNull = true)
    String MAX_MSG_NUM = "max_msg_num";
    @Column(type = Boolean.class, notNull = true)
    String PRIMARY = "is_primary";

}
