/*
 * Builds a two-item popup for cloning a series and starts the matching clone flow activity from
 * the fragment. The caller supplies both menu ids, and the selection handler compares the chosen
 * id against them in order, so if the two ids are equal the existing-recipients branch always
 * wins, and an id matching neither does nothing.
 */
package com.bellenor.view.fragments

import android.content.Context
import com.bellenor.sdk.domain.model.series.Series
import com.bellenor.bellenor.R
import com.bellenor.view.activities.CloneSeriesFlowSelectGroupMembersActivity
import com.bellenor.view.activities.CloneSeriesFlowSelectTopLevelGroupActivity
import com.bellenor.view.dialogs.ContextMenuDialog
import com.bellenor.view.menus.PopupContextMenu

internal class CloneSeriesContextMenu(
    context: Context,
    private val series: Series,
    private val fragment: BellenorPageFragment,
    private val menuExistingRecipients: Int,
    private val canAccessRecipients: Boolean,
    private val menuNewRecipients: Int,
) : PopupContextMenu(context) {

    override fun onPrepareContextMenu(menuDialog: ContextMenuDialog) {
        // The existing-recipients item is enabled only when canAccessRecipients is true, while the
        // new-recipients item is always enabled.
        menuDialog.addItem(menuExistingRecipients, R.string.event_use_existing_recipients,
            canAccessRecipients)
        menuDialog.addItem(menuNewRecipients, R.string.event_select_new_recipients, true)
    }

    /**
     * Only the series comes from this menu; the context and bellenor are read from the fragment at
     * click time, so requireContext throws if the fragment is detached when an item is picked.
     */
    override fun onContextMenuItemSelected(menuId: Int) {
        if (menuId == menuExistingRecipients) {
            // fragment.bellenor is passed as is, even when null.
            fragment.startActivity(CloneSeriesFlowSelectGroupMembersActivity.createIntent(
                fragment.requireContext(), fragment.bellenor, series))
        } else if (menuId == menuNewRecipients) {
            fragment.startActivity(CloneSeriesFlowSelectTopLevelGroupActivity.createIntent(
                fragment.requireContext(), fragment.bellenor, series))
        }
    }
}
