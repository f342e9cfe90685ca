/*
 * Handles clicks from a bellenor page's comment list by opening an emoji picker, a comment popup,
 * a reactions sheet or the comment thread screen, reading the page's bellenor and id from the
 * fragment on each call. Reaction changes are sent through a use case launched in the fragment's
 * lifecycle scope. Every thread navigation goes through one helper that adds extras saying the
 * thread was opened from a bellenor, which nested comment to show and whether to start a reply.
 */
package com.bellenor.view.fragments

import androidx.lifecycle.lifecycleScope
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.usecase.bellenor.ChangeBellenorCommentReactionUseCase
import com.bellenor.view.activities.BellenorCommentThreadActivity
import com.bellenor.view.adapters.spondpage.comment.BellenorCommentAdapterManager
import com.bellenor.view.dialogs.PickEmojiDialog
import com.bellenor.view.dialogs.ViewReactionsBottomSheetDialog
import com.bellenor.view.menus.BellenorCommentPopupMenu
import kotlinx.coroutines.launch

internal class PageCommentCallback(
    private val fragment: BellenorPageFragment,
) : BellenorCommentAdapterManager.CommentCallback {

    override fun onAddReactionClick(comment: Comment) {
        // Null when the bellenor or its group is not loaded yet; it is still passed to the picker.
        val permission = fragment.bellenor?.group?.activity
        PickEmojiDialog.show(fragment.requireContext(), permission, comment.reactions) { emoji, deselected ->
            addReaction(fragment, comment, emoji, deselected)
        }
    }

    override fun onCommentClick(comment: Comment) {
        // The popup menu needs a loaded bellenor, so clicks are ignored until it is available.
        val bellenor = fragment.bellenor ?: return
        BellenorCommentPopupMenu(
            fragment.requireContext(),
            fragment,
            comment,
            bellenor,
            bellenor.isCommentsDisabled
        ).show()
    }

    override fun onNestedCommentClick(parent: Comment, comment: Comment) {
        viewCommentThread(parent, nestedCommentId = comment)
    }

    override fun onReactionsClick(comment: Comment) {
        ViewReactionsBottomSheetDialog.show(fragment.requireContext(),
            fragment.imageLoader, comment.reactions, fragment.bellenor?.groupId)
    }

    override fun onReplyClick(comment: Comment) {
        viewCommentThread(comment, replyToParent = true)
    }

    override fun onViewPreviousRepliesClick(comment: Comment) {
        viewCommentThread(comment)
    }

    private fun viewCommentThread(comment: Comment, nestedCommentId: Comment? = null, replyToParent: Boolean = false) {
        // When the bellenor is not loaded yet, true is passed, so comments are treated as
        // disabled.
        val intent = BellenorCommentThreadActivity.createIntent(
            fragment.requireContext(),
            fragment.bellenorGid,
            comment.id,
            fragment.bellenor?.isCommentsDisabled ?: true
        )
        intent.putExtra("from_bellenor", true)
        if (nestedCommentId != null) {
            // The whole Comment object is stored under this key, not its id, so Comment has to be
            // a type putExtra accepts, such as Parcelable or Serializable.
            intent.putExtra("nested_comment_gid", nestedCommentId)
        }
        intent.putExtra("reply", replyToParent)
        fragment.startActivity(intent)
    }

    companion object {
        fun addReaction(
            fragment: BellenorPageFragment,
            comment: Comment,
            emoji: String?,
            deselected: Boolean,
        ) {
            fragment.lifecycleScope.launch {
                // Deselecting sends an empty emoji string, and a null emoji without deselection is
                // also sent as an empty string.
                ChangeBellenorCommentReactionUseCase(
                    fragment.bellenorGid,
                    comment.id,
                    if (deselected) "" else emoji ?: "",
                ).invoke()
            }
            // Analytics is logged right away, without waiting for the launched request, so it is
            // recorded even if the request fails; the emoji passed here may be null.
            BellenorAnalytics.getInstance().addReaction("comment", emoji)
        }
    }
}
