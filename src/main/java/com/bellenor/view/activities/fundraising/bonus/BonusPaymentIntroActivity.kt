/*
 * Provides the shared behaviour for the steps of a chained bonus flow. Each subclass supplies only
 * a layout and the class of the next step. Pressing next starts that step with a copy of this
 * screen's intent. When that step returns RESULT_OK, RESULT_CLOSE or RESULT_FIRST_USER, this step
 * sets the same code and finishes, so the whole chain unwinds back to whoever started it. A close
 * broadcast also ends every open step, and intent extras control the title and whether the user
 * may leave.
 */
package com.bellenor.view.activities.fundraising.bonus

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.addCallback
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ActivityAnimation

abstract class BonusPaymentIntroActivity : AbstractBellenorActivity() {

    protected fun eNext() {
        // Using REQUEST_NEXT lets onActivityResult pick out the result coming back from the next
        // step.
        ActivityAnimation.startFlowActivityForResult(this, onCreateNextActivityIntent(), REQUEST_NEXT)
    }

    override fun getBroadcastIntentFilter(): IntentFilter {
        // The base filter is extended rather than replaced, so inherited actions are still
        // delivered alongside the close action.
        val filter = super.getBroadcastIntentFilter()
        filter.addAction(ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY)
        return filter
    }

    protected fun isCancelable(): Boolean {
        // Defaults to true, so a step started without this extra can be left by the user.
        return intent.getBooleanExtra(EXTRA_CAN_BE_BACK, true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_CANCELED (0), as from a back press in the next step, is not forwarded, so the
        // user simply lands back on this step.
        if (requestCode == REQUEST_NEXT && (resultCode == Activity.RESULT_OK || resultCode == RESULT_CLOSE || resultCode == Activity.RESULT_FIRST_USER)) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewResourceId())

        val canBeSkipped = isCancelable()
        // The same flag also drives the title centring below and the back-press blocking at the
        // end of onCreate.
        initializeBaseViews(canBeSkipped, false)

        if (!canBeSkipped) {
            centerTitle()
        }

        val title = intent.getStringExtra(EXTRA_TITLE)
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }

        setOnClickListener(R.id.button_next) { this.eNext() }

        if (!isCancelable()) {
            // Swallow back presses while the flow can't be left.
            onBackPressedDispatcher.addCallback { }
        }
    }

    protected open fun onCreateNextActivityIntent(): Intent {
        // Copying the incoming intent carries every extra, including title and the back flag, on
        // to the next step; only the target class changes.
        val intent = Intent(this.intent)
        intent.setClass(this, getNextActivity())
        return intent
    }

    override fun onReceiveBroadcast(intent: Intent) {
        if (ACTION_CLOSE_CASHBACK_FLOW_ACTIVITY == intent.action) {
            // A missing extra counts as false, so the step reports RESULT_CLOSE.
            if (intent.getBooleanExtra(
                    "choose_group_done",
                    false
                )
            ) {
                // If the user successfully choose a group for fundraising, reflect it in the activity result.
                setResult(Activity.RESULT_OK)
            } else {
                setResult(RESULT_CLOSE)
            }
            onClose()
        } else {
            super.onReceiveBroadcast(intent)
        }
    }

    protected abstract fun getContentViewResourceId(): Int
    protected abstract fun getNextActivity(): Class<out Activity>

    companion object {
        const val EXTRA_TITLE: String = "title"
        const val EXTRA_CAN_BE_BACK: String = "can_be_back"
        const val EXTRA_CAN_BE_SKIPPED: String = "can_be_skipped"

        private const val REQUEST_NEXT = 1001

        /**
         * Result code set when the flow is closed without a group having been chosen.
         */
        private const val RESULT_CLOSE: Int = -999
    }
}
