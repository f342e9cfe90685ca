/*
 * Unaliased singleton for member_field_defs; aliased() returns a fresh aliased instance.
 */
package com.bellenor.db.schema.generated.tables

object MemberFieldDefsTable : MemberFieldDefsBaseTable() {
  fun aliased(alias: String) = MemberFieldDefsBaseTable(alias)
}
