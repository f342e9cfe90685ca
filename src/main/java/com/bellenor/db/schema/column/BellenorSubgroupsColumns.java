package com.bellenor.db.schema.column;

import com.bellenor.db.schema.annotation.Column;

/**
 * Subgroups of a bellenor.
 */
public interface BellenorSubgroupsColumns {
  /**
   * Composite key: one row per bellenor and subgroup.
   */
  @Column(key = true, notNull = true, type = String.class)
  String BELLENOR_GID = "bellenor_gid";
  @Column(key = true, notNull = true, type = String.class)
  String SUBGROUP_GID = "subgroup_gid";
}
