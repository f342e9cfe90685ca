/*
 * Shows a context menu of actions on one comment and its author. onPrepareContextMenu chooses
 * which item ids to add from the comment, the member profile and replyDisabled, and
 * onContextMenuItemSelected routes a picked id to one open handler. Subclasses supply the delete
 * permission, the delete and reply actions, and the group and post ids that editing needs. Both
 * comment and memberProfile may be null, and a handler does nothing when the value it reads is
 * missing.
 */
package com.bellenor.view.menus

import android.content.Context
import android.text.TextUtils
import com.bellenor.feature.ait.AitTagUtil
import com.bellenor.model.Self
import com.bellenor.model.entities.BaseComment
import com.bellenor.model.pojo.MemberProfile
import com.bellenor.bellenor.R
import com.bellenor.utils.SysUtils
import com.bellenor.view.activities.EditCommentActivity
import com.bellenor.view.activities.ViewContactProfileActivity
import com.bellenor.view.activities.ViewGuardianProfileActivity
import com.bellenor.view.activities.ViewMembershipProfileActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.helper.DialogUtils

/**
 * Context menu for one comment. Subclasses decide who may delete, how to delete and reply, and
 * which group and bellenor or post the comment belongs to.
 */
abstract class CommentPopupMenu<T : BaseComment>(context: Context,
                                                 private val comment: T?,
                                                 private val memberProfile: MemberProfile?,
                                                 private val replyDisabled: Boolean) : PopupContextMenu(context) {
    /**
     * Ids passed to addItem here and matched again in onContextMenuItemSelected, so they must stay
     * distinct.
     */
    companion object {
        protected const val MENU_VIEW_MEMBERSHIP = 1
        protected const val MENU_VIEW_GUARDIAN = 3
        protected const val MENU_VIEW_PROFILE = 4
        protected const val MENU_COPY = 6
        protected const val MENU_DELETE = 7
        protected const val MENU_REPLY = 8
        protected const val MENU_EDIT = 9
    }

    /**
     * Ids with no branch fall into the empty else and are ignored.
     */
    override fun onContextMenuItemSelected(itemId: Int) {
        when (itemId) {
            MENU_VIEW_MEMBERSHIP -> onMenuViewMembership()
            MENU_VIEW_GUARDIAN -> onMenuViewGuardian()
            MENU_VIEW_PROFILE -> onMenuViewProfile()
            MENU_COPY -> onMenuCopy()
            MENU_DELETE -> onMenuDelete()
            MENU_REPLY -> onMenuReply()
            MENU_EDIT -> onMenuEdit()
            else -> {
            }
        }
    }

    open fun onMenuCopy() {
        comment?.let {
            // The text is passed through AitTagUtil.decodeAsPlainText together with the comment's
            // mentions before copying, rather than copied raw.
            SysUtils.copyText(context, AitTagUtil.decodeAsPlainText(it.text, it.mentions))
        }
    }

    protected abstract fun canDeleteComment(comment: T): Boolean

    protected abstract fun fromBellenorOrPost(): Boolean
    protected abstract fun getGroupGid(): String?
    protected abstract fun getBellenorOrPostGid(): String?

    open fun onMenuDelete() = comment?.let {
        DialogUtils.queryDangerousConfirm(context,
                null, context.getString(R.string.comment_delete_description),
                context.getString(R.string.comment_action_delete), context.getString(R.string.general_action_cancel),
                { deleteComment(it) }, null)
    } ?: Unit

    protected abstract fun deleteComment(comment: T)

    /**
     * Both gids are forced with !!, so a subclass must return non-null ids whenever the edit item
     * can appear, or a NullPointerException is thrown.
     */
    open fun onMenuEdit() = comment?.let {
        context.startActivity(EditCommentActivity.createIntent(context, it,
                getGroupGid()!!, fromBellenorOrPost(), getBellenorOrPostGid()!!))
    } ?: Unit

    open fun onMenuReply() = comment?.let {
        replyComment(it)
    } ?: Unit

    protected abstract fun replyComment(comment: T)

    /**
     * Nothing happens without guardianKeys; the intent carries both the guardian gid and the
     * memberships gid.
     */
    open fun onMenuViewGuardian() {
        memberProfile?.guardianKeys?.let {
            context.startActivity(ViewGuardianProfileActivity.createIntent(context, it.guardianGid, it.membershipsGid))
        }
    }

    open fun onMenuViewMembership() {
        // A profile with an empty memberGid is treated the same as no profile.
        memberProfile?.takeIf { !TextUtils.isEmpty(it.memberGid) }?.let {
            context.startActivity(ViewMembershipProfileActivity.createIntent(context, it.memberGid))
        }
    }

    open fun onMenuViewProfile() = comment?.let {
        context.startActivity(ViewContactProfileActivity.createIntent(context, it.fromProfileGid, null))
    } ?: Unit

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        // Guardian is considered only when there is no member. For example, a profile with an
        // empty memberGid but with guardianKeys gives hasMember false and hasGuardian true.
        val hasMember = memberProfile?.takeIf { !TextUtils.isEmpty(it.memberGid) } != null
        val hasGuardian = !hasMember && memberProfile?.guardianKeys != null
        comment?.let {
            // Reply is offered only for comments without a parentGid, and only when replyDisabled
            // is false.
            if (!replyDisabled && TextUtils.isEmpty(it.parentGid)) {
                menuDialog.addItem(MENU_REPLY, R.string.comment_reply)
            }
            if (Self.check(it.fromProfileGid)) {
                menuDialog.addItem(MENU_EDIT, R.string.general_edit)
            }
            if (!TextUtils.isEmpty(it.text)) {
                menuDialog.addItem(MENU_COPY, R.string.general_copy)
            }
        }

        // Exactly one view-profile item is always added. With neither member nor guardian it maps
        // to MENU_VIEW_PROFILE, whose handler does nothing if comment is null.
        if (hasMember) {
            menuDialog.addItem(MENU_VIEW_MEMBERSHIP, R.string.profile_action_view_profile)
        } else if (hasGuardian) {
            menuDialog.addItem(MENU_VIEW_GUARDIAN, R.string.profile_action_view_profile)
        } else {
            menuDialog.addItem(MENU_VIEW_PROFILE, R.string.profile_action_view_profile)
        }

        // Delete appears when Self.check accepts the comment's fromProfileGid or the subclass
        // allows it. The third addItem argument is whether the comment has a non-empty gid.
        comment?.takeIf { Self.check(it.fromProfileGid) || canDeleteComment(it) }?.let {
            menuDialog.addItem(MENU_DELETE, R.string.comment_action_delete, !TextUtils.isEmpty(it.gid))
        }
    }
}
