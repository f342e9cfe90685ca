/*
 * Links a price editor, a "payer pays fee" switch and a fee panel to a payout account, and shows
 * the server-computed fee for the typed amount. setPayoutAccount enables the views and loads the
 * account's Currency into CurrencyTarget, which reaches onCurrencyLoaded. Keystrokes are filtered
 * by PriceKeyListener and trimmed by PriceTextWatcher, which then calls calculateFees.
 * calculateFees clears the current note and passes the amount to FeeCalculator. FeeCalculator runs
 * one request at a time, and its results come back through updatePriceNote to the panel and the
 * Callback. pendingPrice holds an amount given to setPrice before any currency is known.
 */
package com.bellenor.view.components

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.Runtime
import com.bellenor.controller.engine.HttpClient
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.DataTarget
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.view.helper.UiHelper
import java.lang.ref.WeakReference
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.JvmField

/**
 * priceEditor must not be null, because construction calls setEnabled(false), which dereferences
 * it with !!. priceNoteView must not be null by the time the panel first becomes visible.
 */
class PaymentFee(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val priceLabelView: TextView?,
    private val priceEditor: EditText?,
    private val priceClearButton: View?,
    private val payerPaysFeeLabelView: TextView?,
    private val payerPaysFeeSwitch: SwitchCompat?,
    private val priceNoteView: View?,
    private val priceNoteFeeView: View?,
    private val priceNoteProgressView: View?,
    private val priceNoteErrorTextView: TextView?,
    private val priceNoteTransactionFeeView: TextView?,
    private val priceNoteTotalFeeView: TextView?,
    private val priceNoteIncomeFeeView: TextView?,
    private val callback: Callback?
) {

    interface Callback {
        /**
         * Called with null during initialize and again with each non-null currency that is loaded.
         */
        fun getPriceLabel(currency: Currency?): CharSequence?

        fun onCurrencyUpdated(currency: Currency?)
        /**
         * Receives true when a request starts and false when its result has been posted back to
         * the main thread.
         */
        fun onCalculatingChanged(calculating: Boolean)
        /**
         * Receives null whenever a new calculation begins, then the finished note, which may carry
         * an error instead of fees.
         */
        fun onFeeResultUpdated(feeResult: PriceNote?)
        /**
         * Fires from the switch listener unless the silent flag is set, so programmatic changes
         * through setPayerPaysFee also reach it.
         */
        fun onPayerPaysFeeChanged(payerPaysFee: Boolean)
    }

    /**
     * Stays null until the loader delivers a value, and is reset to null when the account's
     * currency code changes.
     */
    var currency: Currency? = null
        private set
    var currencyCode: String? = null
        private set
    var payoutAccountGid: String? = null
        private set
    /**
     * The latest fee result, cleared to null by calculateFees so the panel falls back to its
     * progress state.
     */
    var priceNote: PriceNote? = null
        private set

    /**
     * Mirrors priceNoteView's visibility so the view is only touched on a real change. It starts
     * false, matching the GONE set in initialize.
     */
    private var priceNoteVisible = false
    /**
     * When null, the matching string resource is used instead.
     */
    private var priceGeneralErrorText: String? = null
    private var priceNotSupportedFormatText: String? = null
    /**
     * Set only when setPrice runs before a currency is known. It is cleared by any edit, by the
     * clear button and by setPayoutAccount.
     */
    private var pendingPrice: Long? = null
    private var isPayerPaysFee = false

    private var silentOnPayerPaysFeeChanged = false

    /**
     * Read from the default locale once, and used to convert between editor text and the '.' that
     * Kotlin's number parsing and formatting expect.
     */
    private val DECIMAL_SEPARATOR = DecimalFormatSymbols.getInstance().decimalSeparator

    private val currencyTarget: DataTarget<Currency> = CurrencyTarget(this)
    private val priceTextWatcher: PriceTextWatcher = PriceTextWatcher()

    /**
     * Declared before the init block, so it and priceTextWatcher already exist when initialize()
     * runs.
     */
    private val feeCalculator = FeeCalculator(
        lifecycleOwner,
        updatePriceNote = { note -> updatePriceNote(note) },
        onCalculatingChanged = { calculating -> callback?.onCalculatingChanged(calculating) }
    )

    private val textEnabledColor: Int
    private val textDisabledColor: Int

    /**
     * The colors are assigned before initialize() because initialize ends with setEnabled(false),
     * which reads them.
     */
    init {
        val resources = context.resources
        textEnabledColor = resources.getColor(R.color.text_primary)
        textDisabledColor = resources.getColor(R.color.text_tertiary)
        initialize()
    }

    /**
     * Returns 0 when there is no currency or the text is empty. Otherwise the locale separator is
     * swapped for '.' before parsing; for example, with ',' the text "12,5" becomes 12.5, which is
     * passed to Currency.fromPresent. Unparsable text falls back to 0.0.
     */
    val inputtedPrice: Long
        get() {
            if (currency != null) {
                if (priceEditor != null) {
                    val text: String = priceEditor.text.toString()
                    if (!TextUtils.isEmpty(text)) {
                        var price: Double = 0.0
                        try {
                            price =
                                if (DECIMAL_SEPARATOR == '.') text.toDouble() else text.replace(
                                    DECIMAL_SEPARATOR,
                                    '.'
                                )
                                    .toDouble()
                        } catch (ignore: Exception) {
                        }
                        return currency!!.fromPresent(price)
                    }
                }
            }
            return 0L
        }

    val isCalculating: Boolean
        get() = feeCalculator.isCalculating()

    fun isPayerPaysFee(): Boolean = isPayerPaysFee

    /**
     * True even when the note holds an error rather than fees.
     */
    val isValid: Boolean
        get() = currency != null && priceNote != null

    /**
     * Disabling hides the panel and empties the editor. The empty text runs the watcher, so
     * calculateFees sends an amount of 0, which stops any request.
     */
    fun setEnabled(enabled: Boolean) {
        if (priceLabelView != null) {
            priceLabelView.setTextColor(if (enabled) textEnabledColor else textDisabledColor)
        }

        if (priceEditor != null) {
            priceEditor.isEnabled = enabled
        }

        if (payerPaysFeeLabelView != null) {
            payerPaysFeeLabelView.setTextColor(if (enabled) textEnabledColor else textDisabledColor)
        }

        if (payerPaysFeeSwitch != null) {
            payerPaysFeeSwitch.isEnabled = enabled
        }

        if (!enabled) {
            setPriceNoteVisible(false)
            priceEditor!!.setText("")
        }
    }

    /**
     * Set the status of "Payer pays payout fee".
     */
    fun setPayerPaysFee(payerPaysFee: Boolean) {
        // Setting isChecked runs the switch listener, which recalculates fees and notifies the
        // callback unless silenced.
        if (this.isPayerPaysFee != payerPaysFee) {
            this.isPayerPaysFee = payerPaysFee
            payerPaysFeeSwitch?.apply {
                isChecked = payerPaysFee
            }
        }
    }

    /**
     * Always drops pendingPrice, so setPrice must come after this call for the amount to survive.
     * The views are enabled only when both the account and the code are non-empty.
     */
    fun setPayoutAccount(payoutAccountGid: String?, currencyCode: String?) {
        this.payoutAccountGid = payoutAccountGid
        this.currencyCode = currencyCode
        pendingPrice = null
        val enabled = !TextUtils.isEmpty(payoutAccountGid) && !TextUtils.isEmpty(currencyCode)
        setEnabled(enabled)
        if (enabled) {
            // With the same currency, any existing text is simply recalculated against the new
            // account.
            if (currency != null && TextUtils.equals(currency!!.code, currencyCode)) {
                if (!TextUtils.isEmpty(priceEditor!!.text)) {
                    calculateFees(isPayerPaysFee)
                }
            } else {
                // With a different code, the editor is cleared and the old currency dropped before
                // the new one is requested.
                setPriceNoteVisible(false)
                priceEditor!!.setText("")
                if (currency != null) {
                    currency = null
                    callback?.onCurrencyUpdated(null)
                }
                CurrencyLoader.instance
                    .load(currencyCode)
                    .into(currencyTarget)
            }
        }
    }

    /**
     * A null amount clears the editor. Without a currency the amount is stored and applied later
     * by onCurrencyLoaded.
     */
    fun setPrice(amount: Long?) {
        if (amount == null) {
            pendingPrice = null
            priceEditor!!.setText("")
        } else if (currency != null) {
            // The stored amount is turned into display form with toPresent and inputFormat, and
            // '.' is swapped back to the locale separator. setText then runs the watcher, which
            // recalculates fees.
            val text = currency!!.inputFormat(currency!!.toPresent(amount))
            priceEditor!!.setText(
                if (DECIMAL_SEPARATOR == '.') text else text.replace(
                    '.',
                    DECIMAL_SEPARATOR
                )
            )
            // The cursor is placed after the inserted text so typing continues at the end.
            val textLength = priceEditor.length()
            if (textLength > 0) {
                priceEditor.setSelection(textLength)
            }
            pendingPrice = null
        } else {
            pendingPrice = amount
        }
    }

    fun setPriceGeneralErrorText(@StringRes resId: Int) {
        priceGeneralErrorText = context.getString(resId)
    }

    fun setPriceNotSupportedFormatText(@StringRes resId: Int) {
        priceNotSupportedFormatText = context.getString(resId)
    }

    /**
     * Only suppresses onPayerPaysFeeChanged; the switch still triggers a recalculation.
     */
    fun setSilentOnPayerPaysFeeChanged(silent: Boolean) {
        silentOnPayerPaysFeeChanged = silent
    }

    fun setPriceGeneralErrorText(priceGeneralErrorText: String?) {
        this.priceGeneralErrorText = priceGeneralErrorText
    }

    fun setPriceNotSupportedFormatText(priceNotSupportedFormatText: String?) {
        this.priceNotSupportedFormatText = priceNotSupportedFormatText
    }

    /**
     * Initializes price and "payer payout fee" views.
     */
    private fun initialize() {
        priceNoteView?.visibility = View.GONE

        if (priceLabelView != null && priceEditor != null) {
            priceLabelView.setOnClickListener { focusPriceEditorAtEnd(priceEditor) }
            callback?.apply {
                val currencyLabel = getPriceLabel(null)
                priceLabelView.text = currencyLabel
            }
        }

        if (priceClearButton != null && priceEditor != null) {
            // Emptying the text also runs the watcher, which hides this button again and cancels
            // any calculation.
            priceClearButton.setOnClickListener {
                pendingPrice = null
                priceEditor.setText("")
                priceClearButton.visibility = View.GONE
            }
        }

        if (priceEditor != null) {
            priceEditor.setText("")
            priceEditor.setOnClickListener { focusPriceEditor(priceEditor) }
            // Limits typed characters to digits and decimal separators.
            priceEditor.keyListener = PriceKeyListener(DECIMAL_SEPARATOR)
            priceEditor.addTextChangedListener(priceTextWatcher)
        }

        if (payerPaysFeeSwitch != null) {
            // The internal flag starts from the switch's own state, not from the field default.
            isPayerPaysFee = payerPaysFeeSwitch.isChecked
            payerPaysFeeSwitch.setOnCheckedChangeListener { _, isChecked ->
                isPayerPaysFee = isChecked
                calculateFees(isChecked)
                if (callback != null && !silentOnPayerPaysFeeChanged) {
                    callback.onPayerPaysFeeChanged(isChecked)
                }
            }
        }

        // Everything stays disabled until setPayoutAccount supplies both an account and a currency
        // code.
        setEnabled(false)
    }

    /**
     * The calculator is called even when the input is invalid, so it records the latest inputs. An
     * amount of 0 starts no request and makes any in-flight result be dropped as stale.
     */
    private fun calculateFees(isPayerPaysFee: Boolean) {
        val inputtedPrice = this.inputtedPrice
        val isValid = inputtedPrice > 0
                && !TextUtils.isEmpty(payoutAccountGid)
                && !TextUtils.isEmpty(currencyCode)
        setPriceNoteVisible(isValid)
        updatePriceNote(null)
        feeCalculator.calculate(payoutAccountGid, isPayerPaysFee, inputtedPrice)
    }

    /**
     * A null result only reports to the callback. A real currency refreshes the panel, caps
     * fraction digits at currency.decimals, relabels the price, and applies a pending amount.
     */
    private fun onCurrencyLoaded(result: Currency?) {
        currency = result
        result?.apply {
            updatePriceNoteView()
            priceTextWatcher.setPointerAfterLength(result.decimals)
            callback?.apply {
                priceLabelView?.text = getPriceLabel(result)
            }
            pendingPrice?.let { setPrice(it) }
        }
        callback?.onCurrencyUpdated(result)
    }

    private fun setPriceNoteVisible(visible: Boolean) {
        if (priceNoteVisible != visible) {
            priceNoteVisible = visible
            priceNoteView!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun updatePriceNote(result: PriceNote?) {
        priceNote = result
        updatePriceNoteView()
        callback?.onFeeResultUpdated(result)
    }

    /**
     * Shows one of three states: progress while the note or currency is missing, an error text, or
     * the three fee rows. Nothing changes while the panel is hidden.
     */
    private fun updatePriceNoteView() {
        if (priceNoteVisible) {
            val priceNote = this.priceNote
            if (priceNote != null && currency != null) {
                val error: BellenorError? = priceNote.error
                if (error != null) {
                    priceNoteFeeView?.visibility = View.GONE
                    priceNoteProgressView?.visibility = View.GONE
                    priceNoteErrorTextView?.let {
                        it.visibility = View.VISIBLE
                        // A PriceError shows its supported range. For example, min and max are
                        // converted with toPresent and simpleFormat, then inserted into the custom
                        // format with Locale.US or into the string resource.
                        val text: String = if (error is PriceError) {
                            val currency = this.currency!!
                            val min = currency.simpleFormat(currency.toPresent(error.min))
                            val max = currency.simpleFormat(currency.toPresent(error.max))
                            if (priceNotSupportedFormatText != null) {
                                String.format(
                                    Locale.US,
                                    priceNotSupportedFormatText!!,
                                    min,
                                    max
                                )
                            } else {
                                context.getString(
                                    R.string.bellenor_compose_price_not_supported_description,
                                    min,
                                    max
                                )
                            }
                        } else {
                            priceGeneralErrorText ?: context.getString(R.string.bellenor_compose_price_general_error)
                        }
                        it.text = text
                    }
                } else {
                    priceNoteProgressView?.visibility = View.GONE
                    priceNoteErrorTextView?.visibility = View.GONE
                    priceNoteFeeView?.visibility = View.VISIBLE

                    priceNoteTransactionFeeView?.let {
                        val fee = priceNote.transactionFee
                        // A fee of zero or less is shown as "-" rather than as a formatted amount.
                        if (fee > 0) {
                            it.text = currency!!.simpleFormat(currency!!.toPresent(fee))
                        } else {
                            it.text = "-"
                        }
                    }

                    priceNoteTotalFeeView?.let {
                        val fee = priceNote.totalFee
                        if (currency != null && fee > 0) {
                            it.text = currency!!.simpleFormat(currency!!.toPresent(fee))
                        } else {
                            it.text = "-"
                        }
                    }

                    priceNoteIncomeFeeView?.let {
                        val fee = priceNote.incomeFee
                        if (currency != null && fee > 0) {
                            it.text = currency!!.simpleFormat(currency!!.toPresent(fee))
                        } else {
                            it.text = "-"
                        }
                    }
                }
            } else {
                priceNoteFeeView?.visibility = View.GONE
                priceNoteErrorTextView?.visibility = View.GONE
                priceNoteProgressView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike focusPriceEditorAtEnd, this leaves the selection alone when the text is empty.
     */
    private fun focusPriceEditor(priceEditor: EditText) {
        val textLength = priceEditor.length()
        if (textLength > 0) {
            priceEditor.setSelection(textLength)
        }
        priceEditor.requestFocus()
        UiHelper.showKeyboard(priceEditor)
    }

    private fun focusPriceEditorAtEnd(priceEditor: EditText) {
        priceEditor.setSelection(priceEditor.length())
        priceEditor.requestFocus()
        UiHelper.showKeyboard(priceEditor)
    }

    /**
     * Fee values use the same units as the amount sent to the server. A non-null error means the
     * fields are not meaningful.
     */
    class PriceNote {
        var transactionFee: Long = 0
        @JvmField
        var totalFee: Long = 0
        var incomeFee: Long = 0
        @JvmField
        var error: BellenorError? = null
    }

    /**
     * Keeps only the latest inputs and allows one request at a time. When a response arrives for
     * inputs that have since changed, it is discarded and a request for the current inputs is
     * sent.
     */
    class FeeCalculator(
        private val lifecycleOwner: LifecycleOwner,
        private val updatePriceNote: (PriceNote) -> Unit,
        private val onCalculatingChanged: (Boolean) -> Unit
    ) {

        private var accountGid: String? = null
        private var payerPaysFee: Boolean = false
        private var amount: Long = 0
        private var isCalculating: Boolean = false

        fun isCalculating() = isCalculating

        /**
         * The inputs are stored even when no request starts; a running request picks them up in
         * onCalculated.
         */
        fun calculate(accountGid: String?, payerPaysFee: Boolean, amount: Long) {
            this.accountGid = accountGid
            this.payerPaysFee = payerPaysFee
            this.amount = amount
            if (canCalculate()) {
                calculateAsync(accountGid, payerPaysFee, amount)
            }
        }

        /**
         * isAtLeast(INITIALIZED) is false only in the DESTROYED state.
         */
        private fun canCalculate(): Boolean {
            return accountGid?.isNotEmpty() == true
                    && amount > 0
                    && !isCalculating
                    && lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
        }

        /**
         * The request's own inputs are captured and passed through both callbacks so onCalculated
         * can compare them with the latest ones.
         */
        private fun calculateAsync(accountGid: String?, payerPaysFee: Boolean, amount: Long) {
            setCalculating(true)
            val path = "core/v1/payoutAccounts/" + accountGid + "/fee"
            val request = HttpRequest.Builder.get("CalculateFee")
                .path(path)
                .param("provider", "STRIPE")
                .param("payerPaysFee", payerPaysFee)
                .param("amount", amount)
                .build()
            HttpClient.getInstance().newCall(request).enqueue(
                lifecycleOwner.lifecycleScope,
                object : HttpClient.Callback {
                    override fun onFailure(call: HttpClient.Call, e: BellenorException) {
                        handlePriceNote(accountGid, payerPaysFee, amount, parse(e.bellenorError))
                    }

                    override fun onResponse(call: HttpClient.Call, response: HttpResponse) {
                        handlePriceNote(accountGid, payerPaysFee, amount, parse(response, payerPaysFee, amount))
                    }
                }
            )
        }

        private fun handlePriceNote(accountGid: String?, payerPaysFee: Boolean, amount: Long, priceNote: PriceNote?) {
            // A failed parse becomes a note with a generic error. Delivery is always posted to the
            // main thread.
            val result = priceNote ?: PriceNote().also { it.error = BellenorError(8, "unknown error") }
            Runtime.postToMainThread { onCalculated(accountGid, payerPaysFee, amount, result) }
        }

        /**
         * The flag is cleared first so canCalculate can pass. For example, a request for 1000 is
         * in flight when the user types 1500: calculate stores 1500 but sends nothing, then the
         * 1000 result arrives, fails the match and triggers a request for 1500.
         */
        private fun onCalculated(accountGid: String?, payerPaysFee: Boolean, amount: Long, result: PriceNote) {
            setCalculating(false)
            if (accountGid != this.accountGid || payerPaysFee != this.payerPaysFee || amount != this.amount) {
                if (canCalculate()) calculateAsync(this.accountGid, this.payerPaysFee, this.amount)
            } else {
                updatePriceNote(result)
            }
        }

        private fun setCalculating(calculating: Boolean) {
            isCalculating = calculating
            onCalculatingChanged(calculating)
        }

        // The response body holds the transaction fee in "value".
        private fun parse(response: HttpResponse, payerPaysFee: Boolean, amount: Long): PriceNote? {
            return try {
                val root = response.json().asJsonObject
                val transactionFee = root["value"].asLong
                // For an amount of 1000 and a fee of 30: when the payer pays, totalFee is 1030 and
                // incomeFee is 1000. Otherwise totalFee is 1000 and incomeFee is 970.
                PriceNote().apply {
                    totalFee = amount
                    this.transactionFee = transactionFee
                    if (payerPaysFee) {
                        totalFee = totalFee + this.transactionFee
                    }
                    @Suppress("UnnecessaryVariable") val incomeFee = amount
                    this.incomeFee = if (!payerPaysFee) incomeFee - this.transactionFee else incomeFee
                }
            } catch (e: Exception) {
                // Returning null makes handlePriceNote substitute the generic error.
                Logger.loge("fee", "ERROR", e)
                null
            }
        }

        // The error content holds "info" with the supported "min", "max" and "currency".
        private fun parse(error: BellenorError): PriceNote? {
            // Missing content, or any missing or mistyped field, yields null and therefore the
            // generic error.
            val contentElement = error.contentElement
            if (contentElement != null) {
                return try {
                    val root = contentElement.asJsonObject
                    val errorInfo = root["info"].asJsonObject
                    val priceError = PriceError()
                    priceError.min = errorInfo["min"].asLong
                    priceError.max = errorInfo["max"].asLong
                    priceError.currency = errorInfo["currency"].asString
                    PriceNote().apply { this.error = priceError }
                } catch (ignore: Exception) {
                    null
                }
            }
            return null
        }
    }

    /**
     * min and max are in the same units as the requested amount and are converted with toPresent
     * for display.
     */
    class PriceError : BellenorError(400, "bad request") {

        @JvmField
        var min: Long = 0
        @JvmField
        var max: Long = 0
        var currency: String? = null
    }

    /**
     * Holds PaymentFee weakly, so once it has been collected any later currency update is dropped.
     */
    class CurrencyTarget(instance: PaymentFee) : SimpleDataTarget<Currency>(true) {

        private val instanceRef = WeakReference(instance)

        override fun onDataUpdated(data: Currency?) {
            instanceRef.get()?.onCurrencyLoaded(data)
        }
    }

    /**
     * An inner class because it clears pendingPrice, toggles the clear button and calls
     * calculateFees on the outer instance.
     */
    inner class PriceTextWatcher : TextWatcher {

        private val DECIMAL_SEPARATOR = DecimalFormatSymbols.getInstance().decimalSeparator
        private val POINTER = '.'

        /**
         * The maximum number of integer digits.
         */
        private var mPointerBeforeLength = 7
        /**
         * The maximum number of fraction digits, replaced with currency.decimals once a currency
         * loads.
         */
        private var mPointerAfterLength = 2

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * All indices come from the unedited snapshot `source`. The fraction is trimmed first, so
         * the later integer trim before the separator still uses valid positions. Each edit to s
         * runs this watcher again on the shorter text.
         */
        override fun afterTextChanged(s: Editable) {
            val source = s.toString()
            val pointerIndex = source.indexOfFirst { isPointer(it) }

            if (pointerIndex > 0) {
                // With a limit of 2, "123.456" has 3 digits after the separator, so delete(6, 7)
                // leaves "123.45".
                if (source.length - pointerIndex - 1 > mPointerAfterLength) {
                    s.delete(pointerIndex + mPointerAfterLength + 1, s.length)
                }
            }

            if (pointerIndex > 0) {
                val prefix = source.substring(0, pointerIndex)
                if (prefix.length > mPointerBeforeLength) {
                    // "12345678.5" has 8 integer digits, so delete(7, 8) removes the digit just
                    // before the separator, leaving "1234567.5".
                    s.delete(pointerIndex - (prefix.length - mPointerBeforeLength), pointerIndex)
                }
            } else if (source.length > mPointerBeforeLength) {
                s.delete(source.length - (source.length - mPointerBeforeLength), source.length)
            }

            // "05" becomes "5", while "0.5" is kept.
            if (s.startsWith("0") && s.length > 1 && !isPointer(s[1])) {
                s.delete(0, 1)
            }

            // A leading separator such as ".5" becomes "0.5". The trims above skip this case
            // because they require pointerIndex > 0.
            if (source.isNotEmpty() && isPointer(source[0])) {
                s.insert(0, "0")
            }

            // Typing cancels a pending programmatic amount.
            pendingPrice = null
            priceClearButton?.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            calculateFees(isPayerPaysFee)
        }

        private fun isPointer(ch: Char): Boolean {
            // Accepts both separators, matching PriceKeyListener.
            return ch == DECIMAL_SEPARATOR || ch == POINTER
        }

        fun setPointerBeforeLength(length: Int) {
            mPointerBeforeLength = length
        }

        fun setPointerAfterLength(length: Int) {
            mPointerAfterLength = length
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    class PriceKeyListener(separator: Char) : NumberKeyListener() {
        private val mAccepted: CharArray

        init {
            val rawStringsBuilder = StringBuilder()
            rawStringsBuilder.append("0123456789")
            rawStringsBuilder.append(separator)
            if (separator != '.') rawStringsBuilder.append('.')
            mAccepted = CharArray(rawStringsBuilder.length)
            rawStringsBuilder.getChars(0, rawStringsBuilder.length, mAccepted, 0)
        }

        override fun getAcceptedChars(): CharArray {
            return mAccepted
        }

        override fun getInputType(): Int {
            return InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }
}
