package com.bellenor.sdk.util.media.query

/**
 * Which media a selection shows and asks the permission for.
 */
enum class MediaQueryType {
    IMAGE,
    VIDEO,
    BOTH,
}
