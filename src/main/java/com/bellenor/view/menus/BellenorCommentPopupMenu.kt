/*
 * Builds and handles the long-press menu for one comment on a bellenor. onPrepareContextMenu adds
 * items according to whether replies are allowed, whether the viewer wrote the comment, whether it
 * has text, what kind of person wrote it and the viewer's role. onContextMenuItemSelected then
 * maps the chosen id back to a handler that copies the text, opens another screen, or asks for
 * confirmation before deleting. The MENU_ constants are the only link between the two methods.
 */
package com.bellenor.view.menus

import android.content.Context
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.mention.core.MentionTextProcessor
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.comment.Comment
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.bellenor.DeleteBellenorCommentUseCase
import com.bellenor.bellenor.R
import com.bellenor.utils.ActionProgressContainer
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.EditBellenorCommentActivity
import com.bellenor.view.activities.BellenorCommentThreadActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.ToastHelper

/**
 * Long-press menu for a bellenor comment. Which items appear depends on whether replies are allowed,
 * who wrote the comment, and the viewer's role on the bellenor.
 */
class BellenorCommentPopupMenu(
    context: Context,
    private val actionProgress: ActionProgressContainer,
    private val comment: Comment,
    private val bellenor: Bellenor,
    private val isCommentsDisabled: Boolean,
) : PopupContextMenu(context) {
    /**
     * Item ids shared by onPrepareContextMenu and onContextMenuItemSelected. An id added to the
     * dialog with no branch in the when does nothing when tapped.
     */
    companion object {
        private const val MENU_VIEW_MEMBERSHIP: Int = 1
        private const val MENU_VIEW_PROFILE: Int = 4
        private const val MENU_COPY: Int = 6
        private const val MENU_DELETE: Int = 7
        private const val MENU_REPLY: Int = 8
        private const val MENU_EDIT: Int = 9

        /**
         * Runs the delete use case for this bellenor id and comment id inside withSimpleProgress.
         * Only a failure is handled here, by showing an error toast.
         */
        private fun deleteComment(menu: BellenorCommentPopupMenu) {
            menu.actionProgress
                .withSimpleProgress {
                    val useCase = DeleteBellenorCommentUseCase(menu.bellenor.id, menu.comment.id)
                    useCase()
                }.onFailure { e ->
                    showDeleteError(e)
                }
        }

        private fun showDeleteError(e: Throwable) {
            ToastHelper.toastError(e)
        }
    }

    /**
     * Computed once, when the menu is built, by comparing the current session's profile id with
     * the comment author's. It controls both the edit item and one of the delete conditions.
     */
    private val isMine = (Me.profileId == comment.profile.profileId)

    /**
     * Any id not listed here is ignored.
     */
    override fun onContextMenuItemSelected(menuId: Int) {
        when (menuId) {
            MENU_COPY -> onMenuCopy()
            MENU_DELETE -> onMenuDelete()
            MENU_EDIT -> onMenuEdit()
            MENU_REPLY -> onMenuReply()
            MENU_VIEW_MEMBERSHIP -> onMenuViewMembership()
            MENU_VIEW_PROFILE -> onMenuViewProfile()
        }
    }

    private fun onMenuCopy() {
        // Passes the stored text together with its mentions through MentionTextProcessor, so the
        // clipboard gets plain text.
        val text = MentionTextProcessor.decodeToPlainText(comment.text, comment.mentions)
        SysUtils.copyText(context, text)
    }

    private fun onMenuDelete() {
        // Passes no title, then the description, confirm label and cancel label. Deletion runs
        // only from the confirm callback. The cancel callback is null, so cancelling just closes
        // the dialog.
        DialogUtils.queryDangerousConfirm(
            context,
            null,
            context.getString(R.string.comment_delete_description),
            context.getString(R.string.comment_action_delete),
            context.getString(R.string.general_action_cancel),
            { deleteComment(this) },
            null,
        )
    }

    private fun onMenuEdit() {
        val intent = EditBellenorCommentActivity.createIntent(
            context, comment,
            bellenor.groupId,
            bellenor.id,
        )
        context.startActivity(intent)
    }

    private fun onMenuReply() {
        val intent = BellenorCommentThreadActivity.createIntent(
            context,
            bellenor.id,
            comment.id,
            bellenor.isCommentsDisabled,
        )
        // Adds two boolean extras to the thread screen's intent, both set to true.
        intent.putExtra("reply", true)
        intent.putExtra("from_bellenor", true)
        context.startActivity(intent)
    }

    private fun onMenuViewMembership() {
        // If the author has no contextMembershipId, nothing opens.
        val membershipId = comment.profile.contextMembershipId ?: return
        val route = BellenorRoute.ViewMembershipProfile(membershipId)
        ComposeHostActivity.start(context, route)
    }

    private fun onMenuViewProfile() {
        val profile = comment.profile
        val avatarUrl = profile.avatar?.url
        // The author's contact fields go to the profile route. avatarUrl is null when the author
        // has no avatar.
        val route = BellenorRoute.ViewIProfile(
            profile.profileId,
            bellenor.groupId,
            profile.displayName,
            avatarUrl,
            profile.phoneNumber,
            profile.email,
            profile.contactMethod,
        )
        ComposeHostActivity.start(context, route)
    }

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        // Reply is offered only when comments are allowed and the comment is top-level, meaning
        // its parentId is null or empty. For example, a reply whose parentId is "c1" gets no Reply
        // item.
        if (!isCommentsDisabled && (comment.parentId.isNullOrEmpty())) {
            menuDialog.addItem(MENU_REPLY, R.string.comment_reply)
        }
        if (isMine) {
            menuDialog.addItem(MENU_EDIT, R.string.general_edit)
        }
        if (comment.text.isNotEmpty()) {
            menuDialog.addItem(MENU_COPY, R.string.general_copy)
        }
        // Exactly one view-profile item is added, with the same label either way. Membership
        // authors open the membership route, and everyone else opens the profile route.
        if (comment.profile.kind == Person.Kind.MEMBERSHIP) {
            menuDialog.addItem(MENU_VIEW_MEMBERSHIP, R.string.profile_action_view_profile)
        } else {
            menuDialog.addItem(MENU_VIEW_PROFILE, R.string.profile_action_view_profile)
        }
        // Deleting is offered to the author, the bellenor owner and group admins; disabled until the comment has an id
        if (isMine || bellenor.isOwner() || bellenor.isAdminOfGroup()) {
            menuDialog.addItem(MENU_DELETE, R.string.comment_action_delete, comment.id.isNotEmpty())
        }
    }
}
