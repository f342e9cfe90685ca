/*
 * Acts as the second bonus payment intro screen: it supplies its layout to
 * BonusPaymentIntroActivity and names BonusPaymentIntro3Activity as the next screen.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Activity
import com.bellenor.bellenor.R

class BonusPaymentIntro2Activity : BonusPaymentIntroActivity() {

    override fun getContentViewResourceId(): Int {
        return R.layout.activity_bonus_payment_intro_2
    }

    override fun getNextActivity(): Class<out Activity> {
        return BonusPaymentIntro3Activity::class.java
    }

}
