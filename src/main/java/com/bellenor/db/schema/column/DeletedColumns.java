/*
 * Shared soft-delete flag column, notNull with the text default "false".
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface DeletedColumns {

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String DELETED = "deleted";
}
