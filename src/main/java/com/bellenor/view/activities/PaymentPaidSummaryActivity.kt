/*
 * Shows which products a respondent has paid for in a payment post, with the base price, the
 * per-product lines and the total paid. The post comes from a PostViewModel keyed by the post gid,
 * and the currency comes from a DynamicCurrencyViewModel. Each post emission passes through
 * onPostLoaded, which checks the respondent's PAID response, rebuilds the product list and hands
 * the payment's currency code to the currency view model. Currency emissions then reformat the
 * prices, because price text needs both a loaded post and a currency. The add-products button
 * opens product selection, and a successful result shows a confirmation dialog.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.payment.PaymentResponseType
import com.bellenor.sdk.domain.model.payment.PaymentSelection
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.widgets.PaymentProductListView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

/**
 * Shows which products a respondent paid for.<br></br>
 * Required parameters: post_gid, respondent_gid
 */
class PaymentPaidSummaryActivity : AbstractBellenorActivity() {

    /* Injected */
    private val postGid: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("post_gid") ?: "" }
    /**
     * A missing extra becomes an empty string, and onCreate finishes the activity in that case.
     */
    private val respondentGid: String by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(EXTRA_RESPONDENT_GID) ?: "" }

    /* View Model */
    // One PostViewModel per post, stored under "<class name>:<post gid>"
    private val postViewModel: PostViewModel by lazy {
        // The post gid goes into both the factory and the store key, so each post gets its own
        // PostViewModel in this activity's store.
        val key = postGid
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
        }
        // For example, post gid "abc" is stored under "<canonical name>:abc". A second post gid
        // would create a separate instance rather than reuse this one.
        ViewModelProvider(viewModelStore, factory)["$canonicalName:$key", PostViewModel::class.java]
    }
    private val currencyViewModel: DynamicCurrencyViewModel by viewModels()

    /* State */
    private var post: PaymentPost? = null
    /**
     * Recomputed on every post emission; together with hasUnpaidProducts it decides whether the
     * add-products button is shown.
     */
    private var isOnBehalfOf = false

    /* View */
    private lateinit var basePriceView: View
    private lateinit var basePriceTextView: TextView
    private lateinit var productsContainerView: View
    private lateinit var productsHeaderView: View
    private lateinit var productsView: PaymentProductListView
    private lateinit var totalPaidTextView: TextView
    private lateinit var addProductsButton: TextView

    /**
     * Read once from the intent in onCreate; onPostLoaded uses these flags to choose the title and
     * subtitle sources.
     */
    private var paymentTitleAsTitle = false
    private var groupNameAsSubtitle = false

    /**
     * Stays null until the currency flow emits a non-null value; until then the price updates do
     * nothing.
     */
    private var currency: Currency? = null
    private var totalPaid: Long = 0
    private var hasUnpaidProducts = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_paid_summary)
        initializeBaseViews(true)

        // Finishing before the views are bound or the view models are touched also keeps the lazy
        // PostViewModel from being created with an empty key.
        if (postGid.isEmpty() || respondentGid.isEmpty()) {
            finish()
            return
        }

        paymentTitleAsTitle = intent.getBooleanExtra(EXTRA_PAYMENT_TITLE_AS_TITLE, false)
        groupNameAsSubtitle = intent.getBooleanExtra(EXTRA_GROUP_NAME_AS_SUBTITLE, false)

        basePriceView = findViewById(R.id.base_price)
        basePriceTextView = findViewById(R.id.base_price_text)
        productsContainerView = findViewById(R.id.products_container)
        productsHeaderView = findViewById(R.id.products_header)
        productsView = findViewById(R.id.products)
        totalPaidTextView = findViewById(R.id.total_paid_text)
        addProductsButton = findViewById(R.id.button_add_products)
        addProductsButton.setOnClickListener { eAddProducts() }

        // Initialize the view
        findViewById<View>(R.id.scroll_view).visibility = View.GONE
        // The content stays hidden behind the progress view until the first post that passes the
        // checks in onPostLoaded.
        findViewById<View>(R.id.progress).visibility = View.VISIBLE

        // Observe the view model and subscribe with this
        postViewModel.post.observeDataStateOnStarted(this) { onPostLoaded(it) }

        // Bind the currency view model
        lifecycleScope.launch {
            currencyViewModel.currency
                .collectLatest {
                    // Null currency emissions are skipped, so a currency already shown is kept.
                    if (it != null) {
                        onCurrencyLoaded(it)
                    }
                }
        }
    }

    /**
     * Runs on every post emission, so later updates to the post re-validate the respondent and
     * rebuild the list.
     */
    private fun onPostLoaded(post: Post?) {
        val payment = (post as? PaymentPost)?.payment
        if (payment == null) {
            finish()
            return
        }
        // If a later update shows the respondent missing or no longer PAID, the screen closes.
        val response = payment.respondents.firstOrNull { it.membershipId == respondentGid }
        if (response == null || response.response != PaymentResponseType.PAID) {
            finish()
            return
        }

        // this.post is assigned further down, so it is null only during the first callback that
        // passes the checks.
        if (this.post == null) {
            // Only apply the initial visibility state in the first successful callback
            findViewById<View>(R.id.scroll_view).visibility = View.VISIBLE
            findViewById<View>(R.id.progress).visibility = View.GONE
        }

        isOnBehalfOf = payment.isOnBehalfOf(respondentGid)

        if (paymentTitleAsTitle) {
            title = payment.title
        }

        // If the post has no group, the subtitle is left unchanged instead of falling back to the
        // respondent's name.
        if (groupNameAsSubtitle) {
            (post as PaymentPost).group?.group?.let { setSubtitle(it.name) }
        } else {
            setSubtitle(response.displayName)
        }

        // Remember the loaded post
        this.post = post as PaymentPost

        // Update the selection
        val selectedProductsById: MutableMap<String?, PaymentSelection.SelectedProduct> = mutableMapOf()
        // Keyed by product id; if two selected products share an id, the later one wins.
        response.selection?.let { selection ->
            selection.products.forEach { selectedProductsById[it.id] = it }
        }

        // Add the products
        totalPaid = response.totalPaid
        productsView.clearProducts()
        var numUnpaidProducts = 0
        // Example: a selected product with maxQuantity 3 and quantity 2 is listed and also counted
        // as unpaid. An unselected product that is not deleted is counted but not listed. An
        // unselected deleted product is ignored.
        for (product in payment.products) {
            val selectedProduct = selectedProductsById[product.id]
            if (selectedProduct != null) {
                if (product.maxQuantity > selectedProduct.quantity) {
                    numUnpaidProducts++
                }
                productsView.addProduct(product, selectedProduct.quantity, selectedProduct.price)
            } else if (!product.deleted) {
                numUnpaidProducts++
            }
        }
        hasUnpaidProducts = numUnpaidProducts > 0

        // Update the visibilities
        val hasSelection = totalPaid > 0 && payment.total > 0
        val hasProducts = productsView.itemViewCount > 0
        basePriceView.visibility = if (hasSelection) View.VISIBLE else View.GONE
        productsContainerView.visibility = if (hasProducts) View.VISIBLE else View.GONE
        // The products header appears only when both the base price row and at least one product
        // line are shown.
        productsHeaderView.visibility = if (hasSelection && hasProducts) View.VISIBLE else View.GONE

        // Bind the currency
        currencyViewModel.currencyCode = payment.currency

        updateButton()
        // With a null currency these calls do nothing; onCurrencyLoaded repeats them once the
        // currency arrives.
        updateBasePriceView(currency)
        updateTotalPriceView(currency)
    }

    private fun onCurrencyLoaded(value: Currency) {
        currency = value
        productsView.setCurrency(value)
        updateBasePriceView(value)
        updateTotalPriceView(value)
    }

    private fun updateBasePriceView(value: Currency?) {
        val payment = post?.payment
        if (value != null && payment != null) {
            val response = payment.respondents.find { it.membershipId == respondentGid }
            val selection = response?.selection
            // Uses the respondent's selection price and falls back to the payment total when the
            // selection or its price is null; the amount is passed through toPresent before
            // formatting.
            basePriceTextView.text = value.simpleFormat(value.toPresent(selection?.price ?: payment.total))
        }
    }

    private fun updateButton() {
        // Shown only when both flags hold, and updated only from onPostLoaded.
        addProductsButton.visibility = if (isOnBehalfOf && hasUnpaidProducts) View.VISIBLE else View.GONE
    }

    private fun updateTotalPriceView(value: Currency?) {
        val payment = post?.payment
        if (value != null && payment != null) {
            // totalPaid is the respondent's value stored by the last onPostLoaded.
            totalPaidTextView.text = value.simpleFormat(value.toPresent(totalPaid))
        }
    }

    private fun eAddProducts() {
        // Let the respondent add more products unless the payment has expired
        if (post?.payment?.isExpired == true) {
            Confirmations.showPaymentExpiredDialog(this, null)
            return
        }
        startActivityForResult(
            SelectPaymentProductsActivity.createIntent(
                this,
                postGid,
                respondentGid,
                false,
                PaymentEntryPoint.OTHER
            ),
            REQUEST_ADD_PRODUCTS
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the add-products request shows the dialog; cancelling shows
        // nothing.
        if (requestCode == REQUEST_ADD_PRODUCTS && resultCode == RESULT_OK) {
            // Show the payment successful dialog on top
            Confirmations.showPostPaymentSuccessfulDialog(this, null)
        }
    }

    companion object {
        const val EXTRA_RESPONDENT_GID = "respondent_gid"
        const val EXTRA_PAYMENT_TITLE_AS_TITLE = "payment_title_as_title"
        const val EXTRA_GROUP_NAME_AS_SUBTITLE = "group_name_as_subtitle"

        /**
         * Request code for the add-products selection activity, checked in onActivityResult.
         */
        private const val REQUEST_ADD_PRODUCTS = 1001

        @JvmStatic
        fun createIntent(context: Context?, postGid: String?, respondentGid: String?): Intent {
            return Intent(context, PaymentPaidSummaryActivity::class.java)
                .apply { putExtra("post_gid", postGid) }
                .apply { putExtra(EXTRA_RESPONDENT_GID, respondentGid) }
        }
    }

}
