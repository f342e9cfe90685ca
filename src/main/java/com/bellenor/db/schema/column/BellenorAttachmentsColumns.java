/*
 * Adds a required bellenor_gid column to the shared attachment columns.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface BellenorAttachmentsColumns extends AttachmentsColumns {

    @Column(type = String.class, notNull = true)
    String BELLENOR_GID = "bellenor_gid";
}
