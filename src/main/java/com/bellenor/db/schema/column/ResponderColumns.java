package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.ResponderType;

/**
 * Responder.
 */
public interface ResponderColumns {
  /**
   * Key column; subinterfaces such as BellenorBehalfOfsColumns add their own key beside it.
   */
  @Column(key = true, notNull = true, type = String.class)
  String RESPONDER_GID = "responder_gid";
  @Column(notNull = true, type = ResponderType.class)
  String RESPONDER_TYPE = "responder_type";
}
