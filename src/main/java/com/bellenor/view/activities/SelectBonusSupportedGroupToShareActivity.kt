/*
 * Reuses the bonus supported-groups list, but a click on a group shares that group's balance
 * through ShareBonusAction instead of the base click handling.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import com.bellenor.model.entities.BonusGroupBalance
import com.bellenor.view.actions.ShareBonusAction
import com.bellenor.view.activities.fundraising.bonus.BonusSupportedGroupsActivity
import java.util.ArrayList

class SelectBonusSupportedGroupToShareActivity : BonusSupportedGroupsActivity() {

    override fun onGroupClick(balance: BonusGroupBalance) {
        ShareBonusAction.execute(this, balance)
    }

    companion object {
        /**
         * Builds the launch intent with the given groups stored under the "supported_groups" extra
         * key, targeting this activity class.
         */
        @JvmStatic
        fun createIntent(context: Context, supportedGroups: ArrayList<BonusGroupBalance>): Intent {
            val intent = Intent(context, SelectBonusSupportedGroupToShareActivity::class.java)
            intent.putExtra("supported_groups", supportedGroups)
            return intent
        }
    }
}
