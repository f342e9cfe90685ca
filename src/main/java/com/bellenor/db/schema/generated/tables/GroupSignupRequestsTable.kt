package com.bellenor.db.schema.generated.tables

/** Shared, unaliased instance of the {@code group_signup_requests} table. */
public object GroupSignupRequestsTable : GroupSignupRequestsBaseTable() {
    /**
     * Each call builds a new instance bound to this alias; the shared object stays unaliased.
     */
    fun aliased(alias: String): GroupSignupRequestsBaseTable = GroupSignupRequestsBaseTable(alias)
}
