/*
 * Holds one shared unaliased instance each of post_likes and its view. Each aliased() call builds
 * a new instance under the given alias.
 */
package com.bellenor.db.schema.generated.tables

object PostLikesTable : PostLikesBaseTable() {
    fun aliased(alias: String): PostLikesBaseTable = PostLikesBaseTable(alias)

    object View : PostLikesBaseTableView() {
        fun aliased(alias: String): PostLikesBaseTableView = PostLikesBaseTableView(alias)
    }
}
