/*
 * Column names and @Column metadata for a table that pairs a local media item (size, URI,
 * modification time, orientation) with its remote copy (size, URL). Both LOCAL_KEY and REMOTE_KEY
 * are flagged key = true, and every column is declared not null.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface ReusableMediasColumns {
    @Column(key = true, type = String.class, notNull = true)
    String LOCAL_KEY = "local_key";

    @Column(type = Integer.class, notNull = true)
    String LOCAL_HEIGHT = "local_height";

    @Column(type = Integer.class, notNull = true)
    String LOCAL_WIDTH = "local_width";

    @Column(type = String.class, notNull = true)
    String LOCAL_URI = "local_uri";

    /**
     * Unlike the other local columns, the stored name carries no "local_" prefix.
     */
    @Column(type = Long.class, notNull = true)
    String LOCAL_DATE_MODIFIED = "date_modified";

    @Column(type = Integer.class, notNull = true)
    String LOCAL_ORIENTATION = "local_orientation";

    @Column(key = true, type = String.class, notNull = true)
    String REMOTE_KEY = "remote_key";

    @Column(type = Integer.class, notNull = true)
    String REMOTE_HEIGHT = "remote_height";

    @Column(type = Integer.class, notNull = true)
    String REMOTE_WIDTH = "remote_width";

    @Column(type = String.class, notNull = true)
    String REMOTE_URL = "remote_url";
}
