/*
 * Lets the user pick a daily, weekly or monthly payout schedule and returns the choice to the
 * caller. The current value arrives as an intent extra and defaults to MONTHLY. Each tap stores
 * the choice and refreshes the radio checks. Without an account gid the activity finishes at once
 * with the result. With an account gid it first saves the schedule through walletApi behind a
 * modal progress indicator and finishes only if that call succeeds.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bellenor.controller.api.walletApi
import com.bellenor.db.schema.type.RepeatInterval
import com.bellenor.bellenor.databinding.ActivitySelectPayoutScheduleBinding
import com.bellenor.utils.StringUtils
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.widgets.RadioView

class SelectPayoutScheduleActivity : AbstractBellenorActivity() {
    private lateinit var binding: ActivitySelectPayoutScheduleBinding
    /**
     * The array is sized from the RepeatInterval count, but only indexes 0 to 2 are filled and
     * read. Their order (daily, weekly, monthly) must match the index mapping in updateView.
     */
    private val iconViews: Array<RadioView?> = arrayOfNulls(RepeatInterval.values().size)
    /**
     * This is read lazily from the launching intent and is null when the caller passed no account.
     */
    private val accountGid by lazy { intent.getStringExtra(EXTRA_ACCOUNT_GID) }
    private var payoutSchedule: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySelectPayoutScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true, true)

        iconViews[0] = binding.checkIconDaily
        iconViews[1] = binding.checkIconWeekly
        iconViews[2] = binding.checkIconMonthly

        binding.run {
            daily.setOnClickListener { onDailyClick() }
            weekly.setOnClickListener { onWeeklyClick() }
            monthly.setOnClickListener { onMonthlyClick() }
        }

        payoutSchedule = intent.getStringExtra(EXTRA_PAYOUT_SCHEDULE)
        // A missing or empty extra falls back to MONTHLY, so exactly one radio starts checked.
        if (TextUtils.isEmpty(payoutSchedule)) {
            payoutSchedule = "MONTHLY"
        }
        updateView()
    }

    private fun finishWithResult() {
        setResult(
            RESULT_OK,
            Intent(intent).putExtra(EXTRA_PAYOUT_SCHEDULE, payoutSchedule)
        )
        finish()
    }

    private fun onDailyClick() {
        selectPayoutSchedule("DAILY")
    }

    private fun onWeeklyClick() {
        selectPayoutSchedule("WEEKLY")
    }

    private fun onMonthlyClick() {
        selectPayoutSchedule("MONTHLY")
    }

    private fun selectPayoutSchedule(payoutSchedule: String) {
        this.payoutSchedule = payoutSchedule
        // The radios update before any request. On failure the new choice stays selected and
        // stored while the screen remains open.
        updateView()

        // Without an account the choice is only handed back to the caller
        if (TextUtils.isEmpty(accountGid)) {
            finishWithResult()
            return
        }
        withModalProgress {
            walletApi.updatePayoutSchedule(
                accountGid ?: "",
                payoutSchedule
            )
        }
            .onSuccess {
                ToastHelper.toastCheckmark()
                finishWithResult()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    private fun updateView() {
        // Any value other than DAILY or WEEKLY, including unknown strings, maps to index 2. For
        // example, "WEEKLY" gives 1, so only the weekly icon is checked.
        val selectedIdx = when (StringUtils.notNull(payoutSchedule)) {
            "DAILY" -> 0
            "WEEKLY" -> 1
            else -> 2
        }
        for (i in 0..2) {
            iconViews[i]?.isChecked = i == selectedIdx
        }
    }

    companion object {
        private const val EXTRA_ACCOUNT_GID: String = "account_gid"
        /**
         * This is public so callers read the result under the same key.
         */
        const val EXTRA_PAYOUT_SCHEDULE: String = "payout_schedule"

        /**
         * A null accountGid makes the screen return the choice without an API call. A null
         * payoutSchedule shows MONTHLY.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            accountGid: String?,
            payoutSchedule: String?
        ): Intent {
            return Intent(context, SelectPayoutScheduleActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_GID, accountGid)
                .putExtra(EXTRA_PAYOUT_SCHEDULE, payoutSchedule)
        }
    }
}
