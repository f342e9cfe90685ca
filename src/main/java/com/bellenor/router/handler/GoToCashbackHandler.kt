package com.bellenor.router.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bellenor.router.Route
import com.bellenor.router.startActivity
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.view.activities.fundraising.bonus.BonusGroupHistoryActivity
import com.bellenor.view.helper.IntentHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open cashback page of specific group.
 */
class GoToCashbackHandler : BaseCheckGroupRouterHandler() {
    /**
     * Trigger navigation to given `intent`.
     *
     * @param context the context to navigate from.
     * @param route the current input route.
     * @param intent the intent holding the route data.
     * @param launcher a `ActivityResultLauncher` if needed.
     * @return true if navigation is fulfilled.
     */
    override fun handle(
        context: Context,
        route: Route,
        intent: Intent,
        launcher: ActivityResultLauncher<Intent>?
    ): Boolean {
        val groupGid = intent.getStringExtra("group_gid")
        // A missing or empty group_gid switches to the bonus home tab instead of a group page.
        if (groupGid.isNullOrEmpty()) {
            // go to home cashback
            IntentHelper.switchHomePage(context, IntentHelper.HomePageType.BONUS, true)
        } else {
            // go to cashback group
            getScope(context).launch(Dispatchers.Main) {
                val group = loadGroupSummary(intent)
                // If the summary can't be loaded, nothing opens and no dialog appears.
                if (group == null) {
                    return@launch
                }
                // Both the user's bonus support and the group's flag must hold; otherwise an error
                // dialog replaces navigation.
                if (Me.supportBonus() && group.group.isBonusEnabled) {
                    val groupIntent = BonusGroupHistoryActivity.createIntent(context, groupGid)
                    groupIntent.startActivity(context, launcher)
                } else {
                    // show error dialog
                    displayErrorDialog(context, R.string.error_cashback_not_available)
                }
            }
        }
        // Returns before the coroutine finishes, so a later failure still counts as handled.
        return true
    }
}
