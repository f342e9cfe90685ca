/*
 * Shared unaliased posts instance, where each aliased() call returns a new instance under that
 * alias.
 */
package com.bellenor.db.schema.generated.tables

object PostsTable : PostsBaseTable() {
    fun aliased(alias: String): PostsBaseTable = PostsBaseTable(alias)
}
