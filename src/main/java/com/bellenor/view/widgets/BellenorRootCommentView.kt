/*
 * Shows a top-level comment and, through a NestedCommentsPlugin created once layout inflation
 * finishes, its nested replies. Every navigation it offers opens BellenorCommentThreadActivity for
 * this comment. Replying, viewing earlier replies and tapping a nested reply all build the same
 * thread intent and differ only in extras. Binding, reaction updates and image loader changes go
 * first to BellenorCommentView and then to the plugin. Until onFinishInflate has run, the plugin
 * is null and these calls skip it.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.BellenorComment
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.view.activities.BellenorCommentThreadActivity
import java.util.ArrayList

class BellenorRootCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BellenorCommentView(context, attrs, defStyleAttr) {

    private var plugin: NestedCommentsPlugin? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        plugin = object : NestedCommentsPlugin(this) {
            private fun viewCommentThread(nestedComment: BellenorComment?) {
                val intent = BellenorCommentThreadActivity.createIntent(
                    context,
                    comment.bellenorGid,
                    comment.gid,
                    isReplyDisabled
                )
                intent.putExtra("from_bellenor", true)
                // Only a tapped nested reply adds its gid; the previous-replies path passes null
                // and opens just the thread.
                if (nestedComment != null) {
                    intent.putExtra("nested_comment_gid", nestedComment.gid)
                }
                this@BellenorRootCommentView.context.startActivity(intent)
            }

            override fun onViewPreviousRepliesClick() {
                viewCommentThread(null)
            }

            override fun onNestedCommentClick(nestedComment: BellenorComment) {
                viewCommentThread(nestedComment)
            }
        }
    }

    override fun onReplyClick() {
        val intent = BellenorCommentThreadActivity.createIntent(
            context,
            comment.bellenorGid,
            comment.gid,
            isReplyDisabled
        )
        // The reply extra sets this intent apart from the thread-viewing one, which never sets it.
        intent.putExtra("reply", true)
        intent.putExtra("from_bellenor", true)
        context.startActivity(intent)
    }

    override fun bind(comment: BellenorComment) {
        super.bind(comment)
        // Passing null gives the plugin no nested replies for this comment.
        plugin?.bind(null)
    }

    fun bind(comment: BellenorComment?, nestedComments: ArrayList<BellenorComment>?) {
        super.bind(comment)
        plugin?.bind(nestedComments)
    }

    override fun bindReactions(commentGid: String, reactions: Reactions): Boolean {
        // This short-circuits: when the parent reports a match, the plugin is not asked, and a
        // null plugin counts as false.
        return super.bindReactions(commentGid, reactions) || plugin?.bindReactions(commentGid, reactions) == true
    }

    override fun setImageLoader(imageLoader: ImageLoader?) {
        super.setImageLoader(imageLoader)
        plugin?.setImageLoader(imageLoader)
    }
}
