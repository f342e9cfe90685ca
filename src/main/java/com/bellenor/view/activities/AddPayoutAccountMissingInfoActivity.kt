/*
 * Reuses the parent activity's payout account form to fill in missing details of an existing
 * payout account, then sends them in an update call keyed by the account gid from the intent.
 * onCreate hides the schedule and button rows and shows an extended save button. A click on that
 * button runs eSave, which validates the form, copies it into bundle and submits it under modal
 * progress.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.controller.api.walletApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.pojo.PayoutAccountBundle
import com.bellenor.bellenor.R
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper

/**
 * Activity for collecting missing payout account info and submitting to the existing payout account.
 */
class AddPayoutAccountMissingInfoActivity : CreatePayoutAccountFlow3Activity() {

    /**
     * Gets and caches the intent's extra once.
     */
    private val accountGid by lazy { intent.getStringExtra(EXTRA_PAYOUT_ACCOUNT_GID) ?: "" }

    /**
     * Returns early while modal progress is showing or when validation fails. saveChanges must
     * write the form into bundle before the call, so that the request and any error message use
     * the edited values.
     */
    override fun eSave(view: View?) {
        if (isInModalProgress || validateInputs().not()) return

        saveChanges(bundle)

        withModalProgress {
            walletApi.updatePayoutAccount(accountGid, bundle)
        }.onSuccess {
            ToastHelper.toastCheckmark()
            setResult(RESULT_OK)
            finish()
        }.onFailure {
            Errors.showPayoutAccountError(
                this,
                bundle.isBusiness,
                bundle.countryCode,
                BellenorError.from(it),
                null,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops if the parent already finished or its bundle has no country.
        if (isFinishing || (bundle.country == null)) return

        // The update call needs the account gid, so an empty or missing extra ends the screen at
        // once.
        if (accountGid.isEmpty()) {
            finish()
            return
        }

        setSubtitle(null)
        binding.payoutSchedule.isGone = true
        binding.buttons.isGone = true

        setHasExtendedFab()
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save)
    }

    override fun onExtendedFabClick() {
        eSave(null)
    }

    companion object {
        const val EXTRA_PAYOUT_ACCOUNT_GID = "payout_account_gid"

        @JvmStatic
        fun createIntent(context: Context, accountGid: String, bundle: PayoutAccountBundle?): Intent {
            return Intent(context, AddPayoutAccountMissingInfoActivity::class.java).apply {
                putExtra(EXTRA_PAYOUT_ACCOUNT_GID, accountGid)
                putExtra("payout_account_bundle", bundle)
            }
        }
    }
}
