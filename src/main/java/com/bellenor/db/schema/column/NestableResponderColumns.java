/*
 * Extends the responder columns with a nested responder stored as a byte array and its profile
 * gid, both nullable.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Responder with nested responder.
 */
public interface NestableResponderColumns extends ResponderColumns {
  @Column(type = byte[].class)
  String NESTED_RESPONDER = "nested_responder";
  @Column(type = String.class)
  String NESTED_PROFILE_GID = "nested_profile_gid";
}
