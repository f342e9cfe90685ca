/*
 * Columns for chat threads keyed by gid, with required type and newest_timestamp and an optional
 * name and group gid. The archived, muted and reported flags are non-null with a default of false,
 * and both message numbers default to -1.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.ChatThreadType;

public interface ChatThreadsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";
    @Column(type = String.class)
    String NAME = "name";
    @Column(type = ChatThreadType.class, notNull = true)
    String TYPE = "type";
    @Column(type = String.class)
    String GROUP_GID = "group_gid";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String ARCHIVED = "archived";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String MUTED = "muted";
    /**
     * Unlike the other flags, SELF_ACCESS and GUARDIAN_ACCESS are nullable, so each can be null,
     * true or false.
     */
    @Column(type = Boolean.class)
    String SELF_ACCESS = "self_access";
    @Column(type = Boolean.class)
    String GUARDIAN_ACCESS = "guardian_access";
    /**
     * Both message numbers default to -1, so an inserted thread without them holds -1, not 0.
     */
    @Column(type = Integer.class, notNull = true, defaultValue = "-1")
    String LAST_MSG_NUM = "last_msg_num";
    @Column(type = Integer.class, notNull = true, defaultValue = "-1")
    String READ_MSG_NUM = "read_msg_num";
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String READ_MSG_NUM_REPORTED = "read_msg_num_reported";
    @Column(type = Long.class, notNull = true)
    String NEWEST_TIMESTAMP = "newest_timestamp";

}
