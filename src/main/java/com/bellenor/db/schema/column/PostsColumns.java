/*
 * Columns of a post record keyed by gid, also taking the deleted and reaction columns from the
 * extended interfaces. A post is tied to a group through group_gid and carries its type, state,
 * text and creator. The act_ columns are nullable, so a post may leave them empty. The boolean
 * flags for read state, member poll selection, comments, muting and sync status are not null and
 * default to false.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.EntityState;
import com.bellenor.db.schema.type.PostResponseType;
import com.bellenor.db.schema.type.PostVisibility;
import com.bellenor.sdk.domain.model.post.PostType;

public interface PostsColumns extends DeletedColumns, ReactionsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String GROUP_GID = "group_gid";

    @Column(type = String.class)
    String BELLENOR_GID = "bellenor_gid";

    @Column(type = PostType.class, notNull = true)
    String POST_TYPE = "post_type";

    @Column(type = String.class)
    String TITLE = "title";

    @Column(type = String.class)
    String BODY = "body";

    @Column(type = EntityState.class, notNull = true)
    String STATE = "state";

    /**
     * Defaults to 0, so a post inserted without a time still sorts and compares as a number.
     */
    @Column(type = Long.class, notNull = true, defaultValue = "0")
    String TIMESTAMP = "timestamp";

    /**
     * Stored under short act_ column names; queries must use these constants.
     */
    @Column(type = Long.class)
    String ACTION_DUE_BY = "act_due_by";

    @Column(type = Boolean.class)
    String ACTION_EXPIRED = "act_expired";

    @Column(type = PostResponseType.class)
    String ACTION_RESPONSE_TYPE = "act_response_type";

    @Column(type = Boolean.class)
    String ACTION_MANDATORY = "act_mandatory";

    /**
     * Unlike unread below, marking_read is nullable and has no default.
     */
    @Column(type = Boolean.class)
    String MARKING_AS_READ = "marking_read";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String UNREAD = "unread";

    @Column(type = String.class)
    String CREATOR_PROFILE_GID = "creator_profile_gid";

    @Column(type = PostVisibility.class)
    String VISIBILITY = "visibility";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String SELECT_MEMBER_POLL = "select_member_poll";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String COMMENTS_DISABLED = "comments_disabled";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String MUTED = "muted";

    /**
     * out_of_sync and client_out_of_date default to false, so a new row starts as neither.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String OUT_OF_SYNC = "out_of_sync";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String CLIENT_OUT_OF_DATE = "client_out_of_date";
}
