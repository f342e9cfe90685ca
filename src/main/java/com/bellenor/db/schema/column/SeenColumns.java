/*
 * Keyed by GID; the seen status may not be null, the count defaults to 0, and the fetch time and
 * the seen-by string may be null.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.ReportStatus;

/**
 * Seen status.
 */
public interface SeenColumns {
  @Column(key = true, notNull = true, type = String.class)
  String GID = "gid";
  @Column(notNull = true, type = ReportStatus.class)
  String SEEN_STATUS = "seen_status";
  @Column(defaultValue = "0", notNull = true, type = Integer.class)
  String SEEN_COUNT = "seen_count";
  @Column(type = Long.class)
  String FETCH_TIMESTAMP = "fetch_timestamp";
  @Column(type = String.class)
  String SEEN_BY = "seen_by";
}
