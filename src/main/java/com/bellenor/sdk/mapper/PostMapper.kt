/*
 * Maps each of the four db schema post types to the domain post type of the same name, with no
 * else branch.
 */
package com.bellenor.sdk.mapper

import com.bellenor.sdk.domain.model.post.PostType

fun com.bellenor.db.schema.type.PostType.toDomain(): PostType = when (this) {
    com.bellenor.db.schema.type.PostType.PLAIN -> PostType.PLAIN
    com.bellenor.db.schema.type.PostType.POLL -> PostType.POLL
    com.bellenor.db.schema.type.PostType.PAYMENT -> PostType.PAYMENT
    com.bellenor.db.schema.type.PostType.CLUB_PAYMENT -> PostType.CLUB_PAYMENT
}
