/*
 * Column names and declared types for chat messages, with each @Column giving the Java type,
 * whether the column is part of the key, and nullability. A message row is keyed by thread gid,
 * msg_num and local_num together. Type, status and source are stored as enum-typed columns.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.ChatMessageSource;
import com.bellenor.db.schema.type.ChatMessageStatus;
import com.bellenor.db.schema.type.ChatMessageType;

/**
 * Extending ReactionsColumns brings its constants into this interface, so they count among message
 * columns too.
 */
public interface ChatMessagesColumns extends ReactionsColumns {

    @Column(type = String.class, key = true, notNull = true)
    String THREAD_GID = "thread_gid";
    @Column(type = Integer.class, key = true, notNull = true)
    String MSG_NUM = "msg_num";
    @Column(type = Integer.class, key = true, notNull = true)
    String LOCAL_NUM = "local_num";
    @Column(type = String.class)
    String LOCAL_ID = "local_id";
    @Column(type = Long.class, notNull = true)
    String TIMESTAMP = "timestamp";
    @Column(type = ChatMessageType.class, notNull = true)
    String TYPE = "type";
    @Column(type = ChatMessageStatus.class, notNull = true)
    String STATUS = "status";
    @Column(type = ChatMessageSource.class, notNull = true)
    String SOURCE = "source";
    @Column(type = String.class)
    String USER_GID = "user_gid";
    @Column(type = String.class)
    String USER_IMAGE = "user_image";
    /**
     * The constant TEXT maps to the column name "txt", not "text".
     */
    @Column(type = String.class)
    String TEXT = "txt";
    /**
     * DATA and MENTIONS hold raw byte arrays, and their encoding is not defined here.
     */
    @Column(type = byte[].class)
    String DATA = "data";
    @Column(type = byte[].class)
    String MENTIONS = "mentions";
    @Column(type = String.class)
    String BACKUP_FILE = "backup_file";

}
