/*
 * Shared _id column: a notNull Long that is not marked as a key.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface BaseColumns {

    @Column(type = Long.class, notNull = true)
    String _ID = "_id";
}
