/*
 * Shows a payment dialog for a PaymentTarget, hosted by this activity, that charges a fixed total
 * with a saved card, another card or Google Pay, and returns RESULT_OK or RESULT_FAILED. onCreate
 * checks the intent extras, builds the dialog and starts two loads: saved accounts from
 * PaymentAccountViewModel and the currency from CurrencyLoader. The price and buttons appear only
 * once both have arrived. The PayActivity callbacks onPaymentSuccess, onPaymentError and
 * onPaymentProgressChanged drive the rest: success is confirmed per target type before finishing,
 * while errors and cancellation go through finishAndCancel. Companion helpers build the launching
 * intent and turn the returned result into a dialog.
 */
package com.bellenor.view.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.activity.addCallback
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.loader.DataTarget
import com.bellenor.loader.SimpleDataTarget
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.model.pojo.PaymentTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.usecase.post.CancelInitiatedClubPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.CancelInitiatedPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.ValidateClubPaymentUseCase
import com.bellenor.sdk.domain.usecase.post.ValidatePaymentUseCase
import com.bellenor.sdk.domain.usecase.bellenor.JoinPaymentBellenorUseCase
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.util.coroutine.launchCatching
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.vm.PaymentAccountViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * All views come from the Dialog built in onCreate, so the lateinit views and target below may
 * only be touched after onCreate has passed its extras check.
 */
class PaymentDialogActivity : PayActivity() {
    /**
     * Read from the intent in onCreate; for every target type except CLUB_PAYMENT, onCreate
     * finishes at once when behalfGid is null or empty.
     */
    private var behalfGid: String? = null
    private var behalfName: String? = null
    private var cancelButton: View? = null
    private var currency: Currency? = null
    private var dialog: Dialog? = null
    private lateinit var googlePayButton: View
    /**
     * Set by the Google Pay readiness callback and combined with the progress state in
     * updateGooglePayButtonStatus.
     */
    private var isGooglePayReady = false
    private lateinit var loadingProgressView: View
    private var noteView: View? = null
    private lateinit var payButton: TextView
    private lateinit var payWithAnotherCardButton: TextView
    private var payWithCardLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var payingProgressView: View
    private lateinit var paymentFeeView: TextView
    private var selectAccountLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The saved card the pay button charges; while it is null, ePay opens card entry instead.
     */
    private var selectedAccount: PaymentAccount? = null
    private lateinit var target: PaymentTarget
    /**
     * Read from EXTRA_TOTAL; onCreate finishes when it is zero or negative, so later code sees
     * only positive amounts.
     */
    private var total: Long = 0

    /**
     * Without a country code extra, the country code from Me.iso2CountryCode is used.
     */
    private val countryCode: String by lazy {
        intent.getStringExtra(EXTRA_COUNTRY_CODE) ?: Me.iso2CountryCode.orEmpty()
    }

    /**
     * Forwards the CurrencyLoader result, which may be null, to onCurrencyLoaded.
     */
    private val currencyTarget: DataTarget<Currency> = object : SimpleDataTarget<Currency>(false) {
        override fun onDataUpdated(data: Currency?) {
            onCurrencyLoaded(data)
        }
    }

    /**
     * Passed unchanged to both card activities and to startGooglePay.
     */
    private val requireRememberCard: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_REMEMBER_CARD_REQUIRED, false)
    }

    private val rememberCardMessage: String? by lazy {
        intent.getStringExtra(EXTRA_REMEMBER_CARD_MESSAGE)
    }

    /**
     * One-shot guard for trackLegacyPaymentCompleted, so only the first outcome of a session is
     * reported.
     */
    private var paymentCompletionTracked = false

    private val viewModel: PaymentAccountViewModel by viewModels()
    /**
     * Views are revealed only when this is true and currency is non-null; each loader callback
     * checks the other's state before calling updateViews.
     */
    private var accountsLoaded = false
    /**
     * Set once the user picks a card in the selector, which hides the another-card button;
     * onAuthenticateFailed resets it.
     */
    private var anotherCardChosen = false

    // region Views
    @Suppress("UNUSED_PARAMETER")
    @Keep
    private fun eCancel(view: View?) {
        // Clicks during a payment are ignored, so an initiated payment is not cancelled while it
        // is being charged.
        if (!isPaymentInProgress) {
            finishAndCancel()
        }
    }

    /**
     * Opens the account selector with the same payment data; its result, handled by
     * selectAccountLauncher in onCreate, either ends the dialog as paid or swaps the selected
     * card. The view parameter is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    @Keep
    private fun ePayWithAnotherCard(view: View?) {
        if (isPaymentInProgress) {
            return
        }
        val intent = SelectPaymentAccountsActivity.createIntent(
            this,
            target,
            behalfGid,
            behalfName,
            paymentGid,
            currency,
            total,
            countryCode,
            requireRememberCard,
            rememberCardMessage,
            true
        )
        // Registered in onCreate, so it is non-null whenever a click can reach here.
        selectAccountLauncher!!.launch(intent)
    }

    /**
     * Marks the payment in progress, so cancel, pay and back are ignored while the server-side
     * cancel runs, then finishes whether the cancel succeeds or fails. BELLENOR and other types
     * have nothing to cancel. No result is set here, so a RESULT_FAILED set earlier by
     * onPaymentError stays in place.
     */
    private fun finishAndCancel() {
        trackLegacyPaymentCompleted("cancelled", null)
        lifecycleScope.launchCatching {
            isPaymentInProgress = true

            when (target.type) {
                PaymentTarget.Type.POST_PAYMENT -> CancelInitiatedPaymentUseCase(
                    target.gid,
                    behalfGid ?: "",
                    paymentGid
                )()
                PaymentTarget.Type.CLUB_PAYMENT -> CancelInitiatedClubPaymentUseCase(
                    target.gid,
                    paymentGid
                )()
                else -> Unit
            }
        }.onSuccess {
            isPaymentInProgress = false
            finish()
        }.onFailure {
            isPaymentInProgress = false
            finish()
        }
    }

    /**
     * The isFinishing guard stops a second success signal from tracking again or replacing the
     * result. Intent(intent) copies the launch extras, which is how showSuccessfulDialog later
     * finds EXTRA_TARGET and EXTRA_BEHALF_NAME.
     */
    private fun finishWithResult() {
        if (!isFinishing) {
            trackLegacyPaymentCompleted("succeeded", null)
            setResult(RESULT_OK, Intent(intent))
            finish()
        }
    }

    private fun onCurrencyLoaded(currency: Currency?) {
        if (!isFinishing) {
            // Without a currency no price can be shown, so the dialog shows an error toast and
            // cancels the initiated payment.
            if (currency == null) {
                ToastHelper.toastError(8)
                finishAndCancel()
                return
            }
            this.currency = currency
            if (accountsLoaded) {
                updateViews()
            }
        }
    }

    private fun onGooglePayReady(isReady: Boolean) {
        this.isGooglePayReady = isReady
        updateGooglePayButtonStatus()
    }

    /**
     * Can run many times, once per emission of the view model flow. Selection order: keep the
     * previous card if its gid is still listed, else the defaultGid match, else the first account.
     * Example: accounts [A, B] with previous selection C and defaultGid B gives B; with no
     * defaultGid it gives A. With an empty list the selection is left unchanged.
     */
    internal fun onPaymentAccountsLoaded(
        accounts: ArrayList<PaymentAccount>?,
        defaultGid: String?
    ) {
        if (!isFinishing) {
            accountsLoaded = true
            val count = accounts?.size ?: 0

            // Preserve selection accounts
            val selected = selectedAccount
            if (selected != null && count > 0) {
                // The found account replaces the held object, so later reads use the fresh data; a
                // missing gid yields null and falls through to the default lookup.
                selectedAccount = accounts?.find {
                    TextUtils.equals(it.gid, selected.gid)
                }
            }

            if (selectedAccount == null && count > 0) {
                if (!TextUtils.isEmpty(defaultGid)) {
                    selectedAccount = accounts?.find {
                        TextUtils.equals(defaultGid, it.gid)
                    }
                }
                if (selectedAccount == null) {
                    // count > 0 here, so accounts is non-null and index 0 exists.
                    selectedAccount = accounts!![0]
                }
            }
            if (this.currency != null) {
                updateViews()
            }
        }
    }

    /**
     * Sends the analytics completion event at most once per activity, so the failed report from
     * onPaymentError is not followed by a cancelled one from finishAndCancel.
     */
    private fun trackLegacyPaymentCompleted(outcome: String, error: BellenorError?) {
        if (paymentCompletionTracked) {
            return
        }
        // Set before the club check, so a club payment also counts as tracked and later calls
        // return early.
        paymentCompletionTracked = true

        if (target.type == PaymentTarget.Type.CLUB_PAYMENT) {
            // Club payments are not tracked here
            return
        }

        // BELLENOR maps to registration_fee; POST_PAYMENT and every other non-club type map to
        // payment_request.
        val paymentType = if (target.type == PaymentTarget.Type.BELLENOR) {
            "registration_fee"
        } else {
            "payment_request"
        }
        // The group gid is read by the literal key "group_gid", the same key createIntent writes.
        BellenorAnalytics.getInstance().paymentCompleted(
            behalfGid,
            intent.getStringExtra("group_gid"),
            target.gid,
            paymentType,
            intent.getStringExtra(EXTRA_GROUP_TYPE),
            intent.getStringExtra(EXTRA_GROUP_ACTIVITY),
            intent.getStringExtra(EXTRA_ENTRY_POINT),
            paymentGid,
            outcome,
            "Stripe",
            error?.internalErrorKey,
            total
        )
    }

    /**
     * Called both from the readiness callback and on every progress change, so the button is
     * enabled only while Google Pay is ready and no payment runs.
     */
    private fun updateGooglePayButtonStatus() {
        googlePayButton.isEnabled = isGooglePayReady && !isPaymentInProgress
    }

    /**
     * Shows either the loaded state (price and buttons) or the loading state; it runs only after
     * both the currency and the accounts have arrived.
     */
    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        if (currency != null && accountsLoaded) {
            loadingProgressView.visibility = View.GONE
            // A remainder picks the exact format. Example with divisor 100: total 1250 leaves 50,
            // so exactFormat is used; total 1200 leaves 0, so simpleFormat is used.
            val hasSubunits = total % currency!!.divisor != 0L

            val formatted = if (hasSubunits) {
                currency!!.exactFormat(currency!!.toPresent(total))
            } else {
                currency!!.simpleFormat(currency!!.toPresent(total))
            }
            paymentFeeView.text = formatted

            // The button label becomes the card brand and last digits; with no selected card the
            // label keeps its current text.
            selectedAccount?.let {
                val cardName = it.brand + " " + it.displayedLastDigits
                payButton.text = getString(R.string.payment_pay_with_x, cardName)
            }

            paymentFeeView.visibility = View.VISIBLE
            payButton.visibility = View.VISIBLE
            googlePayButton.visibility = View.VISIBLE
            // Offered only when a saved card exists and the user has not already switched cards
            // through the selector.
            payWithAnotherCardButton.visibility =
                if (selectedAccount != null && !anotherCardChosen) View.VISIBLE else View.GONE
        } else {
            loadingProgressView.visibility = View.VISIBLE
            paymentFeeView.visibility = View.INVISIBLE
            payButton.visibility = View.INVISIBLE
            googlePayButton.visibility = View.INVISIBLE
            payWithAnotherCardButton.visibility = View.GONE
        }
    }

    /**
     * Pays with the selected saved card through startPayment; without one, opens card entry once
     * the currency is known; with neither, the click does nothing. The view parameter is not read.
     */
    @Suppress("UNUSED_PARAMETER")
    @Keep
    fun ePay(view: View?) {
        if (isPaymentInProgress) {
            return
        }
        val account = selectedAccount
        if (account != null) {
            startPayment(account.gid)
        } else if (currency != null) {
            val intent = PayByPaymentCardActivity.createIntent(
                this,
                target,
                behalfGid,
                behalfName,
                paymentGid,
                currency,
                total,
                countryCode,
                requireRememberCard,
                rememberCardMessage
            )
            payWithCardLauncher!!.launch(intent)
        }
    }
    // endregion

    // region Overrides
    public override fun onAuthenticateFailed() {
        // After a failed authentication the another-card button is offered again and the views are
        // refreshed.
        super.onAuthenticateFailed()
        anotherCardChosen = false
        updateViews()
    }

    /**
     * Order matters: the extras are checked before any lateinit field is set, and both launchers
     * are registered during onCreate, as the Activity Result API requires before the activity
     * starts.
     */
    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val target: PaymentTarget? = intent.getParcelableExtra(EXTRA_TARGET)
        val title = intent.getStringExtra(EXTRA_TITLE)
        val currencyCode = intent.getStringExtra(EXTRA_CURRENCY_CODE)
        Logger.logd(
            TAG,
            "countryCode: " + countryCode + ", currency: " + currencyCode
        )
        behalfGid = intent.getStringExtra(EXTRA_BEHALF_GID)
        behalfName = intent.getStringExtra(EXTRA_BEHALF_NAME)
        total = intent.getLongExtra(EXTRA_TOTAL, 0)
        // && binds tighter than ||, so the behalfGid test applies only to non-club targets, and
        // every other condition finishes on its own. Example: a club target with null behalfGid
        // passes, while a post payment with an empty one finishes. No result is set, so the caller
        // gets RESULT_CANCELED.
        if (target == null
            || paymentGid.isNullOrEmpty() || behalfGid.isNullOrEmpty() && target.type != PaymentTarget.Type.CLUB_PAYMENT
            || currencyCode.isNullOrEmpty() || total <= 0) {
            finish()
            return
        }
        this.target = target

        // Creates dialog
        val view = layoutInflater.inflate(R.layout.activity_payment_dialog, null)
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        // Back and outside touches do not cancel the dialog itself. The dialog window takes the
        // back key, so it is handed to the activity's dispatcher callback below.
        dialog.setCancelable(false)
        // Both down and up events are consumed, but the dispatcher runs only on up, so one press
        // triggers the callback once.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    onBackPressedDispatcher.onBackPressed()
                }
                true
            } else {
                false
            }
        }
        // With setCancelable(false), back and outside touches do not reach this listener; it runs
        // only on an explicit cancel() call.
        dialog.setOnCancelListener {
            if (!isPaymentInProgress) {
                finishAndCancel()
            }
        }
        this.dialog = dialog

        val titleView = view.requireViewById<TextView>(R.id.title)
        val nameView = view.requireViewById<TextView>(R.id.behalf_name)
        paymentFeeView = view.requireViewById(R.id.payment_fee)
        payButton = view.requireViewById(R.id.button_pay)
        googlePayButton = view.requireViewById(R.id.button_google_pay)
        payWithAnotherCardButton = view.requireViewById(R.id.button_pay_with_another_card)
        loadingProgressView = view.requireViewById(R.id.progress_loading)
        payingProgressView = view.requireViewById(R.id.progress_paying)
        noteView = view.requireViewById(R.id.payment_note)
        cancelButton = view.requireViewById(R.id.button_cancel)
        // The note is shown only when the country code is exactly "NO".
        noteView?.visibility = if (countryCode == "NO") View.VISIBLE else View.GONE

        // findViewById may return null, so the color is applied only when the bar exists in the
        // layout.
        val bar = payingProgressView.findViewById<ProgressBar>(R.id.paying_progress_bar)
        if (bar != null) {
            UiHelper.setProgressBarColor(bar, getColor(R.color.md_theme_onPrimary))
        }

        if (title.isNullOrEmpty()) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }
        if (behalfName.isNullOrEmpty()) {
            nameView.visibility = View.GONE
        } else {
            nameView.visibility = View.VISIBLE
            nameView.text = behalfName
        }

        paymentFeeView.visibility = View.INVISIBLE
        payButton.visibility = View.INVISIBLE
        googlePayButton.visibility = View.INVISIBLE
        googlePayButton.isEnabled = false
        payWithAnotherCardButton.visibility = View.GONE
        payingProgressView.visibility = View.GONE
        loadingProgressView.visibility = View.VISIBLE

        payButton.setOnClickListener { this.ePay(it) }
        payWithAnotherCardButton.setOnClickListener { this.ePayWithAnotherCard(it) }
        cancelButton?.setOnClickListener { this.eCancel(it) }

        // Results other than RESULT_OK, or OK without data, leave the dialog open and unchanged.
        selectAccountLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // A paid result means the selector finished the payment itself, so this dialog
                    // ends with success; otherwise a returned account becomes the new selection.
                    val paid = data.getBooleanExtra("result_paid", false)
                    if (paid) {
                        finishWithResult()
                    } else {
                        val chosen = data.getLargeData<PaymentAccount>("result_selected_account")
                        if (chosen != null) {
                            selectedAccount = chosen
                            anotherCardChosen = true
                            updateViews()
                        }
                    }
                }
            }
        }
        // Only RESULT_OK ends the dialog; any other card-entry result keeps it open for another
        // try.
        payWithCardLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                finishWithResult()
            }
        }

        // collectLatest delivers each pair of accounts and default gid to onPaymentAccountsLoaded,
        // which keeps or rebuilds the selection.
        lifecycleScope.launch {
            viewModel.defaultIdAndAllAccounts.collectLatest {
                onPaymentAccountsLoaded(it.first, it.second)
            }
        }
        // Runs in parallel with the account flow; whichever finishes second triggers updateViews.
        CurrencyLoader.instance.load(currencyCode).into(currencyTarget)

        // Google Pay
        PaymentConfiguration.init(this, AppConfig.STRIPE_KEY)

        // Production selects the production Google Pay environment and requires an existing
        // payment method; otherwise the test environment is used without that requirement.
        val isProduction = AppConfig.PRODUCTION

        val googlePayConfig = GooglePayPaymentMethodLauncher.Config(
            if (isProduction) GooglePayEnvironment.Production else GooglePayEnvironment.Test,
            countryCode,
            "Example Merchant",
            existingPaymentMethodRequired = isProduction
        )
        // Readiness updates the button's enabled state, and the payment method result goes to
        // onGooglePayResult.
        val googlePayLauncher = GooglePayPaymentMethodLauncher(
            this, googlePayConfig, { isReady -> onGooglePayReady(isReady) }
        ) { result -> onGooglePayResult(result) }
        googlePayButton.setOnClickListener {
            startGooglePay(googlePayLauncher, currencyCode, requireRememberCard, total)
        }

        // Back presses, including those forwarded from the dialog's key listener, cancel the
        // payment unless one is in progress.
        onBackPressedDispatcher.addCallback {
            if (!isPaymentInProgress) {
                finishAndCancel()
            }
        }
        // Shown last, after the views, listeners and loaders are wired.
        dialog.show()
    }
    // endregion

    override fun onDestroy() {
        // Dismissing the dialog before the activity is destroyed avoids leaking its window.
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        super.onDestroy()
    }

    /**
     * Tracks "failed" first, so the "cancelled" report inside finishAndCancel is skipped; the
     * failed result, with the error attached, is set before finishAndCancel cancels the initiated
     * payment and finishes.
     */
    override fun onPaymentError(error: BellenorError, rawException: Throwable?) {
        trackLegacyPaymentCompleted("failed", error)
        val resultIntent = Intent(intent)
        resultIntent.putExtra(EXTRA_RESULT_ERROR, error)
        setResult(RESULT_FAILED, resultIntent)
        finishAndCancel()
    }

    /**
     * While paying, the card buttons and cancel are disabled and the paying progress is shown; the
     * Google Pay button follows through updateGooglePayButtonStatus.
     */
    override fun onPaymentProgressChanged(inProgress: Boolean) {
        payButton.isEnabled = !inProgress
        payWithAnotherCardButton.isEnabled = !inProgress
        cancelButton?.isEnabled = !inProgress
        payingProgressView.visibility = if (inProgress) View.VISIBLE else View.GONE
        updateGooglePayButtonStatus()
    }

    override fun onPaymentSuccess() {
        // Validates bellenor and post payment before finishing
        when (target.type) {
            // BELLENOR and post payments are confirmed on the server before the success result is
            // returned. A failed confirmation is reported as a payment error.
            PaymentTarget.Type.BELLENOR ->
                launchUseCase(JoinPaymentBellenorUseCase(target.gid, behalfGid!!, false, false))
                    .onSuccess { finishWithResult() }
                    .onFailure { onPaymentError(BellenorError.from(it), it) }

            PaymentTarget.Type.POST_PAYMENT ->
                launchUseCase(ValidatePaymentUseCase(target.gid, behalfGid ?: "", paymentGid))
                    .onSuccess { finishWithResult() }
                    .onFailure { onPaymentError(BellenorError.from(it), it) }

            // Club validation takes no behalf gid, matching onCreate, which allows it to be empty
            // only for club targets.
            PaymentTarget.Type.CLUB_PAYMENT ->
                launchUseCase(ValidateClubPaymentUseCase(target.gid, paymentGid))
                    .onSuccess { finishWithResult() }
                    .onFailure { onPaymentError(BellenorError.from(it), it) }

            else -> finishWithResult()
        }
    }

    /**
     * Wraps the exception message in a BellenorError, so Stripe failures take the same
     * failed-result path as other errors.
     */
    override fun onStripeError(error: Exception) {
        onPaymentError(BellenorError(8, error.message), error)
    }

    /**
     * A SessionCallback that ends the dialog: success finishes with the OK result, and failure
     * reports a payment error unless the activity is already finishing.
     */
    inner class PayedCallback<T> : SessionCallback<T>() {
        override fun onFailure(error: BellenorError) {
            super.onFailure(error)
            if (!isFinishing) {
                onPaymentError(error, null)
            }
        }

        override fun onSuccess(result: T) {
            super.onSuccess(result)
            finishWithResult()
        }
    }

    companion object {
        private const val TAG = "PaymentDialog"

        // Input
        const val EXTRA_TARGET: String = "target"
        const val EXTRA_TITLE: String = "title"
        const val EXTRA_BEHALF_GID: String = "behalf_gid"
        const val EXTRA_BEHALF_NAME: String = "behalf_name"
        const val EXTRA_CURRENCY_CODE: String = "currency_code"
        const val EXTRA_COUNTRY_CODE: String = "country_code"
        const val EXTRA_TOTAL: String = "total"

        const val EXTRA_REMEMBER_CARD_REQUIRED: String = "remember_card_required"
        const val EXTRA_REMEMBER_CARD_MESSAGE: String = "remember_card_message"

        const val EXTRA_GROUP_TYPE: String = "group_type"
        const val EXTRA_GROUP_ACTIVITY: String = "group_activity"
        const val EXTRA_ENTRY_POINT: String = "entry_point"

        // Output
        const val RESULT_FAILED: Int = Activity.RESULT_FIRST_USER
        /**
         * RESULT_FAILED is Activity.RESULT_FIRST_USER, which keeps it distinct from RESULT_OK and
         * RESULT_CANCELED; this extra carries the BellenorError set by onPaymentError.
         */
        const val EXTRA_RESULT_ERROR: String = "result_error"
        /**
         * Every key written here is read back by onCreate, by trackLegacyPaymentCompleted or by
         * the show helpers. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
         * instance in the task.
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            target: PaymentTarget?,
            title: String?,
            behalfGid: String?,
            behalfName: String?,
            paymentGid: String?,
            currencyCode: String?,
            countryCode: String?,
            total: Long,
            rememberCardRequired: Boolean,
            rememberCardMessage: String?,
            groupId: String?,
            groupType: String?,
            groupActivity: String?,
            entryPoint: String?
        ): Intent {
            val intent = Intent(context, PaymentDialogActivity::class.java)
            intent.putExtra(EXTRA_TARGET, target)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_BEHALF_GID, behalfGid)
            intent.putExtra(EXTRA_BEHALF_NAME, behalfName)
            intent.putExtra("payment_gid", paymentGid)
            intent.putExtra(EXTRA_CURRENCY_CODE, currencyCode)
            intent.putExtra(EXTRA_COUNTRY_CODE, countryCode)
            intent.putExtra(EXTRA_TOTAL, total)
            intent.putExtra(EXTRA_REMEMBER_CARD_REQUIRED, rememberCardRequired)
            intent.putExtra(EXTRA_REMEMBER_CARD_MESSAGE, rememberCardMessage)

            intent.putExtra("group_gid", groupId)
            intent.putExtra(EXTRA_GROUP_TYPE, groupType)
            intent.putExtra(EXTRA_GROUP_ACTIVITY, groupActivity)
            intent.putExtra(EXTRA_ENTRY_POINT, entryPoint)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }

        /**
         * Shows nothing when data is null or when the error extra is missing or not a
         * BellenorError.
         */
        @JvmStatic
        fun showErrorDialog(context: Context?, data: Intent?, onOk: Runnable?) {
            if (data != null) {
                val behalfName = data.getStringExtra(EXTRA_BEHALF_NAME)
                val error = data.getParcelableExtra<Parcelable>(EXTRA_RESULT_ERROR) as? BellenorError
                if (error != null) {
                    Errors.showPaymentError(context, error, behalfName, onOk)
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun showResultDialog(
            context: Context?,
            resultCode: Int,
            data: Intent?,
            onOk: Runnable? = null,
            onError: Runnable? = null
        ) {
            if (resultCode == Activity.RESULT_OK) {
                showSuccessfulDialog(context, data, onOk)
            } else if (resultCode == RESULT_FAILED) {
                showErrorDialog(context, data, onError)
            } else {
                // Do nothing for unsuccessful in the activity
            }
        }

        @JvmStatic
        fun showSuccessfulDialog(context: Context?, data: Intent?, onAction: Runnable?) {
            // The target comes from the returned intent, which finishWithResult copies from the
            // launching intent.
            val target = data?.getParcelableExtra<PaymentTarget>(EXTRA_TARGET)
            // Only BELLENOR targets get the BELLENOR dialog with the behalf name. Every other target, or
            // a missing one, gets the post payment dialog.
            if (target != null && target.type == PaymentTarget.Type.BELLENOR) {
                Confirmations.showBellenorPaymentSuccessfulDialog(context, data?.getStringExtra(
                    EXTRA_BEHALF_NAME) , onAction)
            } else {
                Confirmations.showPostPaymentSuccessfulDialog(context, onAction)
            }
        }
    }
}
