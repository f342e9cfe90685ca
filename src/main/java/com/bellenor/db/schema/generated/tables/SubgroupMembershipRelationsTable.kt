/*
 * Shared unaliased instance of the relations table; aliased creates a separately named instance on
 * each call.
 */
package com.bellenor.db.schema.generated.tables

public object SubgroupMembershipRelationsTable : SubgroupMembershipRelationsBaseTable() {
  public fun aliased(alias: String): SubgroupMembershipRelationsBaseTable =
      SubgroupMembershipRelationsBaseTable(alias = alias)
}
