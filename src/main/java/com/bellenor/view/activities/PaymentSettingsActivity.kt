/*
 * Shows the user's saved payment and payout accounts and lets them act on them. onCreate registers
 * a result launcher, hides the payment section, wires the click handlers, then collects the view
 * model's settingsData flow. Each emission is pushed into the two list views through
 * updatePayments and updatePayouts. Tapping a payment account opens a dialog whose actions call
 * walletApi inside withSimpleProgress and toast any failure. Adding a payout account starts a flow
 * through the launcher, and an OK result shows a confirmation.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bellenor.controller.api.walletApi
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.model.entities.PayoutAccount
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPaymentSettingsBinding
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.PaymentSettingsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PaymentSettingsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityPaymentSettingsBinding
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private val viewModel by viewModels<PaymentSettingsViewModel>()

    // region UI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        // Registration happens in onCreate because AndroidX requires launchers to be registered
        // before the activity is started. Only RESULT_OK is handled, so a cancelled creation flow
        // shows nothing.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                confirmPayoutAccountCreated(result.data)
            }
        }

        // The section stays hidden until an emission carries at least one payment account, so an
        // empty section never flashes on screen.
        setPaymentsVisible(false)

        binding.paymentHistory.setOnClickListener { ePaymentHistory() }
        binding.paymentAccounts.setOnItemClickListener { onPaymentAccountClick(it) }
        binding.payoutAccounts.setOnItemClickListener { onPayoutAccountClick(it) }
        binding.payoutAccounts.setOnAddClickListener { eAddPayoutAccount() }

        lifecycleScope.launch {
            // collectLatest cancels work on an older emission when a newer one arrives, and each
            // emission refreshes both lists together.
            viewModel.settingsData.collectLatest {
                updatePayments(it.paymentAccounts, it.defaultPaymentAccountGid)
                updatePayouts(it.payoutAccounts)
            }
        }
    }

    private fun setPaymentsVisible(visible: Boolean) {
        binding.paymentRoot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // endregion

    // region API

    private fun markPaymentAccountAsDefault(account: PaymentAccount) {
        // This method doesn't touch the lists; on failure it only toasts the error.
        withSimpleProgress {
            walletApi.markPaymentAccountAsDefault(account.gid)
        }.onFailure { ToastHelper.toastError(it) }
    }

    private fun removePaymentAccount(account: PaymentAccount) {
        withSimpleProgress {
            walletApi.deletePaymentAccount(account.gid)
        }.onFailure { ToastHelper.toastError(it) }
    }

    // endregion

    // region handler

    private fun onPaymentAccountClick(account: PaymentAccount) {
        // TextUtils.equals treats two nulls as equal, so an account with a null gid counts as
        // default when no default gid is set.
        val isDefault = TextUtils.equals(account.gid, binding.paymentAccounts.defaultAccountGid)
        val items = if (isDefault)
            arrayOf(getString(R.string.general_action_remove))
        else
            arrayOf(
                getString(R.string.general_set_as_default),
                getString(R.string.general_action_remove)
            )
        AlertDialog.Builder(this)
            .setTitle("${account.brand} ${account.displayedLastDigits}")
            .setItems(items) { di, i ->
                di.dismiss()
                // The meaning of an index depends on how items was built. For the default account,
                // index 0 is remove. Otherwise, index 0 sets the default and index 1 removes.
                if (isDefault) {
                    if (i == 0) removePaymentAccount(account)
                } else {
                    if (i == 0) markPaymentAccountAsDefault(account)
                    if (i == 1) removePaymentAccount(account)
                }
            }
            .show()
            .setCanceledOnTouchOutside(true)
    }

    private fun onPayoutAccountClick(account: PayoutAccount) {
        startActivity(ViewPayoutAccountActivity.createIntent(this, account))
    }

    private fun ePaymentHistory() {
        startActivity(Intent(this, PaymentHistoryActivity::class.java))
    }

    private fun eAddPayoutAccount() {
        val callIntent = Intent(this, CreatePayoutAccountFlow1Activity::class.java)
            .putExtra("entrance", "profile")
        launcher.launch(callIntent)
    }

    internal fun confirmPayoutAccountCreated(data: Intent?) {
        data?.let {
            // A missing extra yields null, so no confirmation appears. A stored value of another
            // type makes this cast throw.
            val account = data.getSerializableExtra("result_payout_account") as PayoutAccount?
            if (account != null) {
                Confirmations.confirmPayoutAccountCreated(this, account, getString(R.string.general_ok), null)
            }
        }
    }

    // endregion

    // region utils

    internal fun updatePayments(paymentAccounts: List<PaymentAccount>?, defaultPaymentAccountGid: String?) {
        // The list is copied into a new ArrayList, with null becoming empty, and the default gid
        // is passed so the view can mark that account.
        binding.paymentAccounts.update(ArrayList(paymentAccounts ?: emptyList()), defaultPaymentAccountGid)
        // A null or empty list hides the payment section. A single account is enough to show it.
        setPaymentsVisible(paymentAccounts?.isNotEmpty() ?: false)
    }

    internal fun updatePayouts(payoutAccounts: List<PayoutAccount>?) {
        // Unlike updatePayments, this leaves the payout section's visibility unchanged, even when
        // the list is empty.
        binding.payoutAccounts.update(ArrayList(payoutAccounts ?: emptyList()))
    }

    // endregion
}
