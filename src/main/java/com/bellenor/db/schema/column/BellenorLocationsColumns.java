/*
 * Adds a key BELLENOR_GID beside the inherited location GID key, giving one row per location and
 * bellenor.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Locations of a bellenor.
 */
public interface BellenorLocationsColumns extends LocationsColumns {
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
}
