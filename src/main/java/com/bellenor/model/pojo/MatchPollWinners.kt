/*
 * Holds a post's poll title and its winners; every field may be null.
 */
package com.bellenor.model.pojo

import androidx.annotation.Keep

@Keep
data class MatchPollWinners(
    val postId: String?,
    val title: String?,
    val winners: List<Winner>?,
)
