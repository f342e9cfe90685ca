/*
 * Columns of a poll keyed by gid and tied to a group through group_gid. Type, question,
 * multi_choice, due_by and timestamp are required with no default. expired and votes_hidden
 * default to 0.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.PollType;

public interface PollsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String GROUP_GID = "group_gid";

    @Column(type = String.class)
    String BELLENOR_GID = "bellenor_gid";

    @Column(type = PollType.class, notNull = true)
    String TYPE = "type";

    @Column(type = String.class, notNull = true)
    String QUESTION = "question";

    @Column(type = Boolean.class, notNull = true)
    String MULTIPLE_CHOICE = "multi_choice";

    @Column(type = Long.class, notNull = true)
    String DUE_BY = "due_by";

    @Column(type = Long.class, notNull = true)
    String TIMESTAMP = "timestamp";

    /**
     * Defaults to 0, so a new poll is not expired unless a value is given.
     */
    @Column(type = Boolean.class, notNull = true, defaultValue = "0")
    String EXPIRED = "expired";

    @Column(type = String.class)
    String DESCRIPTION = "description";

    @Column(type = Boolean.class, notNull = true, defaultValue = "0")
    String VOTES_HIDDEN = "votes_hidden";
}
