/*
 * Link rows between a poll and a member, keyed by the pair; these are the poll_gid and member_gid
 * columns read when counting behalf votes.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PollBehalfOfsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String POLL_GID = "poll_gid";

    @Column(type = String.class, notNull = true, key = true)
    String MEMBERSHIP_GID = "member_gid";
}
