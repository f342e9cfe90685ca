/*
 * Hosts an editor for a payment's base price and returns the chosen base price, total and
 * payer-pays-fee flag to the caller as an activity result. createIntent packs the inputs as
 * extras, and onCreate reads them back, finishing at once unless both a payout account gid and a
 * currency code are present. Price entry, fee calculation and the payer-pays-fee switch are
 * delegated to a PaymentFee component, which reports changes through its Callback. Back press is
 * routed to eDone, which checks the fee result before finishing, so leaving the screen is how
 * edits are confirmed.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.bellenor.R
import com.bellenor.view.components.PaymentFee
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.TextHelper
import unnamed.PathAndIntentHelpers

class PaymentBasePriceEditActivity : AbstractBellenorActivity() {
    companion object {
        @JvmField
        val EXTRA_PAYOUT_ACCOUNT_GID: String = "payout_account_gid"

        @JvmField
        val EXTRA_CURRENCY: String = "currency"

        @JvmField
        val EXTRA_PAYER_PAYS_FEE: String = "payer_pays_fee"

        @JvmField
        val EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED: String = "warning_on_payer_pays_fee_changed"

        @JvmField
        val EXTRA_BASE_PRICE: String = "base_price"

        @JvmField
        val EXTRA_TOTAL_PRICE: String = "total_price"

        @JvmField
        val EXTRA_REMOVABLE: String = "removable"

        /** Creates an intent for editing the base price. */
        @JvmStatic
        fun createIntent(
            context: Context?,
            payoutAccountGid: String?,
            currency: String?,
            payerPaysFee: Boolean,
            warningOnPayerPaysFeeChanged: Boolean,
            basePrice: Long?,
            removable: Boolean,
        ): Intent {
            // The payout account gid goes in through the helper and every other input is added as
            // a plain extra, all under the keys that onCreate reads.
            val intent = PathAndIntentHelpers.intentWithExtra(
                context,
                PaymentBasePriceEditActivity::class.java,
                EXTRA_PAYOUT_ACCOUNT_GID,
                payoutAccountGid,
            )
            intent.putExtra(EXTRA_CURRENCY, currency)
            intent.putExtra(EXTRA_PAYER_PAYS_FEE, payerPaysFee)
            intent.putExtra(EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED, warningOnPayerPaysFeeChanged)
            // A null price leaves the extra out; onCreate then reads 0, so no starting price is
            // put into the editor.
            if (basePrice != null) {
                intent.putExtra(EXTRA_BASE_PRICE, basePrice.toLong())
            }
            intent.putExtra(EXTRA_REMOVABLE, removable)
            return intent
        }
    }

    /**
     * Assigned only in the valid branch of onCreate; eDone, which reads it, is reached only
     * through the back callback registered in that same branch.
     */
    lateinit var paymentFee: PaymentFee

    private var removable: Boolean = false
    /**
     * Keeps the starting price so eDone can refuse a cleared price and restore it, for example 500
     * when the editor was opened with 500.
     */
    private var initialBasePrice: Long = 0

    /**
     * When true, a change to the payer-pays-fee switch goes through a confirmation before
     * applyPayerPaysFeeChange is called.
     */
    var warningOnPayerPaysFeeChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_payment_base_price_edit)
        initializeBaseViews(true, false)

        // build UI
        val intent = intent
        val payoutAccountGid: String? = intent.getStringExtra(EXTRA_PAYOUT_ACCOUNT_GID)
        val currencyCode: String? = intent.getStringExtra(EXTRA_CURRENCY)
        // Both values are needed by paymentFee.setPayoutAccount; if either is null or empty the
        // screen is closed without being built.
        if (!TextUtils.isEmpty(payoutAccountGid) && (!TextUtils.isEmpty(currencyCode))) {
            warningOnPayerPaysFeeChanged =
                getIntent().getBooleanExtra(EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED, false)

            initialBasePrice = intent.getLongExtra(EXTRA_BASE_PRICE, 0L)
            // createIntent always writes this extra, so the default of true only applies to
            // intents built some other way.
            removable = intent.getBooleanExtra(EXTRA_REMOVABLE, true)

            val priceLabel: TextView = findViewById(R.id.price_label)
            val priceEditor: EditText = findViewById(R.id.price_editor)
            val payerPaysFeeLabel: TextView = findViewById(R.id.payer_pays_fee_label)
            val payerPaysFeeSwitch: SwitchCompat = findViewById(R.id.payer_pays_fee_switch)
            val priceNote: View = findViewById(R.id.price_note)
            val priceNoteFee: View = findViewById(R.id.price_note_fee)
            val priceErrorText: TextView = findViewById(R.id.price_error_text)
            val priceNoteProgress: View = findViewById(R.id.price_note_progress)
            val priceNoteWillReceiveFee: TextView = findViewById(R.id.price_note_will_receive_fee)
            val priceNoteTransactionFee: TextView = findViewById(R.id.price_note_transaction_fee)
            val priceNoteTotalPrice: TextView = findViewById(R.id.price_note_total_price)

            // Bind listeners to click
            setOnClickListener(R.id.payer_pays_fee_help_tip) {
                eViewHelpOfPayerPaysFee()
            }

            // The switch is only set when the extra exists, and it is set before PaymentFee is
            // built, so the component receives it already in the passed state.
            if (intent.hasExtra(EXTRA_PAYER_PAYS_FEE)) {
                payerPaysFeeSwitch.isChecked = intent.getBooleanExtra(EXTRA_PAYER_PAYS_FEE, true)
            }

            this.paymentFee = PaymentFee(
                this,
                this,
                priceLabel,
                priceEditor,
                null,
                payerPaysFeeLabel,
                payerPaysFeeSwitch,
                priceNote,
                priceNoteFee,
                priceNoteProgress,
                priceErrorText,
                priceNoteTransactionFee,
                priceNoteTotalPrice,
                priceNoteWillReceiveFee,
                object : PaymentFee.Callback {
                    override fun onCalculatingChanged(feeCalculating: Boolean) {
                    }

                    override fun onCurrencyUpdated(currency: Currency?) {
                        invalidateExtendedFab()
                    }

                    // Nothing happens here unless the warning flag is on; then the change goes
                    // through Confirmations, with applyPayerPaysFeeChange as the callback it is
                    // given.
                    override fun onPayerPaysFeeChanged(payerPaysFee: Boolean) {
                        if (warningOnPayerPaysFeeChanged) {
                            Confirmations.confirmChangingPaymentTransactionFeeSetting(
                                this@PaymentBasePriceEditActivity,
                                null,
                                { applyPayerPaysFeeChange(payerPaysFee) },
                            )
                        }
                    }

                    override fun onFeeResultUpdated(feeResult: PaymentFee.PriceNote?) {
                        invalidateExtendedFab()
                    }

                    override fun getPriceLabel(currency: Currency?): CharSequence? =
                        getString(
                            R.string.payment_request_compose_base_price_label,
                            if (currency != null) currency.name else "",
                        )
                },
            )
            // Uses the same string resource that eDone fills with the allowed minimum and maximum
            // when a price is out of range.
            paymentFee.setPriceNotSupportedFormatText(R.string.payment_request_price_not_supported_description)
            paymentFee.setPayoutAccount(payoutAccountGid, currencyCode)

            // A price of 0, including a missing extra, leaves the editor empty.
            if (initialBasePrice > 0) {
                paymentFee.setPrice(initialBasePrice)
            }

            TextHelper.setHighlightText(
                findViewById<TextView>(R.id.payment_request_price_note),
                R.string.payment_request_price_note,
            ) {
                HelpCenter.openArticleInBrowser(this, "ww4yn77c4n")
            }

            if (!removable) {
                // The transaction fee setting cannot be changed when the price is not removable.
                val paymentTransactionFeeSwitchOverlay: View =
                    findViewById(R.id.payer_pays_fee_switch_overlay)
                // When visible, the overlay's click handler shows an alert explaining that the fee
                // setting cannot be changed.
                paymentTransactionFeeSwitchOverlay.visibility = View.VISIBLE
                paymentTransactionFeeSwitchOverlay.setOnClickListener {
                    DialogUtils.showAlertDialog(
                        this,
                        R.string.payment_request_change_transaction_fee_setting_not_possible_title,
                        R.string.payment_request_change_not_possible_description,
                    )
                }
            }

            // Back press no longer simply closes the screen; eDone decides whether to finish, show
            // a dialog or do nothing.
            onBackPressedDispatcher.addCallback(
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        eDone()
                    }
                },
            )
        } else {
            // No result is set here, so the caller receives the default RESULT_CANCELED.
            finish()
        }
    }

    /**
     * Sets the switch to the opposite of the reported value while PaymentFee is told to stay
     * silent, so this programmatic change does not fire onPayerPaysFeeChanged and prompt again;
     * silence is switched back off right after.
     */
    private fun applyPayerPaysFeeChange(payerPaysFee: Boolean) {
        this.paymentFee.setSilentOnPayerPaysFeeChanged(true)
        this.paymentFee.setPayerPaysFee(!payerPaysFee)
        this.paymentFee.setSilentOnPayerPaysFeeChanged(false)
    }

    private fun eDone() {
        // While a fee calculation is running, back press is ignored, so the result is never built
        // from a stale price note.
        if (paymentFee.isCalculating) {
            return
        }

        val basePrice = paymentFee.inputtedPrice
        var totalPrice = 0L

        // Only a positive price is checked against the fee result; a price of 0 skips this block
        // and keeps totalPrice at 0.
        if (basePrice > 0) {
            val currency: Currency? = paymentFee.currency
            val priceNote: PaymentFee.PriceNote? = paymentFee.priceNote

            // Without a currency or a price note the total cannot be known, so the screen closes
            // as cancelled.
            if (currency == null || priceNote == null) {
                finishWithResult(null)
                return
            }

            val exception: BellenorError? = priceNote.error
            if (exception != null) {
                // A range error fills the message with its minimum and maximum, converted with
                // toPresent and formatted in the current currency; either dialog closes the screen
                // as cancelled through its callback.
                if (exception is PaymentFee.PriceError) {
                    DialogUtils.displayError(
                        this,
                        getString(R.string.bellenor_compose_price_not_supported_title),
                        getString(
                            R.string.payment_request_price_not_supported_description,
                            currency.simpleFormat(currency.toPresent(exception.min)),
                            currency.simpleFormat(currency.toPresent(exception.max)),
                        ),
                        { finishWithResult(null) },
                    )
                } else {
                    DialogUtils.displayError(
                        this,
                        null,
                        getString(R.string.bellenor_compose_price_general_error),
                        { finishWithResult(null) },
                    )
                }
                return
            }

            // The total returned to the caller is taken from the price note's totalFee.
            totalPrice = priceNote.totalFee
        }

        // For a non-removable price, clearing it is refused: opened with 500 and cleared to 0, the
        // dialog's action puts 500 back and the screen stays open; a removable price is instead
        // returned as 0 with a total of 0.
        if (!this.removable && basePrice <= 0 && initialBasePrice > 0) {
            val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
            builder.setTitle(R.string.payment_request_set_base_price_to_zero_error_title)
            builder.setMessage(R.string.payment_request_set_base_price_to_zero_error_description)
            builder.setPositiveButton(
                R.string.payment_request_set_base_price_to_zero_error_action,
            ) { _, _ ->
                // Restore the initial price
                paymentFee.setPrice(if (initialBasePrice > 0L) initialBasePrice else null)
            }
            builder.show()
            return
        }

        // The extras reuse the input keys, so the caller reads the result under the same constants
        // it used to build the intent.
        val result = Intent()
        result.putExtra(EXTRA_BASE_PRICE, basePrice)
        result.putExtra(EXTRA_TOTAL_PRICE, totalPrice)
        result.putExtra(EXTRA_PAYER_PAYS_FEE, paymentFee.isPayerPaysFee())
        finishWithResult(result)
    }

    private fun eViewHelpOfPayerPaysFee() {
        Confirmations.showTipOfAddingTransactionFeeToPrice(this)
    }

    /**
     * A null intent means cancelled; a non-null one is returned with RESULT_OK, and the screen
     * closes in both cases.
     */
    private fun finishWithResult(result: Intent?) {
        if (result != null) {
            result.getBooleanExtra(EXTRA_PAYER_PAYS_FEE, true)
            setResult(RESULT_OK, result)
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }
}
