/*
 * Columns for a per-profile read position within a thread, keyed by thread and profile gid, and
 * read_num defaults to -1.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface ChatReadStatusColumns {

    @Column(type = String.class, key = true, notNull = true)
    String THREAD_GID = "thread_gid";
    @Column(type = String.class, key = true, notNull = true)
    String PROFILE_GID = "profile_gid";
    @Column(type = Integer.class, notNull = true, defaultValue = "-1")
    String READ_NUM = "read_num";

}
