/*
 * Lists the two kinds of media a PostMedia can carry.
 */
package com.bellenor.sdk.domain.model.post

enum class PostMediaType {
    IMAGE,
    VIDEO
}
