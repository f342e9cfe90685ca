/*
 * Shows a top-level post comment together with its nested replies. Replies are drawn by a
 * NestedCommentsPlugin built in onFinishInflate, so before inflation finishes, calls that go to
 * the plugin do nothing. Replying, tapping a nested reply and opening earlier replies all start
 * PostCommentThreadActivity for this root comment. Extras tell that screen where the user came
 * from and what to open.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.app.glide.ImageLoader
import com.bellenor.model.entities.PostComment
import com.bellenor.sdk.domain.model.reaction.Reactions
import com.bellenor.view.activities.PostCommentThreadActivity

@StabilityInferred(parameters = 0)
class PostRootCommentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0,
        ) : PostCommentView(context, attrs, defStyle) {

    private var plugin: CommentView<PostComment>.NestedCommentsPlugin? = null

    /**
     * The parent gets the first try; only when it reports the gid as not its own is the plugin
     * asked, so reactions on nested replies reach them. With no plugin the result is false.
     */
    override fun bindReactions(commentGid: String, reactions: Reactions): Boolean {
        val result = super.bindReactions(commentGid, reactions)
        return if (!result) {
            plugin?.bindReactions(commentGid, reactions) ?: false
        } else {
            result
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        plugin = object : NestedCommentsPlugin(this) {
            // The thread always opens at the root comment; a tapped reply's gid is added as an
            // extra only when one is passed, and the earlier-replies link passes null.
            private fun viewCommentThread(comment: PostComment?) {
                val intent = PostCommentThreadActivity.createIntent(this@PostRootCommentView.context, this@PostRootCommentView.comment.postGid, this@PostRootCommentView.comment.gid, this@PostRootCommentView.isReplyDisabled)
                intent.putExtra("from_post", true)
                comment?.let { intent.putExtra("nested_comment_gid", it.gid) }
                this@PostRootCommentView.context.startActivity(intent)
            }

            override fun onViewPreviousRepliesClick() {
                viewCommentThread(null)
            }

            override fun onNestedCommentClick(comment: PostComment) {
                viewCommentThread(comment)
            }
        }
    }

    /**
     * Opens the thread screen with the reply flag so the user can answer this root comment.
     */
    override fun onReplyClick() {
        val intent = PostCommentThreadActivity.createIntent(context, comment.postGid, comment.gid, isReplyDisabled)
        intent.putExtra("reply", true)
        intent.putExtra("from_post", true)
        context.startActivity(intent)
    }

    override fun setImageLoader(imageLoader: ImageLoader?) {
        super.setImageLoader(imageLoader)
        plugin?.setImageLoader(imageLoader)
    }

    /**
     * Binding without a reply list clears the plugin, so a reused view shows no replies from an
     * earlier comment.
     */
    override fun bind(comment: PostComment) {
        super.bind(comment)
        plugin?.bind(null)
    }

    fun bind(comment: PostComment?, nestedComments: ArrayList<PostComment>?) {
        super.bind(comment)
        plugin?.bind(nestedComments)
    }
}
