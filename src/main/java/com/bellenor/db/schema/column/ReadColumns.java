/*
 * Keyed by GID, with SYNCED and UNREAD flags that are not null and default to false when a row
 * omits them.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Read-synced.
 */
public interface ReadColumns {
  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String SYNCED = "synced";
  @Column(defaultValue = "false", notNull = true, type = Boolean.class)
  String UNREAD = "unread";
}
