/*
 * Adds two integer counters, declared with @ViewColumn rather than @Column, to the inherited group
 * permission columns.
 */
package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.ViewColumn;

/**
 * Statistics of a bellenor.
 */
public interface BellenorStatisticsColumns extends GroupPermissionsColumns {
  // Counters:
  @ViewColumn(type = Integer.class)
  String BEHALF_COUNT = "behalf_count";
  @ViewColumn(type = Integer.class)
  String SUBGROUPS_COUNT = "subgroups_count";
}
