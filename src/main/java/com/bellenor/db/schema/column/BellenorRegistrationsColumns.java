package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.AttendanceStatus;

/**
 * Registrations of a bellenor.
 */
public interface BellenorRegistrationsColumns {
  /**
   * Composite key: one registration per bellenor and responder.
   */
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
  @Column(key = true, notNull = true, type = String.class)
  String RESPONDER_GID = "responder_gid";
  /**
   * Required; there is no default status.
   */
  @Column(notNull = true, type = AttendanceStatus.class)
  String ATTENDANCE_STATUS = "attendance_status";
}
