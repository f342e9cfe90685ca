/*
 * Both columns are keys, so each profile appears at most once as a host of a given series.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Managing hosts of series.
 */
public interface SeriesHostsColumns {
  @Column(key = true, notNull = true, type = String.class)
  String SERIES_GID = "series_gid";
  @Column(key = true, notNull = true, type = String.class)
  String PROFILE_GID = "profile_gid";
}
