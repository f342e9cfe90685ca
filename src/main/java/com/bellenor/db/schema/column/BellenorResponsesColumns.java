package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;
import com.bellenor.db.schema.type.BellenorResponseType;

/**
 * Responses to a bellenor.
 */
public interface BellenorResponsesColumns extends NestableResponderColumns {
  /**
   * With the inherited RESPONDER_GID, this keys one response per responder per bellenor.
   */
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
  @Column(type = String.class)
  String MESSAGE_PROFILE_GID = "message_profile_gid";
  /**
   * Defaults to 0, while the response type has no default.
   */
  @Column(defaultValue = "0", notNull = true, type = Integer.class)
  String ORDER_INDEX = "order_index";
  @Column(notNull = true, type = BellenorResponseType.class)
  String RESPONSE_TYPE = "response_type";
  @Column(type = String.class)
  String MESSAGE = "message";
}
