/*
 * Column names for singleton rows: a required name key paired with a required value.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface SingletonsColumns {
    @Column(key = true, notNull = true, type = String.class)
    String NAME = "name";

    @Column(notNull = true, type = String.class)
    String VALUE = "value";
}
