/*
 * Adds a key SERIES_GID beside the inherited location GID key, giving one row per location and
 * series.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Locations of series.
 */
public interface SeriesLocationsColumns extends LocationsColumns {
  @Column(key = true, notNull = true, type = String.class)
  String SERIES_GID = "series_gid";
}
