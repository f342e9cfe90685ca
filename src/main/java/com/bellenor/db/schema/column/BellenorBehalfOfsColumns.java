/*
 * Adds a key BELLENOR_GID beside the inherited RESPONDER_GID key, so the key spans bellenor and
 * responder gids.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Behalf-of responders of a bellenor.
 */
public interface BellenorBehalfOfsColumns extends ResponderColumns {
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
}
