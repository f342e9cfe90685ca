/*
 * Fills a map from post id (column 0) to post type (column 1), one entry per row.
 */
package com.bellenor.controller.business.tasks

import com.bellenor.ktsql.dsl.QueryRowSet
import com.bellenor.ktsql.iterator
import com.bellenor.sdk.domain.model.post.PostType

internal class ReadPostTypeCollector(
    private val map: MutableMap<String, PostType>
) : (QueryRowSet) -> Unit {

    override fun invoke(it: QueryRowSet) {
        for (row in it) {
            // Rows with a null id are skipped.
            val postId = row.getString(0) ?: continue
            // A null type or an unknown name falls back to PLAIN, because valueOf throws for a
            // name that matches no constant.
            val postType = row.getString(1)?.let { typeName ->
                runCatching { PostType.valueOf(typeName) }
                    .getOrNull()
                    ?: PostType.PLAIN
            } ?: PostType.PLAIN
            // A repeated id keeps the type of its last row.
            map[postId] = postType
        }
    }
}
