/*
 * Derives a post's video bundle state by mapping the post id to its bundle id and combining the
 * stored bundle state with the post's own state.
 */
@file:JvmName("VideoBundleStateQuerierKt")

package com.bellenor.sdk.domain.query

import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.video.VideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState

/**
 * PENDING and UPLOAD_TIMEOUT prefer the stored bundle state and fall back to PENDING or FAILED;
 * FAILED skips the lookup; null or other states give null.
 */
fun VideoBundleStateQuerier.getPostState(postId: String?, state: PostState?): VideoBundleState? {
    return when (state) {
        PostState.PENDING -> getPostState(postId) ?: VideoBundleState.PENDING
        PostState.UPLOAD_TIMEOUT -> getPostState(postId) ?: VideoBundleState.FAILED
        PostState.FAILED -> VideoBundleState.ERROR

        else -> null
    }
}

fun VideoBundleStateQuerier.getPostState(postId: String?): VideoBundleState? {
    return postId?.let {
        getBundleState(VideoBundle.bundleIdForPost(postId))
    }
}
