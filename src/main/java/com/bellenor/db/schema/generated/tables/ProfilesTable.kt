/*
 * Supplies the shared unaliased profiles table and a factory for aliased copies.
 */
package com.bellenor.db.schema.generated.tables

public object ProfilesTable : ProfilesBaseTable() {
  public fun aliased(alias: String): ProfilesBaseTable = ProfilesBaseTable(alias = alias)
}
