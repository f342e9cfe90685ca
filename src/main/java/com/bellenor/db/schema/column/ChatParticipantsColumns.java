/*
 * Columns linking threads to profiles, keyed by thread and profile gid so each pair appears once,
 * and former defaults to false.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface ChatParticipantsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String THREAD_GID = "thread_gid";
    @Column(type = String.class, key = true, notNull = true)
    String PROFILE_GID = "profile_gid";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String FORMER = "former";

}
