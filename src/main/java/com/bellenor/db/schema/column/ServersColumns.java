/*
 * Server columns, where NAME is the key and IS_ACTIVE is declared as a view column rather than a
 * stored one.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.annotation.ViewColumn;

public interface ServersColumns {
    @Column(key = true, type = String.class, notNull = true)
    String NAME = "name";

    @ViewColumn(type = Boolean.class)
    String IS_ACTIVE = "is_active";
}
