package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.HostAnswerType;

/**
 * Hosts of a bellenor.
 */
public interface BellenorHostsColumns {
  /**
   * Composite key: one row per bellenor and host profile.
   */
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
  @Column(key = true, notNull = true, type = String.class)
  String PROFILE_GID = "profile_gid";
  @Column(notNull = true, type = HostAnswerType.class)
  String ANSWER_TYPE = "answer_type";
  /**
   * The order index defaults to 0, while the answer type has no default.
   */
  @Column(defaultValue = "0", notNull = true, type = Integer.class)
  String ORDER_INDEX = "order_index";
}
