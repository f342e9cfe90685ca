/*
 * Serves as the first of the three bonus payment intro screens, giving BonusPaymentIntroActivity
 * only its layout and BonusPaymentIntro2Activity as the next screen. The createIntent overloads
 * start the flow with different sets of the "can_be_back", "can_be_skipped", "title" and
 * "choose_groups_after_registered" extras, and any extra left out falls back to the reader's own
 * default.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bellenor.bellenor.R

class BonusPaymentIntro1Activity : BonusPaymentIntroActivity() {

    override fun getContentViewResourceId(): Int {
        return R.layout.activity_bonus_payment_intro_1
    }

    override fun getNextActivity(): Class<out Activity> {
        return BonusPaymentIntro2Activity::class.java
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, canSkip: Boolean): Intent {
            return Intent(context, BonusPaymentIntro1Activity::class.java).putExtra("can_be_skipped", canSkip)
        }

        @JvmStatic
        fun createIntent(context: Context, title: String?, canBack: Boolean, canSkip: Boolean): Intent {
            // BonusJoinGroupCampaignActivity uses this overload, passing its own title with back
            // disabled and skip enabled.
            return Intent(context, BonusPaymentIntro1Activity::class.java).putExtra("can_be_back", canBack).putExtra("can_be_skipped", canSkip).putExtra("title", title)
        }

        @JvmStatic
        fun createIntent(context: Context, canSkip: Boolean, chooseGroupsAfterRegistered: Boolean): Intent {
            return Intent(context, BonusPaymentIntro1Activity::class.java).putExtra("can_be_skipped", canSkip).putExtra("choose_groups_after_registered", chooseGroupsAfterRegistered)
        }
    }

}
