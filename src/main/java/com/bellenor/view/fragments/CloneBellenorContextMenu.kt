package com.bellenor.view.fragments

import android.content.Context
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.bellenor.R
import com.bellenor.view.activities.CloneBellenorFlowSelectRecipientsActivity
import com.bellenor.view.activities.CloneBellenorFlowSelectTopLevelGroupActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.menus.PopupContextMenu

/**
 * Popup for cloning a single bellenor with existing or new recipients, using menu ids given by the
 * caller.
 */
internal class CloneBellenorContextMenu(
    context: Context,
    private val bellenor: Bellenor,
    private val fragment: BellenorPageFragment,
    private val menuExistingRecipients: Int,
    private val canAccessRecipients: Boolean,
    private val menuNewRecipients: Int,
) : PopupContextMenu(context) {

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        menuDialog.addItem(menuExistingRecipients, R.string.event_use_existing_recipients,
            canAccessRecipients)
        menuDialog.addItem(menuNewRecipients, R.string.event_select_new_recipients, true)
    }

    /**
     * Ids that match neither item are ignored, and both choices launch through finishSelfLauncher.
     */
    override fun onContextMenuItemSelected(menuId: Int) {
        if (menuId == menuExistingRecipients) {
            // Uses the constructor's bellenor and context, not the fragment's.
            val intent = CloneBellenorFlowSelectRecipientsActivity.createIntent(
                context, bellenor.id, bellenor.isAvailability())
            fragment.finishSelfLauncher.launch(intent)
        } else if (menuId == menuNewRecipients) {
            // Throws if the fragment's bellenor is null when this item is chosen.
            val intent = CloneBellenorFlowSelectTopLevelGroupActivity.createIntent(
                fragment.requireContext(), fragment.bellenor!!)
            fragment.finishSelfLauncher.launch(intent)
        }
    }
}
