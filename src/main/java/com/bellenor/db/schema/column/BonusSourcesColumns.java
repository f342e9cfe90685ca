/*
 * Names the columns of bonus sources: a gid key, a required type, an optional name and a verified
 * flag that defaults to false.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface BonusSourcesColumns {

    @Column(type = String.class, key = true, notNull = true)
    String GID = "gid";

    @Column(type = String.class, notNull = true)
    String TYPE = "type";

    @Column(type = String.class)
    String NAME = "name";

    @Column(type = Boolean.class, notNull = true, defaultValue = "false")
    String VERIFIED = "verified";

}
