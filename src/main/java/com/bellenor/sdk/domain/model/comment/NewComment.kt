/*
 * Describes a comment to be submitted, which can be a reply through parentCommentId and can carry
 * an optional image and mentions.
 */
package com.bellenor.sdk.domain.model.comment

import android.os.Parcelable
import com.bellenor.sdk.domain.model.mention.Mention
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewComment(
    val parentCommentId: String?,
    val text: String,
    val image: Image? = null,
    val mentions: List<Mention>? = null,
    val hostsOnly: Boolean? = null,
) : Parcelable {
    /**
     * Width and height have no defaults here, unlike the image fields in Comment, which default to
     * 0.
     */
    @Parcelize
    data class Image(
        val url: String,
        val width: Int,
        val height: Int,
    ) : Parcelable
}
