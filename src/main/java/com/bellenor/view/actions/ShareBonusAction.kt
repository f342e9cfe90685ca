/*
 * Starts sharing a bonus link for the supported groups. With exactly one group it opens the link
 * screen for it directly; with several it opens a picker so the user chooses one; with a null or
 * empty list it does nothing.
 */
package com.bellenor.view.actions

import android.content.Context
import com.bellenor.model.entities.BonusGroupBalance
import com.bellenor.view.activities.SelectBonusSupportedGroupToShareActivity
import com.bellenor.view.activities.fundraising.bonus.BonusLinkActivity

class ShareBonusAction(
    private val context: Context,
    private val supportedGroups: ArrayList<BonusGroupBalance>?
) : SyncAction {

    override fun execute() {
        supportedGroups?.let {
            if (it.isNotEmpty()) {
                if (it.size == 1) {
                    execute(context, it[0])
                } else {
                    val intent = SelectBonusSupportedGroupToShareActivity.createIntent(context, it)
                    context.startActivity(intent)
                }
            }
        }
    }

    companion object {
        /**
         * Static so callers that already hold one balance can open the link screen with its
         * support URL and name without building an action.
         */
        @JvmStatic
        fun execute(context: Context, balance: BonusGroupBalance) {
            balance.run {
                val intent = BonusLinkActivity.createIntent(context, supportUrl, name)
                context.startActivity(intent)
            }
        }
    }
}
