/*
 * Walks the user through a club payment one respondent at a time, showing each member's mandatory
 * products, letting them tick optional ones and showing a running sum. Each step relaunches this
 * same activity with the next respondent index. It carries forward a map of membership id to
 * checked optional product ids. The last step builds the full product choice for every respondent,
 * asks the fee use case for the transaction fee and opens the review order screen. A RESULT_OK
 * from any later screen is passed back through every step, and each one finishes, so the whole
 * chain closes together. The post and the currency arrive separately into shared fields, and the
 * update methods return early until the data they need is present.
 */
package com.bellenor.view.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.model.payment.ClubPaymentProduct
import com.bellenor.sdk.domain.model.payment.ClubPaymentRespondent
import com.bellenor.sdk.domain.model.post.ClubPaymentPost
import com.bellenor.sdk.domain.model.post.Post
import com.bellenor.sdk.domain.usecase.ActionUseCase
import com.bellenor.sdk.domain.usecase.post.CalculateClubPaymentFeeUseCase
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityClubPaymentPickProductsBinding
import com.bellenor.view.helper.ActivityAnimation
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.ToastHelper
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ClubPaymentPickProductsActivity : AbstractBellenorActivity() {

    companion object {
        /**
         * When this extra is absent the index defaults to 0, the first respondent, which is how
         * createIntent starts the flow.
         */
        private const val EXTRA_RESPONDENT_INDEX = "respondent_index"
        /**
         * Holds a map of membership id to checked optional product ids, built up across earlier
         * steps and passed along with putLargeData.
         */
        private const val EXTRA_OPTIONAL_MEMBER_PRODUCTS = "optional_member_products"
        private const val EXTRA_FROM_PAYMENT_WIDGET = "from_payment_widget"

        @JvmStatic
        fun createIntent(
            context: Context,
            postId: String,
            fromPaymentWidget: Boolean,
        ): Intent {
            val intent = Intent(context, ClubPaymentPickProductsActivity::class.java)
            // This literal key must match the one read back in postId.
            intent.putExtra("post_gid", postId)
            intent.putExtra(EXTRA_FROM_PAYMENT_WIDGET, fromPaymentWidget)
            return intent
        }
    }

    private lateinit var binding: ActivityClubPaymentPickProductsBinding
    /**
     * Used for both the next-step screen and the review screen, so a successful result from either
     * one reaches this instance.
     */
    private lateinit var finishSelfLauncher: ActivityResultLauncher<Intent>

    private val postId: String by lazy(LazyThreadSafetyMode.NONE) {
        // A missing extra becomes an empty string, which onCreate rejects before anything else
        // runs.
        intent.getStringExtra("post_gid")
            .orEmpty()
    }
    private val respondentIndex: Int by lazy(LazyThreadSafetyMode.NONE) {
        intent.getIntExtra(EXTRA_RESPONDENT_INDEX, 0)
    }
    private val isFromPaymentWidget: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_FROM_PAYMENT_WIDGET, false)
    }

    /**
     * Set by onPostLoaded and onCurrencyLoaded, and read by the update methods and the Next flow.
     */
    private var clubPayment: ClubPayment? = null
    private var respondent: ClubPaymentRespondent? = null
    private var currency: Currency? = null
    private val mandatoryProducts: MutableList<ClubPaymentProduct> = mutableListOf()
    private val optionalProducts: MutableList<ClubPaymentProduct> = mutableListOf()

    // Keyed by the post id so that every post gets its own view model instance.
    private val postViewModel: PostViewModel by lazy {
        val store = viewModelStore
        val key = postId
        val canonicalName = PostViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PostViewModel(key) as T
            }
        }
        // The "canonicalName:postId" key gives each post id its own instance in this store, and
        // the factory passes that id to the constructor.
        ViewModelProvider(store, factory)["$canonicalName:$key", PostViewModel::class.java]
    }
    private val currencyViewModel: DynamicCurrencyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityClubPaymentPickProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)

        // Only the lower bound can be checked here; the upper bound needs the respondent count, so
        // onPostLoaded checks it.
        if (postId.isEmpty() || respondentIndex < 0) {
            // Invalid parameters, close the activity.
            finish()
            return
        }

        finishSelfLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (Activity.RESULT_OK == result.resultCode) {
                    setResult(Activity.RESULT_OK, result.data)
                    finish()
                }
            }

        binding.learnMore.setOnClickListener {
            HelpCenter.openArticleInBrowser(this, "60cxz1ys86")
        }

        binding.buttonNext.root.apply {
            // Stays hidden until the post loads, so onNextClick cannot run before clubPayment and
            // respondent are set.
            isVisible = false
            setOnClickListener {
                onNextClick()
            }
        }

        // Any tick change recomputes the sum from the current checked set.
        binding.optionalProducts.setOnCheckedChangeListener { _, _ ->
            updateSumView()
        }

        postViewModel.post.observeDataStateOnStarted(this) { post: Post? ->
            onPostLoaded(post)
        }

        // The currency may arrive before or after the post; null values are skipped, so the sum
        // waits until a real currency is present.
        lifecycleScope.launch {
            currencyViewModel.currency.collectLatest { currency ->
                if (currency != null) {
                    onCurrencyLoaded(currency)
                }
            }
        }
    }

    private fun onCurrencyLoaded(currency: Currency?) {
        this.currency = currency
        updateProductsView()
        updateSumView()
    }

    private fun onNextClick() {
        val checkedMemberOptionalProducts = getCheckedMemberOptionalProducts()
        // On the last step the fee is fetched and review opens; otherwise the flow moves on to the
        // next member.
        if (isLastStep()) {
            pullTransactionFeeThenReview(checkedMemberOptionalProducts)
        } else {
            // Go to the next step to pick products for the next member.
            @Suppress("IntentWithNullActionLaunch")
            val nextIntent = Intent(intent)
            nextIntent.setClass(this, ClubPaymentPickProductsActivity::class.java)
            nextIntent.putExtra(EXTRA_RESPONDENT_INDEX, respondentIndex + 1)
            // The map is null only when no earlier step and not this one checked anything, so no
            // extra is written.
            if (checkedMemberOptionalProducts != null) {
                nextIntent.putLargeData(
                    EXTRA_OPTIONAL_MEMBER_PRODUCTS,
                    checkedMemberOptionalProducts,
                )
            }
            ActivityAnimation.startFlowActivity(this, finishSelfLauncher, nextIntent)
        }
    }

    private fun pullTransactionFeeThenReview(optionalMemberProducts: HashMap<String, Set<String>>?) {
        // If the post has not loaded yet, the click does nothing.
        val clubPayment = clubPayment ?: return
        val respondentChoices: HashMap<String, Set<String>> = HashMap()
        // Every respondent is included, not just those seen so far. For example, A with mandatory
        // m1 and checked o1 gives A to {m1, o1}, and B with only mandatory m2 gives B to {m2}.
        for (respondent in clubPayment.respondents) {
            val membershipId = respondent.membershipId
            val productIds = respondent.products
                .filter { it.isMandatory }
                .map { it.id }
                .toHashSet()
            val checkedOptionalProducts = optionalMemberProducts?.get(respondent.membershipId)
            if (!checkedOptionalProducts.isNullOrEmpty()) {
                // Also add the checked optional products.
                productIds.addAll(checkedOptionalProducts)
            }
            respondentChoices[membershipId] = productIds
        }
        withSimpleProgress {
            val auc: ActionUseCase<ClubPaymentFee?> = CalculateClubPaymentFeeUseCase(postId, respondentChoices)
            // A null fee is turned into an exception by !! rather than being passed on to review.
            auc()!!
        }.onSuccess { clubPaymentFee ->
            gotoReviewOrder(optionalMemberProducts, clubPaymentFee)
        }.onFailure { throwable ->
            ToastHelper.toastError(throwable)
        }
    }

    private fun gotoReviewOrder(optionalMemberProducts: HashMap<String, Set<String>>?, fee: ClubPaymentFee) {
        // Review receives only the optional map plus the fee, not respondentChoices.
        val reviewOrderIntent = ClubPaymentReviewOrderActivity.createIntent(
            this,
            postId,
            fee,
            optionalMemberProducts,
            isFromPaymentWidget,
        )
        ActivityAnimation.startFlowActivity(this, finishSelfLauncher, reviewOrderIntent)
    }

    private fun getCheckedMemberOptionalProducts(): HashMap<String, Set<String>>? {
        // Starts from a copy of the map received from earlier steps, so the incoming data is not
        // modified.
        var map: HashMap<String, Set<String>>? =
            getLargeData<MutableMap<String, Set<String>>>(EXTRA_OPTIONAL_MEMBER_PRODUCTS)
                ?.let {
                    HashMap(it)
                }
        val membershipId = respondent?.membershipId
        // This member's entry is added or overwritten only when this step has optional products, a
        // membership id and at least one ticked box. For example, incoming {A: {o1}} with B
        // ticking o3 gives {A: {o1}, B: {o3}}.
        if (optionalProducts.isNotEmpty() && !membershipId.isNullOrEmpty()) {
            val optionalCheckedProducts = binding.optionalProducts.getCheckedProducts()
            if (optionalCheckedProducts.isNotEmpty()) {
                if (map == null) {
                    map = HashMap(1)
                }
                map[membershipId] = optionalCheckedProducts
            }
        }
        return map
    }

    private fun isLastStep(): Boolean {
        val totalRespondents = clubPayment
            ?.respondents
            ?.size
            ?: 0
        // With 3 respondents only index 2 is last. Before the post loads, the total is 0 and the
        // limit is -1, so any index counts as last.
        return respondentIndex >= totalRespondents - 1
    }

    private fun onPostLoaded(post: Post?) {
        if (post !is ClubPaymentPost) {
            // Not expected.
            finish()
            return
        }
        val clubPayment = post.clubPayment
        this.clubPayment = clubPayment
        // This is the upper bound check that onCreate could not make.
        if (respondentIndex >= clubPayment.respondents.size) {
            // Out of bound.
            finish()
            return
        }
        val respondent = clubPayment.respondents[respondentIndex]
        this.respondent = respondent

        // Passes the payment's currency code to the currency view model.
        currencyViewModel.currencyCode = clubPayment.currency

        // Cleared first because the observer can deliver the post again, which would otherwise
        // duplicate products.
        mandatoryProducts.clear()
        optionalProducts.clear()
        if (respondent.products.isNotEmpty()) {
            for (product in respondent.products) {
                if (product.isMandatory) {
                    mandatoryProducts.add(product)
                } else {
                    optionalProducts.add(product)
                }
            }
        }
        setTitle(clubPayment.title)
        binding.buttonNext.root.isVisible = true
        // The button label tells the user whether Next opens the review or the next member.
        if (isLastStep()) {
            binding.buttonNext.root.setText(R.string.payment_review_order_action)
        } else {
            binding.buttonNext.root.setText(R.string.payment_continue_to_next_member_action)
        }
        updateMemberNameView()
        updateProductsView()
        updateSumView()
        updateTransactionFeeNote()
    }

    private fun updateTransactionFeeNote() {
        // The note shows only when the payment defines a fee structure.
        binding.transactionFeeNote.isVisible = clubPayment?.feeStructure != null
    }

    private fun updateMemberNameView() {
        val clubPayment = clubPayment ?: return
        val respondent = respondent ?: return
        val containerRespondent = binding.respondent
        val totalRespondents = clubPayment.respondents.size
        // A single respondent who is the user gets no member header at all.
        if (totalRespondents == 1 && respondent.isSelf) {
            // The user is the only member. Do not show.
            containerRespondent.isVisible = false
            return
        }
        containerRespondent.isVisible = true
        containerRespondent.requireViewById<TextView>(R.id.respondent_name).text = respondent.membershipName
        val indexView = containerRespondent.requireViewById<TextView>(R.id.respondent_index)
        // With 3 respondents on index 1 this shows member 2 of 3. A single respondent who is not
        // the user gets the name but no counter.
        if (totalRespondents > 1) {
            indexView.isVisible = true
            indexView.text =
                getString(
                    R.string.payment_member_x_of_x,
                    (respondentIndex + 1).toString(),
                    totalRespondents.toString(),
                )
        } else {
            indexView.isVisible = false
        }
    }

    private fun updateProductsView() {
        val clubPayment = clubPayment ?: return
        if (mandatoryProducts.isEmpty()) {
            binding.mandatoryProducts.isVisible = false
        } else {
            binding.mandatoryProducts.isVisible = true
            binding.mandatoryProducts.bind(
                null,
                mandatoryProducts,
                currency,
                clubPayment.useExactFormat,
            )
        }
        // With no optional products, the mandatory header is also hidden and the empty-state view
        // is shown instead.
        if (optionalProducts.isEmpty()) {
            binding.mandatoryProductsHeader.isVisible = false
            binding.optionalProductsEmpty.isVisible = true
            binding.optionalProductsHeader.isVisible = false
            binding.optionalProducts.isVisible = false
        } else {
            binding.mandatoryProductsHeader.isVisible = true
            binding.optionalProductsEmpty.isVisible = false
            binding.optionalProductsHeader.isVisible = true
            binding.optionalProducts.isVisible = true
            binding.optionalProducts.bind(
                null,
                optionalProducts,
                currency,
                clubPayment.useExactFormat,
            )
        }
    }

    private fun updateSumView() {
        val currency = currency ?: return
        val clubPayment = clubPayment ?: return
        // The Long sum of prices goes through currency.toPresent before formatting, in exact or
        // simple style depending on useExactFormat.
        val amountString = formatAmount(currency, currency.toPresent(totalAmount), clubPayment.useExactFormat)
        binding.sumAmount.text = amountString
    }

    private fun formatAmount(currency: Currency?, amount: Double, forceExactFormat: Boolean): String =
        if (currency == null) {
            ""
        } else if (forceExactFormat) {
            currency.exactFormat(amount)
        } else {
            currency.simpleFormat(amount)
        }

    /**
     * Recomputed on every read from the product lists and the live checked set. For example,
     * mandatory 100 and 50 plus a checked optional 30, with an unchecked 20, gives 180.
     */
    private val totalAmount: Long
        get() {
            var total: Long = 0
            for (product in mandatoryProducts) {
                total += product.price
            }
            val optionalCheckedProducts: Set<String?> = binding.optionalProducts.getCheckedProducts()
            for (optionalProduct in optionalProducts) {
                if (optionalCheckedProducts.contains(optionalProduct.id)) {
                    total += optionalProduct.price
                }
            }
            return total
        }

}
