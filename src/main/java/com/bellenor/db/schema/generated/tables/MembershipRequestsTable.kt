/*
 * Exposes one shared unaliased membership_requests handle and builds aliased ones on demand.
 */
package com.bellenor.db.schema.generated.tables

object MembershipRequestsTable : MembershipRequestsBaseTable() {
    fun aliased(alias: String): MembershipRequestsBaseTable = MembershipRequestsBaseTable(alias = alias)
}
