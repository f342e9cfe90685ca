/*
 * Edits an event's registration fee (price, payout account, and who pays the fee) and either
 * returns it to the caller or saves it straight to the server. onCreate seeds a PaymentFee helper
 * from intent extras; PaymentFee owns the price editor and fee calculation and reports changes
 * through its callback. getInputPayment checks PaymentFee's state and builds a new EventPayment
 * from it. The back action (composer mode) and the FAB (direct-save mode) both consume that
 * result. Removal either finishes with a bare RESULT_OK or clears the payment on the server.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.api.bellenorApi
import com.bellenor.model.pojo.EventPayment
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.usecase.payout.QueryGroupDefaultPayoutAccountUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityComposeEventPaymentBinding
import com.bellenor.view.components.PaymentFee
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ComposeEventPaymentActivity : AbstractBellenorActivity() {

    /**
     * Falls back to an empty string when the extra is absent; eSelectPayoutAccount then refuses to
     * open account selection.
     */
    private val groupGid: String by lazy {
        getIntent()?.getStringExtra("group_gid") ?: ""
    }

    /**
     * An empty value selects composer mode. A non-empty value is the bellenor that the FAB and remove
     * actions update directly.
     */
    internal val directSaveBellenorGid: String by lazy {
        getIntent()?.getStringExtra(EXTRA_DIRECT_SAVE_BELLENOR_GID) ?: ""
    }

    /**
     * Read from the intent on every access rather than cached; it gates the analytics calls and is
     * forwarded to the account-selection screen.
     */
    private val isCreatingFlow: Boolean
        get() = getIntent()?.getBooleanExtra("is_creating_flow", false) ?: false

    private lateinit var binding: ActivityComposeEventPaymentBinding

    private lateinit var paymentFee: PaymentFee

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComposeEventPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // A caller with no valid payment sends none (see createIntent), so the screen starts from
        // a blank EventPayment.
        var eventPayment: EventPayment? = getLargeData(EXTRA_EVENT_PAYMENT)
        if (eventPayment == null) {
            eventPayment = EventPayment()
        }
        // Apply a payout account passed in the intent, resetting the amounts
        val payoutAccount: PayoutAccount? = getIntent()?.getParcelableExtra(EXTRA_PAYOUT_ACCOUNT)
        if (payoutAccount != null) {
            eventPayment.accountId = payoutAccount.id
            eventPayment.accountName = payoutAccount.name
            eventPayment.currency = payoutAccount.currency
            // With the amount zeroed, the setPrice step below is skipped, so the editor opens
            // without a price for the newly supplied account.
            eventPayment.setAmount(0L)
            eventPayment.setTotal(0L)
        }
        binding.payoutMethodText.text = eventPayment.accountName
        binding.payerPaysFeeSwitch.isChecked = eventPayment.isPayerPaysFee

        setOnClickListener(R.id.payout_method) { eSelectPayoutAccount(it) }
        setOnClickListener(R.id.button_remove) { eRemove(it) }

        TextHelper.setHighlightText(
            findViewById(R.id.payment_note),
            R.string.bellenor_compose_registration_fee_note
        ) {
            HelpCenter.openArticleInBrowser(this, "8t3gag8sqg")
        }

        // Every callback except onPayerPaysFeeChanged asks for the extended FAB to be refreshed,
        // because its enabled state depends on PaymentFee's calculating flag, currency and price
        // note.
        paymentFee = PaymentFee(this, this, binding.priceLabel, binding.priceEditor, null,
            binding.payerPaysFeeLabel, binding.payerPaysFeeSwitch, binding.priceNote,
            binding.priceNoteFee, binding.priceNoteProgress, binding.priceErrorText,
            binding.priceNoteTransactionFee, binding.priceNoteParticipantFee, binding.priceNoteWillReceiveFee,
            object : PaymentFee.Callback {
                override fun onCalculatingChanged(isCalculating: Boolean) {
                    invalidateExtendedFab()
                }

                override fun onCurrencyUpdated(currency: Currency?) {
                    invalidateExtendedFab()
                }

                override fun onPayerPaysFeeChanged(isPayerPaysFee: Boolean) {
                }

                override fun onFeeResultUpdated(result: PaymentFee.PriceNote?) {
                    invalidateExtendedFab()
                }

                // Uses an empty currency name while no currency is known yet.
                override fun getPriceLabel(currency: Currency?): CharSequence {
                    return getString(R.string.bellenor_compose_price_label, currency?.name ?: "")
                }
            })
        paymentFee.setPriceNotSupportedFormatText(R.string.bellenor_compose_price_not_supported_description)
        // Seeds PaymentFee with the payment's account and currency before any price is set.
        paymentFee.setPayoutAccount(eventPayment.accountId, eventPayment.getCurrency())
        // Only a valid payment with a positive amount fills the editor. An amount of 0 leaves it
        // empty.
        if (eventPayment.isValid && eventPayment.getAmount() > 0L) {
            paymentFee.setPrice(eventPayment.getAmount())
        }

        val buttonRemove: View = findViewById(R.id.button_remove)
        // Remove is offered only when an existing valid payment was passed in.
        if (eventPayment.isValid) {
            buttonRemove.visibility = View.VISIBLE
        } else {
            buttonRemove.visibility = View.GONE
        }

        // When neither the payment nor the intent supplied an account, the group default is
        // fetched asynchronously and applied whenever it arrives.
        if (TextUtils.isEmpty(paymentFee.payoutAccountGid)) {
            loadDefaultAccount(groupGid)
        }

        if (isCreatingFlow) {
            // Enter the registration fee screen!
            BellenorAnalytics.getInstance().enterRegistrationFee("Event composer")
        }

        // The back callback consumes every back press in composer mode, so leaving the screen
        // always goes through onBackInvoked.
        if (directSaveBellenorGid.isEmpty()) {
            // Intercept the back action. Apply changes on return.
            onBackPressedDispatcher.addCallback {
                onBackInvoked()
            }
        } else {
            // Direct save mode uses the extended FAB to save the changes immediately.
            setHasExtendedFab()
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)
    }

    /**
     * These are the same conditions getInputPayment needs, so an enabled FAB never hits its silent
     * early return or its null result.
     */
    override fun onPrepareExtendedFab(extendedFab: ExtendedFloatingActionButton) {
        val isEnabled = !isInModalProgress && !paymentFee.isCalculating &&
                paymentFee.currency != null && paymentFee.priceNote != null
        extendedFab.isEnabled = isEnabled
    }

    override fun onExtendedFabClick() {
        getInputPayment { eventPayment ->
            // No valid input; saving null here would remove the payment
            if (eventPayment == null) {
                return@getInputPayment
            }
            withModalProgress {
                bellenorApi.updateBellenorPayment(directSaveBellenorGid, eventPayment)
            }.onSuccess {
                ToastHelper.toastCheckmark(this)
                finish()
            }.onFailure { error ->
                ToastHelper.toastError(error)
            }
        }
    }

    /**
     * A cancelled or empty selection leaves the current account unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SELECT_ACCOUNT -> if (resultCode == RESULT_OK && data != null) {
                setPayoutAccount(data.getParcelableExtra("result_payout_account"))
            }
        }
    }

    /**
     * Calls action with a built payment, or with null when input is unusable; for price problems
     * the null is only delivered after the error dialog is dismissed. While a fee calculation is
     * running it returns without calling action at all, so back and FAB presses are ignored until
     * the calculation finishes.
     */
    private fun getInputPayment(action: (EventPayment?) -> Unit) {
        // Currency and transaction fee should have been updated already.
        if (paymentFee.isCalculating) {
            return
        }
        val currency = paymentFee.currency
        val note = paymentFee.priceNote
        if (currency == null || note == null) {
            action(null)
            return
        }

        // Check if price is provided
        val price: Long = paymentFee.inputtedPrice
        // A price of zero or below counts as missing, not as free.
        if (price <= 0L) {
            val errorMessage =
                getString(R.string.payment_missing_information_description)
            DialogUtils.displayError(
                this, getString(R.string.general_missing_information), errorMessage
            ) {
                action(null)
            }
            return
        }

        val exception = note.error
        if (exception != null) {
            if (exception is PaymentFee.PriceError) {
                val error: PaymentFee.PriceError = exception
                // The error's min and max bounds are converted with toPresent and formatted in the
                // payout currency for the dialog text.
                val minAmount: String = currency.simpleFormat(currency.toPresent(error.min))
                val maxAmount: String = currency.simpleFormat(currency.toPresent(error.max))
                DialogUtils.displayError(
                    this, getString(R.string.bellenor_compose_price_not_supported_title),
                    getString(
                        R.string.bellenor_compose_price_not_supported_description,
                        minAmount, maxAmount
                    )
                ) {
                    action(null)
                }
            } else {
                // Any other price error is shown as a general error.
                DialogUtils.displayError(
                    this, null,
                    getString(R.string.bellenor_compose_price_general_error)
                ) {
                    action(null)
                }
            }
            return
        }

        // Built fresh rather than copied from the incoming payment, so only the fields set here
        // reach the caller or the server.
        val inputPayment = EventPayment()
        inputPayment.currency = currency.code
        inputPayment.accountId = paymentFee.payoutAccountGid
        inputPayment.accountName = binding.payoutMethodText.text.toString()
        inputPayment.setAmount(price)
        inputPayment.isPayerPaysFee = paymentFee.isPayerPaysFee
        // The payer covers the fee on top of the price. For example, price 1000 with
        // transactionFee 30 gives total 1030; otherwise the total equals the price, 1000.
        if (paymentFee.isPayerPaysFee) {
            inputPayment.setTotal(price + note.transactionFee)
        } else {
            inputPayment.setTotal(price)
        }
        action(inputPayment)
    }

    /**
     * Loads the group's default payout account and applies it when found.
     */
    private fun loadDefaultAccount(groupGid: String) {
        lifecycleScope.launch {
            val account: PayoutAccount? = QueryGroupDefaultPayoutAccountUseCase(groupGid).invoke()
            if (account != null) {
                setPayoutAccount(account)
            }
        }
    }

    /**
     * Valid input finishes with RESULT_OK and the payment in the data. Unusable input finishes
     * with RESULT_CANCELED, keeping the caller's previous payment.
     */
    private fun onBackInvoked() {
        getInputPayment { inputPayment ->
            var data: Intent? = null
            if (inputPayment != null) {
                data = Intent()
                data.putLargeData(EXTRA_EVENT_PAYMENT, inputPayment)
            }
            finishWithResult(data)
        }
    }

    private fun finishWithResult(data: Intent?) {
        if (data != null) {
            // Only a successful result with data counts as setting the fee for analytics.
            if (isCreatingFlow) {
                // Exit the registration fee screen with result!
                BellenorAnalytics.getInstance().setRegistrationFee()
            }
            setResult(Activity.RESULT_OK, data)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * In composer mode removal is signalled by RESULT_OK with no data intent, unlike a save, which
     * carries the payment.
     */
    private fun removeDirectly() {
        if (directSaveBellenorGid.isEmpty()) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        withSimpleProgress {
            // A null payment clears the payment on the server-side bellenor.
            bellenorApi.updateBellenorPayment(directSaveBellenorGid, null)
        }.onSuccess {
            ToastHelper.toastCheckmark(this)
            finish()
        }.onFailure { error ->
            ToastHelper.toastError(error)
        }
    }

    /**
     * A null account is ignored. Otherwise the label and PaymentFee's account and currency are
     * updated together.
     */
    private fun setPayoutAccount(payoutAccount: PayoutAccount?) {
        if (payoutAccount != null) {
            binding.payoutMethodText.text = payoutAccount.name
            paymentFee.setPayoutAccount(payoutAccount.id, payoutAccount.currency)
        }
    }

    /**
     * Allow users to select the account for payout.
     */
    private fun eSelectPayoutAccount(sender: View?) {
        val groupGid = groupGid
        if (groupGid.isEmpty()) {
            return
        }
        // The chosen account comes back through onActivityResult under REQUEST_SELECT_ACCOUNT.
        startActivityForResult(
            SelectPayoutAccountsActivity.createIntent(
                this, groupGid, EXTRA_EVENT_PAYMENT, isCreatingFlow
            ), REQUEST_SELECT_ACCOUNT
        )
    }

    /**
     * Removal runs only after the user confirms. Cancelling leaves everything unchanged.
     */
    fun eRemove(sender: View?) {
        DialogUtils.queryDangerousConfirm(
            this,
            getString(R.string.bellenor_compose_remove_registration_fee),
            getString(R.string.bellenor_compose_remove_registration_fee_note),
            getString(R.string.general_yes),
            getString(R.string.general_action_cancel),
            { removeDirectly() },
            null
        )
    }

    companion object {
        const val EXTRA_EVENT_PAYMENT: String = "event_payment"

        const val EXTRA_PAYOUT_ACCOUNT: String = "payout_account"

        /**
         * Bellenor GID for a direct editing mode.
         */
        const val EXTRA_DIRECT_SAVE_BELLENOR_GID: String = "direct_save_bellenor_gid"

        /**
         * Matched in onActivityResult to recognise the payout-account selection result.
         */
        private const val REQUEST_SELECT_ACCOUNT = 3001

        /**
         * An invalid payment is not attached, so the screen starts blank. A null group omits the
         * extra, which reads as an empty group. A null directSaveBellenorGid omits its extra,
         * which selects composer mode.
         */
        @JvmOverloads
        @JvmStatic
        fun createIntent(
            context: Context?, payment: EventPayment?, account: PayoutAccount?, groupGid: String?,
            isCreatingFlow: Boolean, directSaveBellenorGid: String? = null
        ): Intent {
            val intent = Intent(context, ComposeEventPaymentActivity::class.java)
            if (payment != null && payment.isValid) {
                intent.putLargeData(EXTRA_EVENT_PAYMENT, payment)
            }
            if (account != null) {
                intent.putExtra(EXTRA_PAYOUT_ACCOUNT, account)
            }
            if (groupGid != null) {
                intent.putExtra("group_gid", groupGid)
            }
            if (directSaveBellenorGid != null) {
                intent.putExtra(EXTRA_DIRECT_SAVE_BELLENOR_GID, directSaveBellenorGid)
            }
            intent.putExtra("is_creating_flow", isCreatingFlow)
            return intent
        }
    }
}
