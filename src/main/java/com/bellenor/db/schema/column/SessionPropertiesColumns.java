/*
 * Column names for session property rows: a required name key and an optional value.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface SessionPropertiesColumns {
    @Column(key = true, notNull = true, type = String.class)
    String NAME = "name";

    @Column(type = String.class)
    String VALUE = "value";
}
