/*
 * Builds the context menu shown for a post comment, choosing items from who wrote it, whether it
 * is a reply, and the post's comment settings. The base class calls onPrepareContextMenu to add
 * the items, then routes a selection to onContextMenuItemSelected. That method dispatches by item
 * id to handlers that open a thread, editor or profile screen, copy text, or delete. Deletion asks
 * for confirmation first, then runs the delete use case under the shared progress container.
 */
package com.bellenor.view.menus

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.mention.core.MentionTextProcessor
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.post.DeletePostCommentUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.ActionProgressContainer
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.EditPostCommentActivity
import com.bellenor.view.activities.PostCommentThreadActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper

@StabilityInferred(parameters = 0)
class PostCommentPopupMenu constructor(
    context: Context,
    private val actionProgressContainer: ActionProgressContainer,
    private val comment: Comment,
    private val post: Post
) : PopupContextMenu(context) {
    /**
     * Read from the post on every access, so it reflects the post's current setting when the menu
     * is prepared.
     */
    private val replyDisabled: Boolean
        get() = post.isCommentsDisabled

    override fun onContextMenuItemSelected(menuId: Int) {
        when (menuId) {
            MENU_VIEW_MEMBERSHIP -> onMenuViewMembership()
            MENU_VIEW_PROFILE -> onMenuViewProfile()
            MENU_REPLY -> onMenuReply()
            MENU_EDIT -> onMenuEdit()
            MENU_COPY -> onMenuCopy()
            MENU_DELETE -> onMenuDelete()
        }
    }

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        // Membership-kind authors get a membership route. Everyone else gets a profile route,
        // under the same label.
        val membership = comment.profile.kind == Person.Kind.MEMBERSHIP
        val isMe = Me.profileId == comment.profile.profileId

        // Reply is offered only on top-level comments, where parentId is null or empty, and only
        // while comments are enabled.
        if (!replyDisabled && comment.parentId.isNullOrEmpty()) {
            menuDialog.addItem(MENU_REPLY, R.string.comment_reply)
        }
        if (isMe) {
            menuDialog.addItem(MENU_EDIT, R.string.general_edit)
        }
        if (comment.text.isNotEmpty()) {
            menuDialog.addItem(MENU_COPY, R.string.general_copy)
        }
        if (membership) {
            menuDialog.addItem(MENU_VIEW_MEMBERSHIP, R.string.profile_action_view_profile)
        } else {
            menuDialog.addItem(MENU_VIEW_PROFILE, R.string.profile_action_view_profile)
        }
        // Authors can always delete their own comment. Others need to manage the post or be group
        // admin.
        if (isMe || canDeleteComment()) {
            menuDialog.addItem(MENU_DELETE, R.string.comment_action_delete, comment.id.isNotEmpty())
        }
    }

    private fun canDeleteComment(): Boolean {
        // A null group counts as not admin.
        return post.canManage() || post.group?.isAdmin == true
    }

    private fun replyComment(comment: Comment) {
        val intent = PostCommentThreadActivity.createIntent(
            context,
            post.id,
            comment.id,
            post.isCommentsDisabled
        ).apply {
            // These extras are set on the thread intent in addition to the ids passed to
            // createIntent.
            putExtra("reply", true)
            putExtra("from_post", true)
        }
        context.startActivity(intent)
    }

    private fun deleteComment(comment: Comment) {
        // Runs the deletion while the container shows progress; a failure is reported as an error
        // toast.
        actionProgressContainer.withSimpleProgress {
            DeletePostCommentUseCase(post.id, comment.id).invoke()
        }.onFailure { e ->
            ToastHelper.toastError(e)
        }
    }

    private fun onMenuViewProfile() {
        // Does nothing when the author has no profile id. The group id is null for posts without a
        // group.
        comment.profile.profileId?.let { profileId ->
            val route = BellenorRoute.ViewIProfile(profileId, post.group?.id)
            ComposeHostActivity.start(context, route)
        }
    }

    private fun onMenuViewMembership() {
        comment.profile.contextMembershipId?.let { membershipId ->
            val route = BellenorRoute.ViewMembershipProfile(membershipId)
            ComposeHostActivity.start(context, route)
        }
    }

    private fun onMenuCopy() {
        // Converts the stored text and its mentions to plain text before copying.
        val text = MentionTextProcessor.decodeToPlainText(comment.text, comment.mentions)
        SysUtils.copyText(context, text)
    }

    private fun onMenuDelete() {
        // Deletion runs only from the confirm action; cancel has no callback.
        DialogUtils.queryDangerousConfirm(
            context, null, context.getString(R.string.comment_delete_description),
            context.getString(R.string.comment_action_delete),
            context.getString(R.string.general_action_cancel), { deleteComment(comment) }, null
        )
    }

    private fun onMenuEdit() {
        val intent = EditPostCommentActivity.createIntent(context, comment, post.group?.id, post.id)
        context.startActivity(intent)
    }

    private fun onMenuReply() {
        replyComment(comment)
    }

    /**
     * Ids only need to be unique within this menu; each must match a branch in
     * onContextMenuItemSelected.
     */
    companion object {
        private const val MENU_VIEW_PROFILE = 4
        private const val MENU_VIEW_MEMBERSHIP = 1
        private const val MENU_REPLY = 8
        private const val MENU_COPY = 6
        private const val MENU_EDIT = 9
        private const val MENU_DELETE = 7
    }
}
