/*
 * Pairs a post type with an unread flag as a plain class, not a Room entity.
 */
package com.bellenor.sdk.data.database.model

import com.bellenor.sdk.domain.model.post.PostType

data class DbPostTypeAndUnread(
    val type: PostType,
    val unread: Boolean,
)
