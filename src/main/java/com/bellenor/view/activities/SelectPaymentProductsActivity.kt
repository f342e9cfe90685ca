/*
 * Lets the user pick products and quantities for a payment post on behalf of one respondent, then
 * starts the payment. onCreate checks the intent extras, binds the views and observes both the
 * post and the currency. Each post emission rebuilds the product list, productsPaidMap,
 * productsNewMap, totalSum and totalPaid from the respondent's paid selection and the picks still
 * shown on screen. Item clicks then adjust productsNewMap and totalSum in place. ePay sends
 * productsNewMap to InitiatePaymentUseCase and passes the result to either the checkout launcher
 * or the legacy payment dialog, depending on a feature toggle.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.app.BellenorAnalytics
import com.bellenor.feature.checkout.CheckoutLauncher
import com.bellenor.feature.checkout.CheckoutRequest
import com.bellenor.model.pojo.PaymentTarget
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSelection
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.usecase.post.InitiatePaymentUseCase
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.view.dialogs.NumberPickerDialog
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.widgets.PaymentProductPickItemView
import com.bellenor.view.widgets.PaymentProductPickerView
import kotlin.math.max
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectPaymentProductsActivity : AbstractBellenorActivity() {

    /**
     * An absent extra becomes an empty string, which makes onCreate finish immediately.
     */
    private val postGid by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("post_gid").orEmpty() }
    /**
     * The safe cast yields null when the extra is missing or has another type; that null is then
     * passed to analytics, and the checkout request gets a null name.
     */
    private val entryPoint by lazy(LazyThreadSafetyMode.NONE) {
        intent.getSerializableExtra(EXTRA_ENTRY_POINT) as? PaymentEntryPoint
    }
    private val isFromPaymentWidget by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_FROM_PAYMENT_WIDGET, false)
    }
    private val behalfOfGid by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(EXTRA_BEHALF_OF_GID).orEmpty()
    }

    // One PostViewModel per post, keyed by the post gid
    private val postViewModel: PostViewModel by lazy {
        val store = viewModelStore
        val key = postGid
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
        }
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        ViewModelProvider(store, factory)["$canonicalName:$key", PostViewModel::class.java]
    }
    private val currencyViewModel: DynamicCurrencyViewModel by viewModels()

    private lateinit var basePriceView: View
    private lateinit var basePriceTextView: TextView
    private lateinit var productsContainerView: View
    private lateinit var productsHeaderView: View
    private lateinit var productsView: PaymentProductPickerView
    private lateinit var totalSumLabelView: TextView
    private lateinit var totalSumTextView: TextView
    private lateinit var totalPaidView: View
    private lateinit var totalPaidTextView: TextView
    private lateinit var totalNewView: View
    private lateinit var totalNewTextView: TextView
    private lateinit var payButton: TextView

    private lateinit var legacyPaymentLauncher: ActivityResultLauncher<Intent>
    private lateinit var checkoutLauncher: CheckoutLauncher

    private var currency: Currency? = null
    private var post: PaymentPost? = null
    private var onBehalfOf: PaymentRespondent? = null
    /**
     * totalPaid, totalSum and the product totals are raw amounts that Currency.toPresent converts
     * only when they are displayed.
     */
    private var totalPaid: Long = 0
    private var totalSum: Long = 0
    /**
     * Holds the respondent's already paid products by product id; it is filled only when the
     * respondent's response is PAID.
     */
    private val productsPaidMap = hashMapOf<String, PaymentSelection.SelectedProduct>()
    private val productsNewMap = hashMapOf<String, Int>() // [product.id => payment quantity]
    /**
     * Read on every access rather than cached, so ePay checks the toggle at the moment of each
     * payment.
     */
    private val paymentSheetEnabled: Boolean
        get() = FeatureToggles.isPaymentSheetEnabled

    companion object {
        private const val EXTRA_BEHALF_OF_GID = "behalf_of_gid"
        private const val EXTRA_ENTRY_POINT = "entry_point"
        private const val EXTRA_FROM_PAYMENT_WIDGET = "from_payment_widget"

        @JvmStatic
        fun createIntent(
            context: Context?,
            postGid: String?,
            behalfOfGid: String?,
            fromPaymentWidget: Boolean,
            entryPoint: PaymentEntryPoint,
        ): Intent {
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and clears the
            // activities above it.
            return Intent(context, SelectPaymentProductsActivity::class.java)
                .putExtra("post_gid", postGid)
                .putExtra(EXTRA_BEHALF_OF_GID, behalfOfGid)
                .putExtra(EXTRA_FROM_PAYMENT_WIDGET, fromPaymentWidget)
                .putExtra(EXTRA_ENTRY_POINT, entryPoint)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both ids are required; finishing here comes before any view is bound, so the lateinit
        // views are never touched on this path.
        if (postGid.isEmpty() || behalfOfGid.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_select_payment_products)
        initializeBaseViews(true)

        basePriceView = findViewById(R.id.base_price)
        basePriceTextView = findViewById(R.id.base_price_text)
        productsContainerView = findViewById(R.id.products_container)
        productsHeaderView = findViewById(R.id.products_header)
        productsView = findViewById(R.id.products)
        totalSumLabelView = findViewById(R.id.total_sum_label)
        totalSumTextView = findViewById(R.id.total_sum_text)
        totalPaidView = findViewById(R.id.total_paid)
        totalPaidTextView = findViewById(R.id.total_paid_text)
        totalNewView = findViewById(R.id.total_new)
        totalNewTextView = findViewById(R.id.total_new_text)
        payButton = findViewById(R.id.button_pay)

        productsView.onItemClickListener = PaymentProductPickerView.OnItemClickListener { onProductItemViewClick(it) }
        payButton.setOnClickListener { ePay() }

        // Content stays hidden behind the progress view until the first post arrives.
        val scrollView: View? = findViewById(R.id.scroll_view)
        val progressView: View? = findViewById(R.id.progress)
        scrollView?.visibility = View.GONE
        progressView?.visibility = View.VISIBLE

        checkoutLauncher = CheckoutLauncher(this) { finish() }

        // Activity result launchers must be registered before the activity is started, which is
        // why this happens in onCreate.
        legacyPaymentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    setResult(RESULT_OK, result.data)
                    finish()
                } else if (result.resultCode == PaymentDialogActivity.RESULT_FAILED) {
                    PaymentDialogActivity.showErrorDialog(this, result.data, null)
                }
            }

        // The progress swap happens only while the post field is still null, which means only for
        // the first non-null post; later emissions just rebuild the list.
        postViewModel.post.observeDataStateOnStarted(this) { loadedPost ->
            if (post == null && loadedPost != null) {
                scrollView?.visibility = View.VISIBLE
                progressView?.visibility = View.GONE
            }
            onPostLoaded(loadedPost)
        }
        // collectLatest drops null currencies, so prices are formatted only once a real Currency
        // arrives.
        lifecycleScope.launch {
            currencyViewModel
                .currency
                .collectLatest { currency ->
                    currency?.let(::onCurrencyLoaded)
                }
        }
    }

    private fun onCurrencyLoaded(currency: Currency) {
        // Kept for later formatting by updateTotalPriceView() and the quantity picker.
        this.currency = currency
        productsView.currency = currency
        updateBasePriceView(currency)
        updateTotalPriceView(currency)
    }

    private fun ePay() {
        // Returns without feedback until both the post and the matching respondent are loaded.
        val post = post ?: return
        val payment = post.payment ?: return
        val behalfOf = onBehalfOf ?: return
        // An expired payment can still be paid only when it is mandatory and the respondent has
        // not paid yet; otherwise the dialog closes the screen.
        if (payment.isExpired && (!payment.isMandatory || hasPaid())) {
            Confirmations.showPaymentExpiredDialog(this) { finish() }
            return
        }
        // The payer's name is sent only when the payment covers more than one respondent.
        val payerName = if (payment.onBehalfOfs.size > 1) behalfOf.displayName else null
        withSimpleProgress {
            // Only the newly added quantities in productsNewMap are sent, not the quantities
            // already paid.
            InitiatePaymentUseCase(
                postId = postGid,
                respondentId = behalfOf.membershipId,
                productMap = productsNewMap,
                paymentSheetEnabled = paymentSheetEnabled,
            ).invoke()
        }.onSuccess { paymentInfo ->
            BellenorAnalytics.getInstance().paymentInitiated(
                behalfOf.membershipId,
                this.post?.groupId,
                postGid,
                "payment_request",
                this.post?.group?.type?.name,
                this.post?.group?.activity,
                entryPoint,
            )
            // With the payment sheet on, the checkout launcher handles the result and finishes
            // this screen; otherwise the legacy dialog result goes through legacyPaymentLauncher.
            if (paymentSheetEnabled) {
                val checkoutRequest =
                    CheckoutRequest.Payment(
                        postId = postGid,
                        initiatedPaymentId = paymentInfo.paymentId,
                        behalfId = behalfOf.membershipId,
                        behalfName = payerName.orEmpty(),
                        countryCode = paymentInfo.countryCode,
                        paymentIntent = paymentInfo.paymentIntent.orEmpty(),
                        ephemeralKey = paymentInfo.ephemeralKey.orEmpty(),
                        stripeCustomerId = paymentInfo.stripeCustomerId.orEmpty(),
                        stripePublishableKey = paymentInfo.stripePublishableKey.orEmpty(),
                        currency = paymentInfo.currency,
                        total = paymentInfo.total,
                        groupId = this.post?.groupId,
                        groupType = this.post?.group?.type?.name,
                        groupActivity = this.post?.group?.activity,
                        entryPoint = entryPoint?.name,
                    )
                checkoutLauncher.launch(checkoutRequest)
            } else {
                val intent =
                    PaymentDialogActivity.createIntent(
                        this,
                        PaymentTarget(postGid, PaymentTarget.Type.POST_PAYMENT),
                        payment.title,
                        behalfOf.membershipId,
                        payerName,
                        paymentInfo.paymentId,
                        paymentInfo.currency,
                        paymentInfo.countryCode,
                        paymentInfo.total,
                        false,
                        null,
                        this.post?.groupId,
                        this.post?.group?.type?.name,
                        this.post?.group?.activity,
                        entryPoint?.name,
                    )
                legacyPaymentLauncher.launch(intent)
            }
        }.onFailure { e ->
            Alerts.alertPaymentInitialError(this, e)
        }
    }

    private fun getPaidQuantity(productGid: String): Int {
        // Gives zero for unpaid products; this value is the lower bound of the quantity picker.
        return productsPaidMap[productGid]?.quantity ?: 0
    }

    private fun hasPaid(): Boolean {
        return onBehalfOf?.response === PaymentResponseType.PAID
    }

    private fun onPostLoaded(post: Post?) {
        // Anything that is not a PaymentPost, including null, closes the screen.
        if (post !is PaymentPost) {
            finish()
            return
        }
        // The respondent named by the behalfOfGid extra must be in the payment's list; otherwise
        // there is nothing to pay for.
        val behalfOf = post.payment.onBehalfOfs.find { it.membershipId == behalfOfGid }
        if (behalfOf == null) {
            finish()
            return
        }
        this.post = post
        this.onBehalfOf = behalfOf
        setTitle(post.payment.title)
        // The subtitle shows the respondent's name only when several respondents exist or the
        // payer is not paying for themselves; otherwise takeIf gives null.
        setSubtitle(
            behalfOf
                .displayName
                .takeIf { post.payment.onBehalfOfs.size > 1 || !behalfOf.isSelf },
        )
        val isPaid = behalfOf.response === PaymentResponseType.PAID
        // A payment with no positive base total hides the base price and the products header.
        val isPickable = post.payment.total > 0
        // Current picks are read before clearProducts below, so a post reload keeps what the user
        // had chosen.
        val newProductMap = productsView.pickedProducts
        val selection = behalfOf.selection
        productsPaidMap.clear()
        val paidAmount =
            if (isPaid && selection != null) {
                selection.products.forEach { productsPaidMap[it.id] = it }
                selection.price
            } else {
                0L
            }
        val allProducts =
            post.payment.products.filterNot { it.deleted && !productsPaidMap.containsKey(it.id) }
        totalPaid = behalfOf.totalPaid
        // Starts from the paid selection's price when there is one, otherwise from the post's base
        // total.
        totalSum = if (paidAmount > 0) paidAmount else post.payment.total
        basePriceView.isVisible = isPickable
        productsContainerView.isVisible = allProducts.isNotEmpty()
        productsHeaderView.isVisible = isPickable && allProducts.isNotEmpty()
        // The total is bold while unpaid; once paid, the paid and new rows appear instead.
        totalSumLabelView.setTypeface(null, if (isPaid) Typeface.NORMAL else Typeface.BOLD)
        totalSumTextView.setTypeface(null, if (isPaid) Typeface.NORMAL else Typeface.BOLD)
        totalPaidView.isVisible = isPaid
        totalNewView.isVisible = isPaid
        productsView.clearProducts()
        productsNewMap.clear()
        for (product in allProducts) {
            val paidProduct = productsPaidMap[product.id]
            val paidQuantity = paidProduct?.quantity ?: 0
            val pickedQuantity = newProductMap[product.id] ?: 0
            // On first load the picker is empty, so a product paid twice (paid 2, picked 0) shows
            // quantity 2 and is flagged as paid.
            val quantity = max(paidQuantity, pickedQuantity)
            productsView.addProduct(product, quantity, paidQuantity > 0)
            if (quantity > 0) {
                if (paidProduct != null) {
                    totalSum += paidProduct.price
                }
                // For example, paid 1 and picked 3 gives newQuantity 2; that adds 2 ×
                // product.total to totalSum and stores 2 in productsNewMap.
                val newQuantity = pickedQuantity - paidQuantity
                if (newQuantity > 0) {
                    totalSum += (product.total * newQuantity)
                    productsNewMap[product.id] = newQuantity
                }
            }
        }
        // Prices are formatted by onCurrencyLoaded, not here, so the price texts wait for the
        // currency flow.
        currencyViewModel.currencyCode = post.payment.currency
        updatePayButton()
    }

    private fun onProductItemViewClick(itemView: PaymentProductPickItemView) {
        val product = itemView.product ?: return
        val isPaid = itemView.paid
        // A paid product with a fixed quantity cannot be removed, so only a message is shown.
        if (isPaid && !itemView.isOptionalQuantity()) {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.payment_request_remove_purchased_product_error)
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return
        }
        // Deleted products cannot be picked or changed.
        if (product.deleted) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.payment_request_product_deleted_alert_title)
                .setMessage(R.string.payment_request_product_deleted_alert_description)
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return
        }
        if (itemView.isOptionalQuantity()) {
            val currency = currency
            val quantityFormat =
                if (currency != null) currency.simpleFormat(currency.toPresent(product.total)) + "  ×%d" else null
            // The picker cannot go below the quantity already paid.
            val minQuantity = getPaidQuantity(product.id)
            NumberPickerDialog(
                this,
                minQuantity,
                itemView.getMaxQuantity(),
                itemView.quantity,
                !isPaid,
                object : NumberPickerDialog.OnNumberPickedListener {
                    override fun onNumberPicked(newNumber: Int) {
                        val quantity = getPaidQuantity(product.id)
                        // Picks below the paid quantity or equal to the current quantity change
                        // nothing. For example, with paid 1, shown 2 and a pick of 4,
                        // productsNewMap gets 3 and totalSum grows by 2 × product.total.
                        if (newNumber < quantity || newNumber == itemView.quantity) {
                            return
                        }
                        if (newNumber > quantity) {
                            productsNewMap[product.id] = newNumber - quantity
                        } else {
                            // Picking exactly the paid quantity leaves nothing new to pay for this
                            // product.
                            productsNewMap.remove(product.id)
                        }
                        totalSum += (newNumber - itemView.quantity) * product.total
                        itemView.quantity = newNumber
                        updateTotalPriceView()
                        updatePayButton()
                    }

                    override fun onRemoveNumber() {
                        // Removing is treated as picking 0, which the check above rejects whenever
                        // some quantity is already paid.
                        onNumberPicked(0)
                    }
                },
                quantityFormat,
            ).show()
            return
        }
        // Products without a picker toggle between quantity 0 and 1, and the product's total is
        // added to or subtracted from totalSum.
        val selected = itemView.quantity > 0
        if (selected) {
            productsNewMap.remove(product.id)
            totalSum -= product.total
        } else {
            productsNewMap[product.id] = 0
            totalSum += product.total
        }
        itemView.quantity = if (selected) 0 else 1
        updateTotalPriceView()
        updatePayButton()
    }

    private fun updateBasePriceView(currency: Currency?) {
        val post = post?.payment ?: return
        val selection = onBehalfOf ?: return
        if (currency != null) {
            // Shows the respondent's paid selection price when there is one, otherwise the post's
            // base total.
            val selectionTotal = selection.selection?.price ?: post.total
            basePriceTextView.text = currency.simpleFormat(currency.toPresent(selectionTotal))
        }
    }

    private fun updatePayButton() {
        // Paying is possible only when the chosen total exceeds what is already paid; for example,
        // 1900 against 1000 enables the button.
        payButton.isEnabled = totalSum > totalPaid
    }

    private fun updateTotalPriceView(currency: Currency?) {
        if (currency != null) {
            totalSumTextView.text = currency.simpleFormat(currency.toPresent(totalSum))
            totalPaidTextView.text = currency.simpleFormat(currency.toPresent(totalPaid))
            // The new row shows the remaining difference, so 1900 minus 1000 displays 900.
            totalNewTextView.text = currency.simpleFormat(currency.toPresent(totalSum - totalPaid))
        }
    }

    private fun updateTotalPriceView() {
        // Does nothing until the currency has loaded, since currency is null before that.
        updateTotalPriceView(currency)
    }
}
