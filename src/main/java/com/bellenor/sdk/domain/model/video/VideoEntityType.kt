/*
 * The kinds of entity a video belongs to; their names become bundle ID prefixes.
 */
package com.bellenor.sdk.domain.model.video

enum class VideoEntityType {
    POST,
    EVENT
}
