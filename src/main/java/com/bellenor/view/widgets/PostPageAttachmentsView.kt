/*
 * Attachment strip for a post page: setting post passes its attachments to the inherited bind,
 * while setting null keeps whatever is already shown.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.sdk.domain.model.post.Post
import kotlin.jvm.JvmOverloads

class PostPageAttachmentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AttachmentsCollapsedView(context, attrs, defStyleAttr) {
    var post: Post? = null
        set(post) {
            field = post
            post?.let {
                bind(it.attachments)
            }
        }
}
