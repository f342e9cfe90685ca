/*
 * The single key column is member_gid.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PollVotesColumns {

    @Column(type = String.class, notNull = true, key = true)
    String MEMBERSHIP_GID = "member_gid";
}
