/*
 * Shows one payment subscription in a single RecyclerView built from a ConcatAdapter of seven
 * section adapters, and lets the user retry a failed instalment, change the payment method or
 * cancel. onCreate wires everything: it asks the inherited viewModel for the subscription, and
 * each loaded value passes through onSubscriptionLoaded into updateSubscription, which rebinds
 * every section. Currency values arrive separately from currencyViewModel and go only to the
 * product and instalment adapters. The last subscription, Google Pay readiness and whether saved
 * cards exist are kept in fields, so the lazily created payment dialog can be synced whenever they
 * change. A chosen card comes back through selectCardLauncher, which is registered at the end of
 * onCreate.
 */
package com.bellenor.view.activities.subscription

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubscribedCourseDetailBinding
import com.bellenor.bellenor.databinding.DialogUpdatePaymentMethodBinding
import com.bellenor.utils.dp
import com.bellenor.view.activities.SelectPaymentAccountsActivity
import com.bellenor.view.adapters.payments.SubscriptionFooterAdapter
import com.bellenor.view.adapters.payments.SubscriptionHeaderAdapter
import com.bellenor.view.adapters.payments.SubscriptionInstalmentAdapter
import com.bellenor.view.adapters.payments.SubscriptionLabelAdapter
import com.bellenor.view.adapters.payments.SubscriptionProductAdapter
import com.bellenor.view.adapters.payments.SubscriptionShowAllAdapter
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.helper.Alerts
import com.bellenor.vm.PaymentAccountViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Uses subscriptionId, viewModel, simpleProgress, initializeBaseViews and
 * createPaymentMethodByGooglePay from SubscriptionPaymentMethodActivity; onGooglePayReady is the
 * override through which that base class reports Google Pay availability.
 */
class SubscriptionDetailActivity : SubscriptionPaymentMethodActivity() {

    private lateinit var binding: ActivitySubscribedCourseDetailBinding

    private val currencyViewModel by viewModels<DynamicCurrencyViewModel>()
    private val paymentAccountViewModel by viewModels<PaymentAccountViewModel>()

    /**
     * Created on first use and then reused, so later Google Pay and saved-card updates reach the
     * same instance.
     */
    private var updatePaymentMethodDialog: UpdatePaymentMethodDialog? = null

    /**
     * Last subscription given to updateSubscription; while it is null, retry and Google Pay do
     * nothing and the cancel dialog falls back to the warning text.
     */
    private var subscription: PaymentSubscription? = null
    private var currency: Currency? = null
    /**
     * True when defaultAccounts holds at least one account; drives the pay-with-another-card
     * button in the dialog.
     */
    private var canSelectAnotherCard = false
    /**
     * Cached because a dialog created after the readiness callback needs the current value at
     * construction.
     */
    private var googlePayReady = false

    // Adapters
    private var headerAdapter: SubscriptionHeaderAdapter? = null
    private var productLabelAdapter: SubscriptionLabelAdapter? = null
    private var productAdapter: SubscriptionProductAdapter? = null
    private var paymentLabelAdapter: SubscriptionLabelAdapter? = null
    private var paymentAdapter: SubscriptionInstalmentAdapter? = null
    private var showAllAdapter: SubscriptionShowAllAdapter? = null
    private var footerAdapter: SubscriptionFooterAdapter? = null

    private lateinit var selectCardLauncher: ActivityResultLauncher<Intent>

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscribedCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // Check subscriptionId is available
        if (subscriptionId.isEmpty()) {
            // An empty id ends the screen before any adapter, observer or the card launcher is set
            // up.
            finish()
            return
        }

        // Setup RecyclerView with ConcatAdapter
        with(binding.recyclerview) {
            layoutManager = LinearLayoutManager(this@SubscriptionDetailActivity)
            val concatAdapter = ConcatAdapter()
            // Sections appear in the order onParentAdapterCreated adds them.
            onParentAdapterCreated(concatAdapter)
            adapter = concatAdapter
        }

        // Load subscription data
        viewModel.refresh(subscriptionId)
        // The list stays hidden behind the progress view until this observer delivers the first
        // subscription.
        viewModel.getSubscription(subscriptionId).observeDataStateOnStarted(this, ::onSubscriptionLoaded)

        // Listen currency flow
        lifecycleScope.launch {
            // collectLatest drops handling of an older value when a new one arrives; null values
            // are skipped, so the adapters keep the last known currency.
            currencyViewModel.currency.collectLatest { currency ->
                if (currency != null) {
                    onCurrencyLoaded(currency)
                }
            }
        }

        // Check if instalment detail should be shown directly
        val instalmentGid = intent.getStringExtra("instalment_gid")
        // The instalment detail opens on top of this screen, so going back returns here. A
        // recreated screen does not open it again.
        if (savedInstanceState == null && !instalmentGid.isNullOrEmpty()) {
            startActivity(
                SubscriptionInstalmentDetailActivity.createIntent(
                    this,
                    subscriptionId,
                    instalmentGid,
                )
            )
        }

        // A null or empty list hides the another-card option; an already created dialog is updated
        // at once.
        paymentAccountViewModel.defaultAccounts.observe(this) { accounts ->
            canSelectAnotherCard = !accounts.isNullOrEmpty()
            updatePaymentMethodDialog?.setCanSelectAnotherCard(canSelectAnotherCard)
        }

        // Only a RESULT_OK result whose data holds an account under result_selected_account
        // triggers changePaymentMethod with that account's gid; a cancelled result or missing
        // account is ignored without any message, and a failed change shows the subscription error
        // dialog.
        selectCardLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                // 如果用户选择了卡，使用选中的卡支付
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val account = data.getLargeData<PaymentAccount>("result_selected_account")
                        if (account != null) {
                            viewModel.changePaymentMethod(
                                subscriptionId,
                                cardId = account.gid,
                                startStopCallback = simpleProgress
                            ).onFailure {
                                Alerts.showSubscriptionErrorDialog(this, it)
                            }
                            return@registerForActivityResult
                        }
                    }
                }
            }
    }

    /**
     * Stores the flag for dialogs created later and updates the existing dialog, if any.
     */
    override fun onGooglePayReady(ready: Boolean) {
        googlePayReady = ready
        updatePaymentMethodDialog?.setGooglePayButtonEnable(ready)
    }

    /**
     * Only the instalment and product adapters show amounts, so the header and footer are not
     * touched here.
     */
    internal fun onCurrencyLoaded(currency: Currency) {
        this.currency = currency
        paymentAdapter?.updateCurrency(currency)
        productAdapter?.updateCurrency(currency)
    }

    /**
     * Each adapter is also kept in a field so updateSubscription can rebind its section later
     * without rebuilding the ConcatAdapter.
     */
    private fun onParentAdapterCreated(concatAdapter: ConcatAdapter) {
        // Subscription header
        concatAdapter.addAdapter(
            SubscriptionHeaderAdapter(
                layoutInflater,
                object : SubscriptionHeaderAdapter.HeaderCallback {
                    override fun onRetryPaymentClick() {
                        retryPayment()
                    }

                    override fun onUpdatePaymentMethodClick() {
                        showUpdatePaymentMethodDialog()
                    }
                }
            ).also {
                headerAdapter = it
            }
        )
        // Product label
        concatAdapter.addAdapter(
            SubscriptionLabelAdapter(
                layoutInflater,
                getString(R.string.payment_detail_section_title_product)
            ).also {
                productLabelAdapter = it
            }
        )
        // Product list
        concatAdapter.addAdapter(
            SubscriptionProductAdapter(
                layoutInflater,
                ::ignoreProductItem
            ).also {
                productAdapter = it
            }
        )
        // Next payments label
        concatAdapter.addAdapter(
            SubscriptionLabelAdapter(
                layoutInflater,
                getString(R.string.payment_detail_section_title_next_payment),
                8.dp()
            ).also {
                paymentLabelAdapter = it
            }
        )
        // Payment list
        concatAdapter.addAdapter(
            SubscriptionInstalmentAdapter(
                layoutInflater,
                3,
                false,
                ::openInstalmentDetail
            ).also {
                paymentAdapter = it
            }
        )
        // Show all button
        concatAdapter.addAdapter(
            SubscriptionShowAllAdapter(
                layoutInflater,
                ::showAllInstalments
            ).also {
                showAllAdapter = it
            }
        )
        // Others
        concatAdapter.addAdapter(
            SubscriptionFooterAdapter(
                layoutInflater,
                object : SubscriptionFooterAdapter.Callback {
                    override fun onSubscriptionHistoryClick() {
                        startActivity(
                            SubscriptionHistoryActivity.createIntent(
                                this@SubscriptionDetailActivity, subscriptionId
                            )
                        )
                    }

                    override fun onPaymentMethodClick() {
                        // Once the subscription is DONE this footer entry does nothing; before the
                        // first load the status is null, so the dialog still opens.
                        if (subscription?.status != PaymentSubscription.Status.DONE) {
                            showUpdatePaymentMethodDialog()
                        }
                    }

                    override fun onCancelSubscriptionClick() {
                        showCancelSubscriptionDialog()
                    }
                }
            ).also {
                footerAdapter = it
            }
        )
    }

    /**
     * A null value closes the screen; otherwise the progress view is swapped for the list, then
     * all sections are rebound.
     */
    private fun onSubscriptionLoaded(data: PaymentSubscription?) {
        if (data == null) {
            finish()
            return
        }
        setTitle(data.title)
        setSubtitle(data.memberName)
        binding.progress.visibility = View.GONE
        binding.recyclerview.visibility = View.VISIBLE
        updateSubscription(data)
    }

    /**
     * Retries only the first FAILED instalment in list order; returns quietly with no
     * subscription, no instalment list or no failed instalment. A successful retry rebinds the
     * screen from the returned subscription.
     */
    private fun retryPayment() {
        val subscription = subscription ?: return
        val instalments = subscription.instalments ?: return
        val failedInstalment = instalments.find { it.status == PaymentInstalment.Status.FAILED }
        val instalmentId = failedInstalment?.id ?: return
        viewModel.retryPayment(subscriptionId, instalmentId, simpleProgress)
            .onSuccess(::updateAfterRetry)
            .onFailure(::showRetryError)
    }

    /**
     * Success closes the screen; the returned subscription is not used.
     */
    private fun confirmCancellation() {
        viewModel.cancelSubscription(subscriptionId)
            .onSuccess(::finishAfterCancel)
            .onFailure(::showCancelError)
    }

    private fun showCancelSubscriptionDialog() {
        // Example: a noticePeriod of 30 picks the note formatted with 30, while 0, a negative
        // value or no subscription yet picks the warning text.
        val noticePeriod = subscription?.noticePeriod ?: 0
        val message = if (noticePeriod > 0) {
            getString(R.string.cancel_subscription_note, noticePeriod)
        } else {
            getString(R.string.cancel_subscription_warning_note)
        }
        OptionDialog.Builder(this)
            .title(R.string.payment_detail_cancel_subscription)
            .message(message)
            .primaryOption(R.string.cancel_subscription_option_confirm)
            .secondaryOption(R.string.cancel_subscription_option_go_back)
            .callback(::onCancelOptionSelected)
            .show()
    }

    /**
     * The launcher and saved-card state are reapplied before every show, so a reused dialog
     * matches current state; googlePayReady matters only at creation, later changes come through
     * onGooglePayReady.
     */
    private fun showUpdatePaymentMethodDialog() {
        if (updatePaymentMethodDialog == null) {
            updatePaymentMethodDialog = UpdatePaymentMethodDialog(this, googlePayReady)
        }
        updatePaymentMethodDialog?.let {
            it.setSelectCardLauncher(selectCardLauncher)
            it.setCanSelectAnotherCard(canSelectAnotherCard)
            it.show()
        }
    }

    // ===== Subscription data =====

    private fun updateSubscription(subscription: PaymentSubscription) {
        this.subscription = subscription
        // The subscription's currency code is handed to currencyViewModel, the same view model
        // whose currency flow onCreate collects.
        currencyViewModel.currencyCode = subscription.currency
        // Update header section
        headerAdapter?.bindData(subscription)
        // Update footer section
        footerAdapter?.bindData(subscription)
        // Update next payments section
        val nextPayments = buildNextPaymentsList(subscription.instalments)
        // A null or empty next-payment list hides its section label.
        paymentLabelAdapter?.isActive = !nextPayments.isNullOrEmpty()
        paymentAdapter?.updateData(nextPayments)
        // Example: five next payments make the show-all row active, exactly three keep it hidden,
        // and a null list counts as 0; the threshold matches the 3 passed to
        // SubscriptionInstalmentAdapter.
        showAllAdapter?.isActive = (nextPayments?.size ?: 0) > 3
        // Update product section
        val items = subscription.items
        productLabelAdapter?.isActive = items.isNotEmpty()
        productAdapter?.updateData(subscription.isFromClubPayment, items)
    }

    // ===== Payment callbacks =====

    private fun buildNextPaymentsList(instalments: List<PaymentInstalment>?): List<PaymentInstalment>? {
        // Null input gives null, which hides the label and show-all row; any list gives a list,
        // possibly empty, in the original order.
        if (instalments == null) return null
        val nextInstalments = mutableListOf<PaymentInstalment>()
        instalments.forEach {
            // SCHEDULED and FAILED always count; EXEMPT counts only when not overdue or overdue
            // just today, so an EXEMPT instalment overdue since yesterday is dropped, as is every
            // other status.
            if (it.status == PaymentInstalment.Status.SCHEDULED
                || it.status == PaymentInstalment.Status.FAILED
                || (it.status == PaymentInstalment.Status.EXEMPT && (!it.isOverDue() || it.isOverdueToday()))
            ) {
                nextInstalments.add(it)
            }
        }
        return nextInstalments
    }

    private fun ignoreProductItem(item: PaymentItem) {
        // Ignore
    }

    private fun openInstalmentDetail(instalment: PaymentInstalment) {
        startActivity(
            SubscriptionInstalmentDetailActivity.createIntent(
                this@SubscriptionDetailActivity, subscriptionId, instalment.id
            )
        )
    }

    private fun showAllInstalments() {
        // Only the instalment adapter changes; showAllAdapter keeps the isActive value
        // updateSubscription last set.
        paymentAdapter?.showAll()
    }

    // ===== Dialog callbacks =====

    private fun onCancelOptionSelected(dialog: DialogInterface, option: Int) {
        // Only option 0 cancels the subscription; any other option just closes the dialog.
        if (option == 0) {
            confirmCancellation()
        }
        dialog.dismiss()
    }

    // ===== Retry payment callbacks =====

    private fun updateAfterRetry(subscription: PaymentSubscription) {
        // Same rebinding as a normal load, but title, subtitle and progress visibility are left as
        // they are.
        updateSubscription(subscription)
    }

    private fun showRetryError(error: Throwable) {
        Alerts.showSubscriptionErrorDialog(this, error)
    }

   // ===== Cancel subscription callbacks =====

    private fun finishAfterCancel(ignored: PaymentSubscription) {
        finish()
    }

    private fun showCancelError(error: Throwable) {
        Alerts.showSubscriptionErrorDialog(this, error)
    }

    // ===== Payment dialog =====

    inner class UpdatePaymentMethodDialog(
        context: Context,
        initGooglePayEnable: Boolean
    ) : AlertDialog(context) {

        /**
         * The dialog's own binding; it shadows the activity's binding field inside this inner
         * class.
         */
        private val binding: DialogUpdatePaymentMethodBinding
        private var selectCardLauncher: ActivityResultLauncher<Intent>? = null

        init {
            binding = DialogUpdatePaymentMethodBinding.inflate(LayoutInflater.from(context))
            setView(binding.root)
            // Starting state only; later readiness changes arrive through
            // setGooglePayButtonEnable.
            binding.buttonGooglePay.isEnabled = initGooglePayEnable
            binding.buttonPay.setOnClickListener { onPayByCardClick() }
            binding.buttonGooglePay.setOnClickListener { onGooglePayClick() }
            binding.buttonCancel.setOnClickListener { dismiss() }
            binding.buttonPayWithAnotherCard.setOnClickListener { onPayByAnotherCardClick() }
        }

        fun setGooglePayButtonEnable(enable: Boolean) {
            binding.buttonGooglePay.isEnabled = enable
        }

        fun setSelectCardLauncher(selectCardLauncher: ActivityResultLauncher<Intent>) {
            this.selectCardLauncher = selectCardLauncher
        }

        fun setCanSelectAnotherCard(canSelectAnotherCard: Boolean) {
            binding.buttonPayWithAnotherCard.visibility = if (canSelectAnotherCard) View.VISIBLE else View.GONE
        }

        // ===== Click listeners =====

        private fun onPayByCardClick() {
            // Each click handler dismisses first, so the dialog closes even when the action then
            // returns early.
            dismiss()
            context.startActivity(UpdatePaymentMethodActivity.createIntent(context, subscriptionId))
        }

        private fun onGooglePayClick() {
            dismiss()
            // The charge is the sum of totals of FAILED instalments that are overdue or overdue
            // today: FAILED 10 overdue plus FAILED 5 due next week gives 10, sent with the
            // subscription's currency to the inherited Google Pay flow.
            val subscription = subscription ?: return
            val totalAmount = subscription.instalments
                .filter { it.status == PaymentInstalment.Status.FAILED && (it.isOverDue() || it.isOverdueToday()) }
                .sumOf { it.total }
            this@SubscriptionDetailActivity.createPaymentMethodByGooglePay(subscription.currency, totalAmount)
        }

        private fun onPayByAnotherCardClick() {
            dismiss()
            val intent = SelectPaymentAccountsActivity.createIntent(
                context, null, null, null, null, null, 0L, null, false, null, false
            )
            // Without a launcher the click only closes the dialog; showUpdatePaymentMethodDialog
            // sets one before every show.
            selectCardLauncher?.launch(intent)
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers use SubscriptionDetailActivity.createIntent directly.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            subscriptionGid: String,
            instalmentGid: String? = null
        ): Intent {
            return Intent(context, SubscriptionDetailActivity::class.java)
                .putExtra("subscription_gid", subscriptionGid)
                .apply {
                    // The instalment extra is added only when given; onCreate then opens that
                    // instalment's detail on the first launch.
                    if (instalmentGid != null) {
                        putExtra("instalment_gid", instalmentGid)
                    }
                }
        }
    }
}
