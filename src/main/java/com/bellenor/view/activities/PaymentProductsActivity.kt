/*
 * Shows the products of a payment post identified by the "post_gid" extra, and closes itself when
 * that id is empty or the loaded post is not a payment post. onCreate hides the scroll view behind
 * a progress indicator until the first post state arrives. Each post update then rebuilds the
 * product list, sets which sections are visible and passes the payment's currency code to the
 * currency view model. Each currency update reformats the product prices and the base price; the
 * base price is read from the latest post held by the post view model.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.sdk.util.observeLatestOnStarted
import com.bellenor.bellenor.databinding.ActivityPaymentProductsBinding
import unnamed.PathAndIntentHelpers

class PaymentProductsActivity : AbstractBellenorActivity() {

    private lateinit var binding: ActivityPaymentProductsBinding

    /**
     * Set on the first post emission so that the progress-to-content swap runs only once.
     */
    private var isPostLoaded = false

    // data
    // ----

    private val postId: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra becomes an empty string, which onCreate treats as "no post".
        intent.getStringExtra("post_gid").orEmpty()
    }

    // view model stored under a key made of its class name and the post id
    private val postViewModel: PostViewModel by lazy {
        val key = postId
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PostViewModel(key) as T
        }
        // The factory ignores modelClass and always builds a PostViewModel with this id, and the
        // id-based key gives each post its own instance in this store.
        ViewModelProvider(viewModelStore, factory).get("$canonicalName:$key", PostViewModel::class.java)
    }

    private val currencyViewModel: DynamicCurrencyViewModel by viewModels()

    /**
     * Read fresh on every access, so it reflects the latest post state rather than a cached copy.
     */
    private val post: Post?
        get() = postViewModel.post.value.getOrNull()

    // lifecycle
    // ---------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setup content

        binding = ActivityPaymentProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initialize basic views

        initializeBaseViews()

        // observe

        if (postId.isEmpty()) {
            // Returns before any observers are registered, so no loading is started for an empty
            // id.
            finish()

            return
        }

        binding.scrollView.isGone = true
        binding.progress.isGone = false

        postViewModel.post.observeDataStateOnStarted(this) { post ->
            if (isPostLoaded.not()) {
                isPostLoaded = true

                binding.scrollView.isGone = false
                binding.progress.isGone = true
            }

            onPostLoaded(post)
        }

        currencyViewModel.currency.observeLatestOnStarted(this) { currency ->
            currency?.let { onCurrencyLoaded(it) }
        }
    }

    // handlers
    // --------

    private fun onPostLoaded(post: Post?) {
        // Also covers a null post, so a missing post closes the screen as well.
        if (post !is PaymentPost) {
            finish()

            return
        }

        val payment = post.payment

        // refresh products

        binding.products.clearProducts()

        // A zero count skips the loop entirely; otherwise deleted products are filtered one by
        // one.
        if (payment.availableProductsCount > 0) {
            payment.products.forEach { product ->
                if (product.deleted.not()) {
                    binding.products.addProduct(product)
                }
            }
        }

        val hasBasePrice = payment.total > 0L
        // Counts the views actually added, so a payment whose products are all deleted counts as
        // having none.
        val hasProducts = binding.products.itemViewCount > 0

        // update visibility state

        binding.basePrice.isGone = hasBasePrice.not()
        // The header needs both a base price and products; for example, a total of 0 hides both
        // the base price and the header even when products are shown.
        binding.productsHeader.isGone = hasBasePrice.not() || hasProducts.not()
        binding.products.isGone = hasProducts.not()

        // update dynamic currency

        currencyViewModel.currencyCode = payment.currency
    }

    private fun onCurrencyLoaded(currency: Currency) {
        binding.products.setCurrency(currency)

        updateBasePriceView(currency)
    }

    // updates
    // -------

    private fun updateBasePriceView(currency: Currency?) {
        // Returns unchanged if the post has not loaded yet or is not a payment post, for example
        // when the currency arrives before the post.
        val payment = (post as? PaymentPost)?.payment ?: return

        val basePrice = currency ?: return

        // The payment total is converted with the currency's toPresent and then formatted with
        // simpleFormat.
        binding.basePriceText.text = basePrice.simpleFormat(basePrice.toPresent(payment.total))
    }

    // open
    // ----

    companion object {

        @JvmStatic
        fun createIntent(context: Context, postGid: String?): Intent {
            return PathAndIntentHelpers.checkedIntentWithExtra(
                context,
                context,
                PaymentProductsActivity::class.java,
                "post_gid",
                postGid
            )
        }
    }
}
