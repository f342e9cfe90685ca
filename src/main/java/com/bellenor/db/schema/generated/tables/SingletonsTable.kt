/*
 * Shared unaliased singletons table; aliased returns a fresh aliased instance on each call.
 */
package com.bellenor.db.schema.generated.tables

public object SingletonsTable : SingletonsBaseTable() {
  public fun aliased(alias: String): SingletonsBaseTable = SingletonsBaseTable(alias = alias)
}
