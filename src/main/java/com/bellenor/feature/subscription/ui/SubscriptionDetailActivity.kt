/*
 * Shows one subscription's details in a single list built from a ConcatAdapter of section
 * adapters, and lets the user retry a failed payment, change the payment method, open instalments
 * or history, and cancel. onCreate reads the subscription gid, wires the adapters, observes the
 * view model's LiveData and then loads the subscription. Each subscription it emits starts a
 * currency load, and only when both subscription and currency are set does tryFillData bind the
 * sections. Payment-method changes arrive through the overridden callbacks of
 * SubscriptionPaymentMethodActivity and go to viewModel.changeSubscriptionPaymentMethod.
 */
package com.bellenor.feature.subscription.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.loaders.CurrencyLoader
import com.bellenor.db.schema.type.SubscriptionInstalmentStatus
import com.bellenor.db.schema.type.SubscriptionStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.vm.SubscriptionViewModel
import com.bellenor.model.pojo.Currency
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubscribedCourseDetailBinding
import com.bellenor.bellenor.databinding.DialogUpdatePaymentMethodBinding
import com.bellenor.utils.DateUtils
import com.bellenor.utils.Logger
import com.bellenor.utils.dp
import com.bellenor.view.adapters.payments.SubscriptionFooterAdapter
import com.bellenor.view.adapters.payments.SubscriptionHeaderAdapter
import com.bellenor.view.adapters.payments.SubscriptionLabelAdapter
import com.bellenor.view.adapters.payments.SubscriptionPaymentAdapter
import com.bellenor.view.adapters.payments.SubscriptionProductAdapter
import com.bellenor.view.adapters.payments.SubscriptionShowAllAdapter
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.Errors
import com.stripe.android.model.PaymentMethod

class SubscriptionDetailActivity : SubscriptionPaymentMethodActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, subscriptionGid: String, instalmentGid: String? = null): Intent {
            val intent = Intent(context, SubscriptionDetailActivity::class.java)
            intent.putExtra("subscription_gid", subscriptionGid)
            if (instalmentGid != null) {
                intent.putExtra("instalment_gid", instalmentGid)
            }
            return intent
        }
    }

    private lateinit var binding: ActivitySubscribedCourseDetailBinding

    /**
     * These adapters are set only in onParentAdapterCreated; if onCreate finishes early they stay
     * null, and the safe calls in tryFillData skip them.
     */
    private var headerAdapter: SubscriptionHeaderAdapter? = null
    private var productLabelAdapter: SubscriptionLabelAdapter? = null
    private var productAdapter: SubscriptionProductAdapter? = null
    private var paymentLabelAdapter: SubscriptionLabelAdapter? = null
    private var paymentAdapter: SubscriptionPaymentAdapter? = null
    private var showAllAdapter: SubscriptionShowAllAdapter? = null
    private var footerAdapter: SubscriptionFooterAdapter? = null

    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Read lazily from the launching intent; a missing extra becomes empty, and onCreate then
     * finishes the activity.
     */
    private val subscriptionGid: String by lazy {
        intent.getStringExtra("subscription_gid").orEmpty()
    }
    private val instalmentGid: String by lazy {
        intent.getStringExtra("instalment_gid").orEmpty()
    }

    /**
     * Subscription and currency come from separate asynchronous sources; tryFillData does nothing
     * until both are non-null.
     */
    private var subscription: SubscriptionEntity? = null
    private var currency: Currency? = null

    /**
     * Created on first use and then reused, so onGooglePayReady can still update the button of an
     * existing dialog.
     */
    private var updatePaymentMethodDialog: UpdatePaymentMethodDialog? = null

    /**
     * Cached so that a dialog created after the readiness callback still starts with the right
     * Google Pay button state.
     */
    private var googlePayReady = false
    /**
     * Set once the automatic jump to the requested instalment has happened, and saved in
     * onSaveInstanceState so that a recreated activity does not open it again.
     */
    private var jump2InstalmentDetail = false

    //region layout
    private fun onParentAdapterCreated(parentAdapter: ConcatAdapter) {
        // Sections appear in the order they are added: header, product label, products,
        // next-payment label, payments, show-all row, footer.
        val inflater = layoutInflater

        headerAdapter = SubscriptionHeaderAdapter(inflater, object : SubscriptionHeaderAdapter.HeaderCallback {
            override fun onRetryPaymentClick() {
                retryPayment()
            }

            override fun onUpdatePaymentMethodClick() {
                showUpdatePaymentMethodDialog()
            }
        }).also { parentAdapter.addAdapter(it) }

        val productLabel =
            getString(R.string.payment_detail_section_title_product)
        productLabelAdapter = SubscriptionLabelAdapter(inflater, productLabel).also { parentAdapter.addAdapter(it) }

        productAdapter = SubscriptionProductAdapter(inflater) {}.also { parentAdapter.addAdapter(it) }

        val paymentLabel =
            getString(R.string.payment_detail_section_title_next_payment)
        paymentLabelAdapter = SubscriptionLabelAdapter(inflater, paymentLabel, 8.dp()).also { parentAdapter.addAdapter(it) }

        val activity = this
        // The show-all row is switched on in tryFillData only when there are more than three next
        // payments, the same count passed here.
        paymentAdapter = SubscriptionPaymentAdapter(inflater, 3, false) { instalment: SubscriptionInstalmentEntity ->
            activity.startActivity(SubscriptionInstalmentDetailActivity.createIntent(activity, subscriptionGid, instalment.gid, currency!!))
        }.also { parentAdapter.addAdapter(it) }

        showAllAdapter = SubscriptionShowAllAdapter(inflater) { paymentAdapter?.showAll() }
            .also { parentAdapter.addAdapter(it) }

        footerAdapter = SubscriptionFooterAdapter(
            inflater,
            object : SubscriptionFooterAdapter.Callback {
                override fun onSubscriptionHistoryClick() {
                    activity.startActivity(SubscriptionHistoryActivity.createIntent(activity, subscriptionGid, currency!!))
                }

                override fun onPaymentMethodClick() {
                    // Tapping the payment-method row does nothing once the subscription status is
                    // DONE.
                    if (subscription?.status !== SubscriptionStatus.DONE) {
                        showUpdatePaymentMethodDialog()
                    }
                }

                override fun onCancelSubscriptionClick() {
                    showCancelSubscriptionDialog()
                }
            },
        ).also { parentAdapter.addAdapter(it) }
    }

    private fun showCancelSubscriptionDialog() {
        // A missing notice period counts as 0. For example, 30 fills the notice note with 30,
        // while 0 shows the warning text instead.
        val noticePeriod = subscription?.noticePeriod ?: 0
        val message =
            if (noticePeriod > 0) {
                getString(R.string.cancel_subscription_note, noticePeriod)
            } else {
                getString(R.string.cancel_subscription_warning_note)
            }

        OptionDialog.Builder(this)
            .title(R.string.payment_detail_cancel_subscription)
            .message(message)
            .primaryOption(R.string.cancel_subscription_option_confirm)
            .secondaryOption(R.string.cancel_subscription_option_go_back)
            .callback { dialog, which ->
                if (which == 0) {
                    // Only choice 0 starts the cancellation; every choice closes the dialog.
                    confirmCancellation()
                }
                dialog.dismiss()
            }
            .show()
    }
    //endregion

    private fun showUpdatePaymentMethodDialog() {
        if (updatePaymentMethodDialog == null) {
            updatePaymentMethodDialog = UpdatePaymentMethodDialog(this, googlePayReady)
        }
        updatePaymentMethodDialog?.show()
    }

    /**
     * Retries only the first FAILED instalment in list order. It does nothing if there is no
     * subscription, no failed instalment or no gid. The result comes back through
     * retrySubscriptionSuccess.
     */
    private fun retryPayment() {
        val currentSubscription = subscription ?: return
        val failedInstalment = currentSubscription.instalments?.firstOrNull { it.status === SubscriptionInstalmentStatus.FAILED } ?: return
        failedInstalment.gid?.let {
            viewModel.retrySubscriptionPayment(subscriptionGid, it)
        }
    }

    // Keeps scheduled and failed instalments, and exempt ones unless they are overdue and not due today
    private fun buildNextPaymentsList(instalments: List<SubscriptionInstalmentEntity>?): List<SubscriptionInstalmentEntity>? =
        instalments?.filterNot {
            (it.status !== SubscriptionInstalmentStatus.SCHEDULED &&
                it.status !== SubscriptionInstalmentStatus.FAILED &&
                (it.status !== SubscriptionInstalmentStatus.EXEMPT || it.isOverDue() && !DateUtils.isToday(it.dueDate)))
        }

    /**
     * Can be called again at any time and rebinds every section. The spinner is hidden before the
     * null checks, so it goes away even when data is still missing. Example: five next payments
     * switch on both the payment label and the show-all row (5 > 3), while none switch off the
     * label.
     */
    private fun tryFillData() {
        binding.progress.visibility = View.GONE

        val subscription = subscription ?: return
        val currency = currency ?: return

        binding.recyclerview.visibility = View.VISIBLE

        headerAdapter?.bindData(subscription)
        footerAdapter?.bindData(subscription)

        val nextPayments = buildNextPaymentsList(subscription.instalments)
        paymentLabelAdapter?.isActive = !nextPayments.isNullOrEmpty()
        paymentAdapter?.setData(nextPayments, currency)
        showAllAdapter?.isActive = (nextPayments?.size ?: 0) > 3

        val products = subscription.items
        productLabelAdapter?.isActive = !products.isNullOrEmpty()
        productAdapter?.bindData(subscription.isFromClubPayment, currency, products)

        // Opens the requested instalment once, on the first complete bind, and not again on later
        // rebinds.
        if (!jump2InstalmentDetail && instalmentGid.isNotEmpty()) {
            startActivity(SubscriptionInstalmentDetailActivity.createIntent(this, subscriptionGid, instalmentGid, currency))
            jump2InstalmentDetail = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any data arrives, so a recreated activity skips the instalment jump it
        // already made.
        jump2InstalmentDetail = savedInstanceState?.getBoolean("jump2_instalment_detail") ?: false

        binding = ActivitySubscribedCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // Finishes before any adapter is built when no subscription gid was passed.
        if (subscriptionGid.isEmpty()) {
            finish()
            return
        }

        // init views
        val recyclerView = binding.recyclerview
        recyclerView.layoutManager = LinearLayoutManager(this)
        val parentAdapter = ConcatAdapter()
        onParentAdapterCreated(parentAdapter)
        recyclerView.adapter = parentAdapter

        // switch states
        viewModel.progress.observe(this) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }
        viewModel.clientSecret.observe(this) {
            handleNextActionForPayment(it)
        }
        viewModel.changeSubscriptionPaymentMethodSuccess.observe(this) {
            onPaymentSuccess()
        }

        // load
        viewModel.loadSubscription(subscriptionGid)

        // Null emissions are ignored. Each non-null one replaces the subscription and title, then
        // loads its currency tied to this lifecycle, and the result calls tryFillData.
        viewModel.getSubscription(subscriptionGid).observe(this) {
            if (it == null) return@observe
            subscription = it
            title = it.title
            setSubtitle(it.memberName)
            CurrencyLoader.getInstance().load(Currency.Key(it.currency))
                .into(lifecycle = lifecycle) { currency: Currency? ->
                    this.currency = currency
                    tryFillData()
                }
        }
        // A successful cancellation closes the screen.
        viewModel.cancelSuccess.observe(this) {
            finish()
        }
        viewModel.error.observe(this) {
            Errors.showSubscriptionErrorDialog(this, it)
        }
        viewModel.retrySubscriptionSuccess.observe(this) {
            onRetryPaymentSuccess(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate.
        outState.putBoolean("jump2_instalment_detail", jump2InstalmentDetail)
    }

    /**
     * Replaces the subscription without reloading the currency. If the result is null, tryFillData
     * only hides the spinner and the current views stay as they are.
     */
    private fun onRetryPaymentSuccess(subscription: SubscriptionEntity?) {
        this.subscription = subscription
        tryFillData()
    }

    private fun confirmCancellation() {
        viewModel.cancelSubscription(subscriptionGid)
    }

    override fun onGooglePayError(error: BellenorError) {
        Logger.default.loge(error.toString())
    }

    override fun onGooglePayReady(ready: Boolean) {
        googlePayReady = ready
        updatePaymentMethodDialog?.setGooglePayButtonEnable(ready)
    }

    /**
     * Sends the method id stored by onPaymentMethodCreated together with the setup id; if none was
     * stored, the id sent is empty.
     */
    override fun onNoPaymentAreDue(setupId: String) {
        viewModel.changeSubscriptionPaymentMethod(subscriptionGid, mapOf("paymentMethodId" to paymentMethodId.orEmpty(), "setupId" to setupId))
    }

    /**
     * After authentication only the payment intent id is sent, not a method id.
     */
    override fun onPaymentAuthenticated(paymentIntentId: String) {
        viewModel.changeSubscriptionPaymentMethod(subscriptionGid, mapOf("intentId" to paymentIntentId))
    }

    /**
     * Remembered here so that a later onNoPaymentAreDue can send it along with the setup id.
     */
    private var paymentMethodId: String? = null

    override fun onPaymentMethodCreated(method: PaymentMethod) {
        // A created method without an id is ignored, and nothing is sent.
        val id = method.id ?: return
        paymentMethodId = id
        viewModel.changeSubscriptionPaymentMethod(subscriptionGid, mapOf("paymentMethodId" to id))
    }

    /**
     * Also called when changeSubscriptionPaymentMethodSuccess emits, so a successful method change
     * hides the spinner.
     */
    override fun onPaymentSuccess() {
        hideProgress()
    }

    /**
     * Offers three choices: card entry in a separate screen, Google Pay, or cancel. Its Google Pay
     * button starts in the state passed in here and is later updated through
     * setGooglePayButtonEnable.
     */
    private inner class UpdatePaymentMethodDialog internal constructor(context: Context, initGooglePayEnable: Boolean) : AlertDialog(context) {
        private val binding: DialogUpdatePaymentMethodBinding

        init {
            val inflater = LayoutInflater.from(context)
            binding = DialogUpdatePaymentMethodBinding.inflate(inflater)

            setView(binding.getRoot())

            binding.buttonGooglePay.setEnabled(initGooglePayEnable)

            binding.buttonPay.setOnClickListener { onPayByCardClick() }
            binding.buttonGooglePay.setOnClickListener { onGooglePayClick() }
            binding.buttonCancel.setOnClickListener { dismiss() }
        }

        private fun onPayByCardClick() {
            dismiss()
            // Only the subscription gid is passed; the card flow continues in
            // UpdatePaymentMethodActivity.
            context.startActivity(UpdatePaymentMethodActivity.createIntent(context, subscriptionGid))
        }

        private fun onGooglePayClick() {
            // The dialog closes before the checks, so with no subscription or no instalments the
            // tap just dismisses it.
            dismiss()
            val subscription = subscription ?: return

            val instalments = subscription.instalments ?: return
            // Sums the FAILED instalments that are overdue or due today, each total converted with
            // toInt before adding. For example, failed overdue totals of 1500 and 2000 give 3500,
            // while a failed instalment due later is left out.
            val amount =
                instalments.filter {
                    it.status === SubscriptionInstalmentStatus.FAILED && (it.isOverDue() || it.isOverdueToday)
                }
                .sumOf { it.total.toInt() }
            this@SubscriptionDetailActivity.createPaymentMethodByGooglePay(currency!!, amount)
        }

        /**
         * Called from onGooglePayReady when the readiness result arrives after the dialog exists.
         */
        fun setGooglePayButtonEnable(enable: Boolean) {
            binding.buttonGooglePay.setEnabled(enable)
        }
    }
}
