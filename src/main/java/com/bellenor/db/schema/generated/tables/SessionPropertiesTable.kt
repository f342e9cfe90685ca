/*
 * Shared unaliased session_properties instance; aliased builds a new instance on each call.
 */
package com.bellenor.db.schema.generated.tables

public object SessionPropertiesTable : SessionPropertiesBaseTable() {
  public fun aliased(alias: String): SessionPropertiesBaseTable =
      SessionPropertiesBaseTable(alias = alias)
}
