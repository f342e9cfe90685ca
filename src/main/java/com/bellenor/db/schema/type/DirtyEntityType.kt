/*
 * Entity kinds that can be flagged dirty. Reordering these constants changes each one's ordinal.
 */
package com.bellenor.db.schema.type

enum class DirtyEntityType {
    PROFILE,
    GROUP,
    BELLENOR,
    POST,
    SERIES,
    BELLENOR_COMMENT,
    POST_COMMENT
}
