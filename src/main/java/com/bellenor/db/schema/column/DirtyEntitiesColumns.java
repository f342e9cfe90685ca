/*
 * Columns for entities queued by gid and type, where both columns are marked key so together they
 * identify a row.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.DirtyEntityType;

public interface DirtyEntitiesColumns {

    /**
     * Failure details default to 0, so new rows need not supply an error code or a failed
     * timestamp.
     */
    @Column(type = Integer.class, notNull = true, defaultValue = "0")
    String ERROR_CODE = "error_code";

    @Column(type = Long.class, notNull = true, defaultValue = "0")
    String FAILED_TIMESTAMP = "failed_timestamp";

    @Column(type = String.class, notNull = true, key = true)
    String GID = "gid";

    @Column(type = DirtyEntityType.class, notNull = true, key = true)
    String TYPE = "type";
}
