package com.bellenor.view.fragments

import android.content.Context
import android.content.Intent

import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.bellenor.R
import com.bellenor.view.activities.ClonePaymentFlowSelectRecipientsActivity
import com.bellenor.view.activities.ClonePostFlowSelectTopLevelGroupActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.menus.PopupContextMenu

/**
 * [PopupContextMenu] for [PostPageFragment] to show to a user when a clonable payment request
 * is displayed.
 */
internal class CloneContextMenu(
    /** Clone to existing recipients option menu id. */
    private val menuExistingRecipients: Int,
    /** Whether [menuExistingRecipients] is available. */
    private val canDuplicateInGroup: Boolean,
    /** Clone to new recipients option menu id. */
    private val menuNewRecipients: Int,
    /** Dialog will be shown by this fragment. */
    private val fragment: PostPageFragment,
    /** Post with that this context menu will be shown. */
    private val post: Post,
    context: Context,
) : PopupContextMenu(context) {
    /**
     * The third argument follows canDuplicateInGroup for existing recipients but is always true
     * for new recipients.
     */
    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        menuDialog.addItem(
            menuExistingRecipients,
            R.string.event_use_existing_recipients,
            canDuplicateInGroup,
        )
        menuDialog.addItem(
            menuNewRecipients,
            R.string.event_select_new_recipients,
            true,
        )
    }

    override fun onContextMenuItemSelected(menuId: Int) {
        // Existing recipients need only the post gid. New recipients get the whole post.
        val intent: Intent? = if ((menuId == menuExistingRecipients)) {
            ClonePaymentFlowSelectRecipientsActivity.createIntent(
                fragment.requireContext(),
                fragment.postGid,
            )
        } else if (menuId == menuNewRecipients) {
            ClonePostFlowSelectTopLevelGroupActivity.createIntent(
                fragment.requireContext(),
                post,
            )
        } else {
            null
        }
        // Any other menu id gives a null intent, so nothing is tracked or started.
        if (intent != null) {
            // The post must be a PaymentPost here, or this cast throws ClassCastException.
            val group = (post as PaymentPost).group
            BellenorAnalytics.getInstance().trackPaymentRequestInitiated(
                "duplicate",
                post.groupId,
                group?.type,
                group?.activity,
                group?.countryCode,
            )
            // The result comes back to the fragment's onActivityResult with REQUEST_CLONE_PAYMENT.
            fragment.startActivityForResult(intent, PostPageFragment.REQUEST_CLONE_PAYMENT)
        }
    }
}
