/*
 * Both columns are keys, so a subgroup is linked to a given series at most once, and neither
 * column may be null.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Managing subgroups for series.
 */
public interface SeriesSubgroupsColumns {
  @Column(key = true, notNull = true, type = String.class)
  String SERIES_GID = "series_gid";
  @Column(key = true, notNull = true, type = String.class)
  String SUBGROUP_GID = "subgroup_gid";
}
