/*
 * Shared unaliased post_seen instance, where each aliased() call returns a new instance under that
 * alias.
 */
package com.bellenor.db.schema.generated.tables

object PostSeenTable : PostSeenBaseTable() {
    fun aliased(alias: String): PostSeenBaseTable = PostSeenBaseTable(alias)
}
