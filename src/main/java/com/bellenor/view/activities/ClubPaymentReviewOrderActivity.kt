/*
 * Review-order screen for a club payment post. The post comes from a PostViewModel scoped to this
 * post id, and the display currency comes from DynamicCurrencyViewModel. Only when both are known
 * does updateViews recompute the price from memberProducts and redraw the products, discount,
 * transaction fee, sum, pay button and schedule selector. memberProducts (membership id to
 * selected product ids) is seeded once from optional products passed as large data, plus each
 * respondent's mandatory products. Pressing pay initiates the payment, then hands off to the
 * checkout launcher or to PaymentDialogActivity, chosen by clubPaymentSheetEnabled.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityClubPaymentReviewOrderBinding
import com.bellenor.feature.checkout.CheckoutLauncher
import com.bellenor.feature.checkout.CheckoutRequest
import com.bellenor.model.pojo.PaymentTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.model.payment.FeeStructure
import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.post.ClubPaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.post.InitiateClubPaymentUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.CurrencyUtil
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.utils.idToString
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.widgets.SelectClubPaymentTypeView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Keeps every respondent but filters their products to the ids selected for their membership; a
 * respondent with no entry gets an empty list. For example, with {"m1": {"p1"}}, respondent m1
 * holding p1 and p2 keeps only p1, and m2 keeps nothing. The price comes from calcPrice using the
 * same map and divisor.
 */
@Suppress("unused")
internal fun ClubPayment.reviewOrderSelection(
    memberProducts: Map<String, Set<String>>,
    currencyDivisor: Int = 1
): ClubPaymentReviewOrderSelection {
    val selectedRespondents = respondents.map { respondent ->
        val productIds = memberProducts[respondent.membershipId].orEmpty()
        respondent.copy(products = respondent.products.filter { product -> product.id in productIds })
    }
    return ClubPaymentReviewOrderSelection(
        respondents = selectedRespondents,
        price = calcPrice(true, currencyDivisor, memberProducts)
    )
}

class ClubPaymentReviewOrderActivity : AbstractBellenorActivity() {
    // view model keyed by the post id, so each post gets its own instance
    private val postViewModel: PostViewModel by lazy {
        val key = postId
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The factory ignores modelClass and always builds PostViewModel with the post id, so the
        // unchecked cast holds only because the lookup below asks for PostViewModel.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
        }
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", PostViewModel::class.java]
    }
    private val currencyViewModel: DynamicCurrencyViewModel by viewModels()

    /**
     * A missing extra becomes an empty id, which onCreate treats as a reason to finish.
     */
    private val postId by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("post_gid") ?: "" }
    /**
     * Optional fee extra. When it is absent, the fee row shows "-" and the sum and pay amount fall
     * back to the calculated price.
     */
    private val paymentFee: ClubPaymentFee? by lazy {
        intent.getParcelableExtra(EXTRA_CLUB_PAYMENT_FEE)
    }
    /**
     * Membership id to selected product ids. This map feeds the price calculation, the product
     * list and InitiateClubPaymentUseCase.
     */
    private val memberProducts = HashMap<String, MutableSet<String>>()

    private val isFromPaymentWidget by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra(EXTRA_FROM_PAYMENT_WIDGET, false) }
    /**
     * This flag selects the checkout path in onPaymentInitiated and gates the payment notice; the
     * getter returns false.
     */
    private val clubPaymentSheetEnabled: Boolean
        get() = false

    private lateinit var binding: ActivityClubPaymentReviewOrderBinding
    private lateinit var checkoutLauncher: CheckoutLauncher
    private lateinit var legacyPaymentLauncher: ActivityResultLauncher<Intent>

    private var clubPayment: ClubPayment? = null
    private var currency: Currency? = null
    /**
     * Price computed with the currency divisor in updateViews. It stays null until both the post
     * and a currency are known, and the discount, sum and pay button read it.
     */
    private var calculatedPricePrice: ClubPayment.Price? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClubPaymentReviewOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        if (postId.isEmpty()) {
            finish()
            return
        }

        // The checkout launcher's completion callback closes this screen.
        checkoutLauncher = CheckoutLauncher(this) { finish() }
        // Registered in onCreate because activity result launchers must be registered before the
        // activity starts. RESULT_OK passes the data back to the caller and closes. RESULT_FAILED
        // shows an error and keeps the screen open, and any other code is ignored.
        legacyPaymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, activityResult.data)
                finish()
            } else if (activityResult.resultCode == PaymentDialogActivity.RESULT_FAILED) {
                PaymentDialogActivity.showErrorDialog(this, activityResult.data, null)
            }
        }

        binding.selectClubPaymentType.setCallback(object : SelectClubPaymentTypeView.Callback {
            // Changing the schedule only affects the fee, the sum and the button amount; products
            // and discount do not depend on it.
            override fun onSelectedTypeChanged(newType: PaymentSchedule) {
                updateTransactionFee()
                updateSumView()
                updatePayButton()
            }
        })
        binding.transactionFee.setOnClickListener { Confirmations.showTransactionFeeDialog(this@ClubPaymentReviewOrderActivity) }
        binding.buttonPay.root.setOnClickListener { onPayButtonClick() }
        setSubtitle(R.string.payment_review_order_action)

        // onPostLoaded does not redraw; views refresh only when the currency flow emits, and
        // updateViews ignores emissions that arrive before the post.
        postViewModel.post.observeDataStateOnStarted(this) { post -> onPostLoaded(post) }

        lifecycleScope.launch {
            currencyViewModel.currency.collectLatest(::updateViews)
        }
    }

    private fun onPostLoaded(post: Post?) {
        if (post is ClubPaymentPost) {
            // The post can be delivered again, and seeding memberProducts only on the first
            // delivery keeps later emissions from reseeding the selection.
            val isFirstLoad = clubPayment == null
            clubPayment = post.clubPayment
            currencyViewModel.currencyCode = post.clubPayment.currency
            title = post.clubPayment.title
            if (isFirstLoad) {
                initMemberProducts(post.clubPayment)
            }
            return
        }

        // Any post that is not a club payment, including null, closes the screen.
        finish()
    }

    private fun onPayButtonClick() {
        // The schedule is read once, at click time, and sent with the current memberProducts
        // selection.
        val selectedType = binding.selectClubPaymentType.selectedType
        withSimpleProgress {
            val useCase: ActionUseCase<InitiatedClubPayment?> = InitiateClubPaymentUseCase(
                postId,
                selectedType,
                memberProducts,
                clubPaymentSheetEnabled
            )
            // The !! makes a null initiated payment throw inside the progress block instead of
            // reaching onPaymentInitiated.
            useCase.invoke()!!
        }.onSuccess { payment -> onPaymentInitiated(payment) }
            .onFailure { e -> Alerts.alertPaymentInitialError(this, e) }
    }

    private fun initMemberProducts(clubPayment: ClubPayment) {
        // Optional selections arrive as large data from createIntent; a null or empty map is
        // skipped.
        if (hasLargeData(EXTRA_OPTIONAL_MEMBER_PRODUCTS)) {
            @Suppress("UNCHECKED_CAST")
            val optionalProducts = getLargeData(EXTRA_OPTIONAL_MEMBER_PRODUCTS) as Map<String, MutableSet<String>>?
            if (!optionalProducts.isNullOrEmpty()) {
                memberProducts.putAll(optionalProducts)
            }
        }

        // append mandatory products for each member
        if (clubPayment.respondents.isNotEmpty()) {
            // Each mandatory product is added under its respondent, creating a set when needed;
            // the set absorbs duplicates. For example, optional {"m1": {"p2"}} plus mandatory p1
            // on m1 gives {"m1": {"p2", "p1"}}.
            clubPayment.respondents.forEach { respondent ->
                respondent.products.forEach { product ->
                    if (product.isMandatory) {
                        memberProducts
                            .getOrPut(respondent.membershipId) { HashSet() }
                            .add(product.id)
                    }
                }
            }
        }
    }

    private fun updateViews(currency: Currency?) {
        if (clubPayment == null) return
        // A null currency returns before assignment, so the previous currency stays.
        this.currency = currency ?: return

        // This is the only place the divisor-aware price is computed; the other update methods
        // read the stored result.
        calculatedPricePrice = clubPayment!!.reviewOrderSelection(memberProducts, currency.divisor).price
        updateProductsView()
        updateDiscountView()
        updateTransactionFee()
        updateSumView()
        updatePayButton()
        updateClubPaymentTypeView()
    }

    private fun updateTransactionFee() {
        val currency = currency ?: return
        val clubPayment = clubPayment ?: return

        // The fee row is shown whenever a fee structure exists, but an amount needs the fee extra.
        val needToShow = needCalculateTransactionFee(clubPayment.feeStructure)
        if (needToShow) {
            val transactionFeeView = binding.transactionFee
            transactionFeeView.visibility = View.VISIBLE
            val fee = paymentFee
            if (fee == null) {
                binding.transactionFeeAmount.text = "-"
                return
            }
            val type = binding.selectClubPaymentType.selectedType
            binding.transactionFeeAmount.text = currency.toPresent(fee.getFee(type))
                .let { formatAmount(currency, it, clubPayment.useExactFormat) }
        } else {
            val transactionFeeView = binding.transactionFee
            transactionFeeView.visibility = View.GONE
        }
    }

    private fun updateProductsView() {
        val currency = currency ?: return
        val clubPayment = clubPayment ?: return

        // Called without a divisor because only the trimmed respondents are used here, not the
        // price.
        val data = clubPayment.reviewOrderSelection(memberProducts)
        val productsView = binding.respondentsProducts
        productsView.bind(data.respondents, currency, clubPayment.useExactFormat)
    }

    private fun updateDiscountView() {
        val currency = currency
        val clubPayment = clubPayment
        val price = calculatedPricePrice
        // The discount is shown as a negative amount; for example, a discount of 500 is presented
        // from -500, and 0 or no price hides the row.
        val discountAmount = price?.discount ?: 0L
        if (discountAmount > 0 && currency != null && clubPayment != null) {
            binding.discount.visibility = View.VISIBLE
            binding.discountAmount.text = formatAmount(
                currency = currency,
                amount = currency.toPresent(-discountAmount),
                isExactly = clubPayment.useExactFormat,
            )
        } else {
            binding.discount.visibility = View.GONE
        }
    }

    private fun updateSumView() {
        val currency = currency ?: return
        val clubPayment = clubPayment ?: return

        val paymentFee = paymentFee
        // Without the fee extra the sum is the calculated payable amount, or 0 before any price
        // exists.
        if (paymentFee == null) {
            val price = calculatedPricePrice
            val costAmount = price?.payable ?: 0L
            binding.sumAmount.text = currency.toPresent(costAmount).let { amount -> formatAmount(currency, amount, clubPayment.useExactFormat) }
            return
        }

        // With a fee extra, the sum comes from the fee for the type currently selected.
        val type = binding.selectClubPaymentType.selectedType
        binding.sumAmount.text = currency.toPresent(paymentFee.getSum(type)).let { formatAmount(currency, it, clubPayment.useExactFormat) }
    }

    private fun updatePayButton() {
        val currency = currency ?: return
        val clubPayment = clubPayment ?: return

        val type = binding.selectClubPaymentType.selectedType
        // A payment whose own schedule is one-time always uses the generic label; otherwise the
        // label follows the selected type.
        val text = if (clubPayment.schedule == PaymentSchedule.ONE_TIME) {
            getString(R.string.payment_go_to_payment)
        } else {
            when (type) {
                PaymentSchedule.ONE_TIME -> R.string.clubpayment_pay_now.idToString()
                PaymentSchedule.SUBSCRIPTION -> {
                    R.string.clubpayment_pay_first_subscription_now.idToString("")
                }
                else -> R.string.clubpayment_pay_first_instalment_now.idToString()
            }
        }
        val paymentFee = paymentFee
        // The fee extra's amount wins when present. Otherwise a one-time payment pays the full
        // payable amount, and other types divide it by schedulePeriods, rounding up. For example,
        // 1000 over 3 periods is 333.33, which rounds up to 334. A schedulePeriods of 0 would make
        // divide throw ArithmeticException.
        val payAmount = paymentFee?.getPayAmount(type) ?: run {
            val scheduledAmount = calculatedPricePrice?.payable ?: 0L
            if (type == PaymentSchedule.ONE_TIME) {
                scheduledAmount
            } else {
                val a = BigDecimal.valueOf(scheduledAmount)
                val b = BigDecimal.valueOf(clubPayment.schedulePeriods.toLong())
                a.divide(b, 0, RoundingMode.UP).toLong()
            }
        }
        // Exact format is used when the amount has a fraction or the payment demands it; for
        // example, 334.0 uses the simple format unless useExactFormat is set, while 333.5 uses
        // exact.
        val amount = currency.toPresent(payAmount).let { amount -> formatAmount(currency, amount, isUseExactFormat(amount)) }
        binding.buttonPay.root.text = "$text ($amount)"

        // The notice needs the sheet flag, an unpaid status and a Norwegian currency code.
        val showStripeNotice = clubPaymentSheetEnabled && !isPaidStatus() && CurrencyUtil.isNorway(currency.code)
        binding.disclaimerText.isVisible = showStripeNotice
    }

    private fun updateClubPaymentTypeView() {
        val view = binding.selectClubPaymentType
        // Only reached from updateViews, after clubPayment has been checked for null.
        view.bindPayment(clubPayment!!, currency, paymentFee, true)
    }

    /**
     * A payment with no respondents left counts as paid; a null payment counts as not paid.
     */
    private fun isPaidStatus() : Boolean = clubPayment?.respondents?.isEmpty() == true

    private fun isUseExactFormat(sum: Double): Boolean {
        return sum != sum.toInt().toDouble() || clubPayment?.useExactFormat == true
    }

    private fun needCalculateTransactionFee(feeStructure: FeeStructure?): Boolean {
        return feeStructure != null
    }

    private fun onPaymentInitiated(result: InitiatedClubPayment) {
        if (clubPaymentSheetEnabled) {
            // Missing Stripe fields are sent as empty strings.
            checkoutLauncher.launch(
                CheckoutRequest.ClubPayment(
                    postId = clubPayment!!.postId,
                    initiatedPaymentId = result.paymentId,
                    countryCode = result.countryCode,
                    paymentIntent = result.paymentIntent ?: "",
                    ephemeralKey = result.ephemeralKey ?: "",
                    stripeCustomerId = result.stripeCustomerId ?: "",
                    stripePublishableKey = result.stripePublishableKey ?: "",
                    currency = result.currency,
                    total = result.total
                )
            )
        } else {
            val type = binding.selectClubPaymentType.selectedType
            // The card is remembered only for recurring schedules, and the tip text differs
            // between subscription and instalment.
            val rememberCard = type == PaymentSchedule.SUBSCRIPTION || type == PaymentSchedule.INSTALMENT
            val rememberCardMessage = when (binding.selectClubPaymentType.selectedType) {
                PaymentSchedule.SUBSCRIPTION -> getString(R.string.clubpayment_subscription_remember_card_tips)
                PaymentSchedule.INSTALMENT -> getString(R.string.clubpayment_remember_card_tips)
                else -> null
            }
            val target = PaymentTarget(postId, PaymentTarget.Type.CLUB_PAYMENT)
            val intent = PaymentDialogActivity.createIntent(
                /*context = */this,
                /*target = */target, /*title = */clubPayment!!.title,
                /*messageId = */null, /*subjectId = */null,
                /*payIntentId = */result.paymentId,
                /*currencyCode = */result.currency,
                /*countryCode = */result.countryCode,
                /*payableAmount = */result.priceToPay,
                /*rememberableCard = */rememberCard,
                /*rememberCardMessage = */rememberCardMessage,
                /*itemType = */null,
                /*specifiedPaymentTypes = */null,
                /*goCardPaymentPageParams = */null,
                /*draftPurchase = */null
            )
            // The outcome is handled by the legacyPaymentLauncher callback registered in onCreate.
            legacyPaymentLauncher.launch(intent)
        }
    }

    /**
     * A null currency yields an empty string.
     */
    private fun formatAmount(currency: Currency?, amount: Double, isExactly: Boolean): String {
        if (currency == null) return ""
        return if (isExactly) {
            currency.exactFormat(amount)
        } else {
            currency.simpleFormat(amount)
        }
    }

    companion object {

        private const val EXTRA_CLUB_PAYMENT_FEE = "club_payment_fee"
        private const val EXTRA_OPTIONAL_MEMBER_PRODUCTS = "optional_member_products"
        private const val EXTRA_FROM_PAYMENT_WIDGET = "from_payment_widget"

        /**
         * The member product map goes through putLargeData rather than a plain extra, and the fee
         * is added only when non-null.
         */
        fun createIntent(
            context: Context, postGid: String, fee: ClubPaymentFee?,
            optionalMemberProducts: Map<String, Set<String>>?, fromPaymentWidget: Boolean,
        ): Intent {
            val intent = Intent(context, ClubPaymentReviewOrderActivity::class.java)
                .putExtra("post_gid", postGid)
                .putExtra(EXTRA_FROM_PAYMENT_WIDGET, fromPaymentWidget)
            optionalMemberProducts?.let { intent.putLargeData(EXTRA_OPTIONAL_MEMBER_PRODUCTS, it) }
            fee?.let { intent.putExtra(EXTRA_CLUB_PAYMENT_FEE, it) }
            return intent
        }
    }
}
