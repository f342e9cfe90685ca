/*
 * Per-server name/value settings, keyed by server id and setting name; server_id references
 * "servers", and VALUE may be null.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

public interface ServerSettingsColumns {
    @Column(key = true, type = Long.class, notNull = true, references = "servers")
    String SERVER_ID = "server_id";

    @Column(key = true, type = String.class, notNull = true)
    String NAME = "name";

    @Column(type = String.class)
    String VALUE = "value";
}
