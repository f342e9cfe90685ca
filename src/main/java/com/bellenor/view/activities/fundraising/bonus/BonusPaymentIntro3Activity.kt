/*
 * Ends the bonus payment intro screens and leads to BonusBankCardVerifiersActivity. On top of the
 * base flow, it relabels the next button when the screen is not cancelable. It hides or wires the
 * skip button according to the "can_be_skipped" extra, and it forwards its cancelable state as
 * "can_be_back" to the next screen. Skipping goes through a confirmation that either reports
 * RESULT_SKIPPED and closes, or carries on as the next button would.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Confirmations

class BonusPaymentIntro3Activity : BonusPaymentIntroActivity() {

    override fun getContentViewResourceId(): Int {
        return R.layout.activity_bonus_payment_intro_3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isCancelable()) {
            findViewById<Button>(R.id.button_next).setText(R.string.general_next)
        }

        // A missing extra counts as true, so the skip button shows unless a caller explicitly
        // passed false.
        if (!intent.getBooleanExtra("can_be_skipped", true)) {
            findViewById<View>(R.id.button_skip).visibility = View.GONE
        } else {
            setOnClickListener(R.id.button_skip) { eSkip() }
        }
    }

    override fun onCreateNextActivityIntent(): Intent {
        // The base intent is built first and then gets "can_be_back", so the next screen's back
        // option follows whether this one was cancelable.
        return super.onCreateNextActivityIntent().putExtra("can_be_back", isCancelable())
    }

    private fun eSkip() {
        // One callback reports RESULT_SKIPPED to the calling screen and closes this one. The other
        // continues to the next screen through eNext.
        Confirmations.showSkipAddingBonusBankCard(this, {
            setResult(RESULT_SKIPPED)
            finish()
        }, { eNext() })
    }

    override fun getNextActivity(): Class<out Activity> {
        return BonusBankCardVerifiersActivity::class.java
    }
}
