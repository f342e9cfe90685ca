/*
 * Shared unaliased post_pictures instance, where each aliased() call returns a new instance under
 * that alias.
 */
package com.bellenor.db.schema.generated.tables

object PostMediasTable : PostMediasBaseTable() {
    fun aliased(alias: String): PostMediasBaseTable = PostMediasBaseTable(alias)
}
