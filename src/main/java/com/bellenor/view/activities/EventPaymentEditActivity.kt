/*
 * Edits an event's registration payment: the payout account, the price and whether the payer
 * covers the fee. onCreate reads an EventPaymentDetails extra, hands its account and price to a
 * PaymentFee controller, and loads the group's default payout account when none is set.
 * getInputPayment checks the controller's state and builds a new EventPaymentDetails from it. On
 * back press that payment is returned as the activity result; when a save id is passed, the
 * extended FAB saves it through UpdateBellenorUseCase instead. Account picking goes to
 * SelectPayoutAccountsActivity and comes back through onActivityResult.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.eventpayment.EventPaymentDetails
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.bellenor.EditableBellenor
import com.bellenor.sdk.domain.usecase.payout.QueryGroupDefaultPayoutAccountUseCase
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorPaymentUseCase
import com.bellenor.sdk.domain.usecase.bellenor.UpdateBellenorUseCase
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityEventPaymentEditBinding
import com.bellenor.view.components.PaymentFee
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.ToastHelper
import kotlinx.coroutines.launch

class EventPaymentEditActivity : AbstractBellenorActivity() {

    companion object {
        /**
         * Request code that onActivityResult matches to pick up the chosen payout account.
         */
        private const val REQUEST_SELECT_ACCOUNT = 3001

        const val EXTRA_EVENT_PAYMENT = "event_payment"
        const val EXTRA_DIRECT_SAVE_BELLENOR_GID = "direct_save_bellenor_gid"

        /**
         * A payment is attached only when isValid() is true, so an invalid one opens the editor
         * blank with the remove button hidden. A null group or save id is simply left out, and the
         * activity reads it back as an empty string.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            payment: EventPaymentDetails?,
            groupGid: String?,
            isCreatingFlow: Boolean,
            directSaveBellenorGid: String? = null
        ): Intent {
            return Intent(context, EventPaymentEditActivity::class.java).also { intent ->
                if (payment?.isValid() == true) {
                    intent.putExtra(EXTRA_EVENT_PAYMENT, payment)
                }
                if (groupGid != null) {
                    intent.putExtra("group_gid", groupGid)
                }
                if (directSaveBellenorGid != null) {
                    intent.putExtra(EXTRA_DIRECT_SAVE_BELLENOR_GID, directSaveBellenorGid)
                }
                intent.putExtra("is_creating_flow", isCreatingFlow)
            }
        }

        /**
         * Returns null for a cancelled result and for a removal in result mode, since
         * removeDirectly sets RESULT_OK without a data intent.
         */
        fun getResultDetails(data: Intent): EventPaymentDetails? {
            return data.getParcelableExtra(EXTRA_EVENT_PAYMENT)
        }
    }

    /**
     * Empty when no group was passed; account picking then does nothing, and loadDefaultAccount
     * gets an empty id.
     */
    private val groupGid by lazy { intent.getStringExtra("group_gid").orEmpty() }
    /**
     * Empty means result mode: the edited payment is handed back to the caller. Non-empty means
     * the payment is saved to this bellenor from here.
     */
    private val directSaveBellenorId by lazy { intent.getStringExtra(EXTRA_DIRECT_SAVE_BELLENOR_GID).orEmpty() }

    private lateinit var binding: ActivityEventPaymentEditBinding
    /**
     * Assigned in onCreate; getInputPayment, onPrepareExtendedFab and setPayoutAccount read it, so
     * they must not run before that assignment.
     */
    private lateinit var paymentFee: PaymentFee

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventPaymentEditBinding.inflate(layoutInflater).also { setContentView(it.root) }
        initializeBaseViews()
        // Read saved details.
        val paymentDetails =
            intent.getParcelableExtra<EventPaymentDetails>(EXTRA_EVENT_PAYMENT) ?: EventPaymentDetails()
        binding.payoutMethodText.text = paymentDetails.accountName
        binding.payerPaysFeeSwitch.isChecked = paymentDetails.isPayerPaysFee
        // Initialize payment fee controller.
        setOnClickListener(R.id.payout_method, View.OnClickListener { eSelectPayoutAccount(it) })
        setOnClickListener(R.id.button_remove, View.OnClickListener { eRemove(it) })
        TextHelper.setHighlightText(findViewById(R.id.payment_note), R.string.bellenor_compose_registration_fee_note) {
            HelpCenter.openArticleInBrowser(this, "8t3gag8sqg")
        }
        // This local shadows the field until it is stored below. The callbacks that report a
        // change in calculation, currency or fee result call invalidateExtendedFab, which re-runs
        // onPrepareExtendedFab.
        val paymentFee = PaymentFee(
            this,
            this,
            binding.priceLabel,
            binding.priceEditor,
            null,
            binding.payerPaysFeeLabel,
            binding.payerPaysFeeSwitch,
            binding.priceNote,
            binding.priceNoteFee,
            binding.priceNoteProgress,
            binding.priceErrorText,
            binding.priceNoteTransactionFee,
            binding.priceNoteParticipantFee,
            binding.priceNoteWillReceiveFee,
            object : PaymentFee.Callback {
                override fun onCalculatingChanged(calculating: Boolean) {
                    invalidateExtendedFab()
                }

                override fun getPriceLabel(currency: Currency?): CharSequence {
                    return getString(R.string.bellenor_compose_price_label, currency?.name.orEmpty())
                }

                override fun onCurrencyUpdated(currency: Currency?) {
                    invalidateExtendedFab()
                }

                override fun onPayerPaysFeeChanged(payerPaysFee: Boolean) {
                    // Nothing to do here.
                }

                override fun onFeeResultUpdated(feeResult: PaymentFee.PriceNote?) {
                    invalidateExtendedFab()
                }
            }
        )
        this.paymentFee = paymentFee
        paymentFee.setPriceNotSupportedFormatText(R.string.bellenor_compose_price_not_supported_description)
        paymentFee.setPayoutAccount(paymentDetails.accountId, paymentDetails.currency)
        // The price is set only for valid details with a positive amount; an amount of 0 leaves
        // the price editor empty.
        if (paymentDetails.isValid() && paymentDetails.amount > 0L) {
            paymentFee.setPrice(paymentDetails.amount)
        }
        // Update UI for removal.
        val removeButton = findViewById<View>(R.id.button_remove)
        if (paymentDetails.isValid()) {
            removeButton.visibility = View.VISIBLE
        } else {
            removeButton.visibility = View.GONE
        }
        // Load the group's default account if no payout account is set.
        if (TextUtils.isEmpty(paymentFee.payoutAccountGid)) {
            loadDefaultAccount(groupGid)
        }
        // Dispatch backward events.
        if (directSaveBellenorId.isEmpty()) {
            onBackPressedDispatcher.addCallback { onBackInvoked() }
        } else {
            // Direct saving mode saves through the extended FAB.
            setHasExtendedFab()
        }
    }

    override fun onCreateExtendedFab(): ExtendedFloatingActionButton {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done)
    }

    /**
     * Invalid input yields null, and then nothing is saved beyond any error dialog. A fresh
     * EditableBellenor carrying only the payment is built and sent with the stored id. Success
     * shows a checkmark and closes; failure shows the error and keeps the editor open.
     */
    override fun onExtendedFabClick() {
        getInputPayment { payment ->
            if (payment != null) {
                withModalProgress {
                    val bellenor = EditableBellenor()
                    bellenor.payment = payment
                    UpdateBellenorUseCase(directSaveBellenorId, bellenor.buildResult()).invoke()
                }.onSuccess {
                    ToastHelper.toastCheckmark(this)
                    finish()
                }.onFailure {
                    ToastHelper.toastError(it)
                }
            }
        }
    }

    /**
     * These are the same conditions getInputPayment needs to build a payment, plus no save in
     * progress.
     */
    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        val available = !isInModalProgress
                && !paymentFee.isCalculating
                && paymentFee.currency != null
                && paymentFee.priceNote != null
        fab.isEnabled = available
    }

    private fun onBackInvoked() {
        getInputPayment {
            finishWithPaymentDetails(it)
        }
    }

    /**
     * Calls the callback at most once. While a fee is calculating it is not called at all, so a
     * back press then does nothing. Each error dialog calls it with null only after being
     * dismissed; in result mode that finishes with RESULT_CANCELED.
     */
    private fun getInputPayment(callback: (EventPaymentDetails?) -> Unit) {
        if (paymentFee.isCalculating) {
            // Ignored.
            return
        }
        val currency = paymentFee.currency
        val priceNote = paymentFee.priceNote
        // With no currency or fee result, null is returned at once with no dialog.
        if (currency == null || priceNote == null) {
            // Must have result.
            callback(null)
            return
        }
        val amount = paymentFee.inputtedPrice
        // Zero or negative prices are rejected.
        if (amount <= 0L) {
            DialogUtils.displayError(
                this,
                getString(R.string.general_missing_information),
                getString(R.string.payment_missing_information_description)
            ) {
                callback(null)
            }
            return
        }
        val error = priceNote.error
        if (error != null) {
            // PriceError carries the allowed bounds, which are converted with toPresent and
            // formatted into the message.
            if (error is PaymentFee.PriceError) {
                DialogUtils.displayError(
                    this,
                    getString(R.string.bellenor_compose_price_not_supported_title),
                    getString(
                        R.string.bellenor_compose_price_not_supported_description,
                        currency.simpleFormat(currency.toPresent(error.min)),
                        currency.simpleFormat(currency.toPresent(error.max))
                    )
                ) {
                    callback(null)
                }
            } else {
                DialogUtils.displayError(
                    this,
                    null,
                    getString(R.string.bellenor_compose_price_general_error)
                ) {
                    callback(null)
                }
            }
            return
        }
        // The account name comes from the displayed label, which setPayoutAccount or the saved
        // details last set.
        val payoutAccountGid = paymentFee.payoutAccountGid.orEmpty()
        val payoutAccountName = binding.payoutMethodText.text.toString()
        val currencyCode = currency.code
        // Example: amount 1000 with transactionFee 50 gives a total of 1050 when the payer pays
        // the fee, and 1000 otherwise.
        val totalAmount = if (paymentFee.isPayerPaysFee()) amount + (priceNote.transactionFee) else amount
        val payment = EventPaymentDetails(
            accountId = payoutAccountGid,
            accountName = payoutAccountName,
            currency = currencyCode,
            amount = amount,
            total = totalAmount,
            isPayerPaysFee = paymentFee.isPayerPaysFee()
        )
        callback(payment)
    }

    /**
     * Null data means the caller gets RESULT_CANCELED.
     */
    private fun finishWithResult(data: Intent?) {
        if (data != null) {
            setResult(RESULT_OK, data)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun finishWithPaymentDetails(details: EventPaymentDetails?) {
        val data = if (details != null) {
            Intent().also { it.putExtra(EXTRA_EVENT_PAYMENT, details) }
        } else {
            null
        }
        finishWithResult(data)
    }

    private fun isCreatingFlow(): Boolean {
        return intent.getBooleanExtra("is_creating_flow", false)
    }

    /**
     * Does nothing without a group id. The picker gets the group, the payment extra key and the
     * creating-flow flag.
     */
    private fun eSelectPayoutAccount(view: View) {
        if (groupGid.isEmpty()) {
            return
        }
        startActivityForResult(
            SelectPayoutAccountsActivity.createIntent(this, groupGid, EXTRA_EVENT_PAYMENT, isCreatingFlow()),
            REQUEST_SELECT_ACCOUNT
        )
    }

    private fun loadDefaultAccount(groupGid: String) {
        lifecycleScope.launch {
            val account = QueryGroupDefaultPayoutAccountUseCase(groupGid)()
            if (account != null) {
                setPayoutAccount(account)
            }
        }
    }

    /**
     * Ignores null. Otherwise it updates the label and gives the controller the new account id and
     * currency, which getInputPayment later reads.
     */
    internal fun setPayoutAccount(payoutAccount: PayoutAccount?) {
        if (payoutAccount == null) {
            return
        }
        binding.payoutMethodText.text = payoutAccount.name
        paymentFee.setPayoutAccount(payoutAccount.id, payoutAccount.currency)
    }

    /**
     * Asks for confirmation first; only the confirm action removes, and cancel leaves everything
     * as it was.
     */
    fun eRemove(view: View?) {
        DialogUtils.queryDangerousConfirm(
            this,
            getString(R.string.bellenor_compose_remove_registration_fee),
            getString(R.string.bellenor_compose_remove_registration_fee_note),
            getString(R.string.general_yes),
            getString(R.string.general_action_cancel),
            {
                removeDirectly()
            },
            null
        )
    }

    /**
     * In result mode the caller gets RESULT_OK with no payment, meaning the fee was removed. In
     * direct-save mode a null payment is sent to the stored bellenor, and the editor closes only
     * on success.
     */
    private fun removeDirectly() {
        if (directSaveBellenorId.isEmpty()) {
            setResult(RESULT_OK)
            finish()
            return
        }
        withSimpleProgress {
            // A null payment clears the payment on the stored bellenor.
            UpdateBellenorPaymentUseCase(directSaveBellenorId, null).invoke()
        }.onSuccess {
            ToastHelper.toastCheckmark(this)
            finish()
        }.onFailure {
            ToastHelper.toastError(it)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful account-picker results with data are used; setPayoutAccount ignores a
        // missing "result_payout_account".
        if (requestCode == REQUEST_SELECT_ACCOUNT && resultCode == RESULT_OK && data != null) {
            setPayoutAccount(data.getParcelableExtra("result_payout_account"))
        }
    }

}
