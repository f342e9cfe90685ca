/*
 * Options of a poll, keyed by their own gid and tied to a poll through poll_gid. order_index
 * defaults to 0.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface PollOptionsColumns {

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String POLL_GID = "poll_gid";

    @Column(type = String.class, defaultValue = "", notNull = true)
    String TEXT = "txt";

    @Column(type = String.class)
    String ENTITY_ID = "entity_id";

    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ORDER_INDEX = "order_index";
}
