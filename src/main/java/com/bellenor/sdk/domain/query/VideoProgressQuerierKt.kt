/*
 * Gets a post's progress by mapping its id to a bundle id, then reading that bundle's progress.
 */
@file:JvmName("VideoProgressQuerierKt")

package com.bellenor.sdk.domain.query

import com.bellenor.sdk.domain.model.video.VideoBundle

fun VideoProgressQuerier.getPostProgress(postId: String): Float? {
    return getBundleProgress(VideoBundle.bundleIdForPost(postId))
}
