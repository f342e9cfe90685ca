/*
 * Sealed base pairing a post row with optional comments and an unengaged flag.
 */
package com.bellenor.sdk.data.database.model

sealed class DbPostWithRelations {
    abstract val post: DbPost
    abstract val comments: List<DbPostComment>?
    abstract val isUnengaged: Boolean
}
