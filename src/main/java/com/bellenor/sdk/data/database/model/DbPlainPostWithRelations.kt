/*
 * Pairs a post with its optional comments and plain content; an unread post counts as unengaged.
 */
package com.bellenor.sdk.data.database.model

data class DbPlainPostWithRelations(
    override val post: DbPost,

    override val comments: List<DbPostComment>?,

    val content: DbPostPlainContent,
) : DbPostWithRelations() {
    override val isUnengaged: Boolean get() = post.unread
}
