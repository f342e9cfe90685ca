/*
 * Displays one subscription instalment. Three launch extras are read lazily: a subscription id, an
 * instalment id and a currency. The screen observes the subscription summary for its title and the
 * instalment for its body, and closes when either lookup yields null. Each instalment emission is
 * fully rendered by onPaymentLoaded, which hands the line items and currency to the nested
 * ItemAdapter. The receipt action looks up a stored receipt off the main thread and opens either a
 * compose receipt route or SubscriptionReceiptActivity.
 */
package com.bellenor.feature.subscription.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.db.schema.type.SubscriptionInstalmentStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentItem
import com.bellenor.feature.subscription.vm.SubscriptionViewModel
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.model.pojo.Currency
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityRecurringPaymentDetailBinding
import com.bellenor.bellenor.databinding.SubscribedCourseProductBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.sdk.data.database.dao.PaymentReceiptDao
import com.bellenor.sdk.di.SdkKoin
import com.bellenor.view.activities.ComposeHostActivity
import org.koin.core.component.get
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.viewModels
import java.util.Comparator
import dagger.hilt.android.EntryPointAccessors
import com.bellenor.di.AppComponent

/**
 * The activity has to be started through createIntent so that all three extras exist, because the
 * currency extra is dereferenced with !! on first use.
 */
class SubscriptionInstalmentDetailActivity : AbstractBellenorActivity() {
    private val viewModel: SubscriptionViewModel by viewModels { AppComponent.viewModelFactory(this) }

    /**
     * A missing extra becomes the empty string rather than null, and is then used as a lookup key
     * as is.
     */
    private val paymentGid: String by lazy {
        intent.getStringExtra(EXTRA_PAYMENT_GID).orEmpty()
    }

    private val subscriptionGid: String by lazy {
        intent.getStringExtra(EXTRA_SUBSCRIPTION_GID).orEmpty()
    }

    /**
     * Throws on first access if the launch intent carries no Currency parcelable.
     */
    private val currency: Currency by lazy {
        intent.getParcelableExtra<Currency>(EXTRA_CURRENCY)!!
    }

    /**
     * Holds the latest instalment from the observer. While it is still null, viewReceipt finds no
     * receipt gid and falls back to SubscriptionReceiptActivity.
     */
    private var payment: SubscriptionInstalmentEntity? = null

    private lateinit var binding: ActivityRecurringPaymentDetailBinding

    /**
     * Nullable until onCreate creates it, so onPaymentLoaded calls it through a safe call.
     */
    private var productAdapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base class
        // setup executes.
        EntryPointAccessors.fromApplication<SubscriptionInstalmentDetailActivity_GeneratedInjector>(this).injectSubscriptionInstalmentDetailActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityRecurringPaymentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        // The adapter is created and attached before the observers are registered, so every later
        // bindData call finds it in place.
        productAdapter = ItemAdapter(layoutInflater)
        binding.products.layoutManager = LinearLayoutManager(this)
        binding.products.adapter = productAdapter

        binding.paymentActionViewReceipt.setOnClickListener {
            viewReceipt()
        }

        // A null summary finishes the activity. Otherwise each emission replaces the title and
        // subtitle, keeping the header in step with the data.
        viewModel.getSubscriptionSummaries(subscriptionGid).observe(this) { subscriptionSummary ->
            subscriptionSummary ?: return@observe finish()
            title = subscriptionSummary.title
            setSubtitle(subscriptionSummary.memberName)
        }

        // Each non-null emission is stored and rendered in full. A null one finishes the activity,
        // so the body is never shown without an instalment.
        viewModel.getInstalment(paymentGid).observe(this) { payment ->
            payment ?: return@observe finish()
            this.payment = payment
            onPaymentLoaded(payment)
        }
    }

    /**
     * Every field is overwritten on each call, and visibilities are set both ways, so repeated
     * emissions never leave values from an earlier status on screen.
     */
    private fun onPaymentLoaded(payment: SubscriptionInstalmentEntity?) {
        payment ?: return
        this.payment = payment

        val formatter = DatetimeFormatter.getDefault()

        binding.dueDate.text = formatter.formatDateOfBirth(payment.dueDate)

        // This reads the field that was just set to this payment, so it equals payment.total. The
        // 0L fallback only applies to a null field.
        binding.amount.text = currency.exactFormat(this.payment?.total ?: 0L)
        binding.amount.setStrikeout(payment.status == SubscriptionInstalmentStatus.EXEMPT)

        // PAID and FAILED get their own text colours. Every other status, including SCHEDULED,
        // EXEMPT and CANCELLED, uses onSurfaceVariant.
        binding.paymentStatus.setTextColor(
            getColor(
                when (payment.status) {
                    SubscriptionInstalmentStatus.PAID -> R.color.md_theme_onPrimary
                    SubscriptionInstalmentStatus.FAILED -> R.color.md_theme_onError
                    else -> R.color.md_theme_onSurfaceVariant
                },
            ),
        )

        // A status outside the five listed shows an empty label rather than keeping the previous
        // one.
        binding.paymentStatus.text = when (payment.status) {
            SubscriptionInstalmentStatus.PAID -> resources.getString(R.string.payment_status_paid)
            SubscriptionInstalmentStatus.FAILED -> resources.getString(R.string.payment_status_failed)
            SubscriptionInstalmentStatus.SCHEDULED -> resources.getString(R.string.payment_status_scheduled)
            SubscriptionInstalmentStatus.EXEMPT -> resources.getString(R.string.payment_status_exempt)
            SubscriptionInstalmentStatus.CANCELLED -> resources.getString(R.string.general_cancelled)
            else -> ""
        }

        // For a status outside the five listed this is null, which clears the chip tint instead of
        // leaving the old colour.
        val paymentStatusChipBackgroundColor = when (payment.status) {
            SubscriptionInstalmentStatus.PAID -> getColor(R.color.md_theme_extended_success)
            SubscriptionInstalmentStatus.FAILED -> getColor(R.color.md_theme_extended_destructive)
            SubscriptionInstalmentStatus.SCHEDULED -> getColor(R.color.md_theme_surfaceDim)
            SubscriptionInstalmentStatus.EXEMPT -> getColor(R.color.md_theme_surfaceDim)
            SubscriptionInstalmentStatus.CANCELLED -> getColor(R.color.md_theme_surfaceDim)
            else -> null
        }

        binding.paymentStatus.backgroundTintList = paymentStatusChipBackgroundColor?.let {
            ColorStateList.valueOf(
                it,
            )
        }

        val paidDate = payment.paidDate
        // Needs status PAID and a positive timestamp. For example, PAID with paidDate 0 hides the
        // date row, because 0 counts as unset.
        val isPaid = (payment.status == SubscriptionInstalmentStatus.PAID && paidDate != null && paidDate > 0L)

        binding.paymentDateLayout.isVisible = isPaid
        if (isPaid) {
            // isPaid already guarantees a non-null value. The call only turns the nullable local
            // into a Long for the formatter.
            binding.paymentDate.text = formatter.formatDateOfBirth(requireNotNull(paidDate))
        }

        // The receipt action depends on PAID alone, not on whether a paid date is present.
        binding.paymentActionViewReceipt.isVisible = payment.status == SubscriptionInstalmentStatus.PAID

        // The currency is passed with the items so each row can format its own amount. A null item
        // list is submitted as is.
        productAdapter?.bindData(currency, payment.items)
        binding.productSum.text = currency.exactFormat(payment.total)
    }

    /**
     * Only the strike-through bit is toggled, with OR to set it and AND-NOT to clear it, so other
     * paint flags are kept.
     */
    private fun TextView.setStrikeout(strikeout: Boolean) {
        if (strikeout) {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity. A null or empty receipt gid
     * skips the database. Otherwise the DAO query runs on the IO dispatcher. If no stored receipt
     * is found, it opens SubscriptionReceiptActivity with the ids and currency; if one is found,
     * it opens the compose host at the receipt detail route for that receipt's id.
     */
    private fun viewReceipt(): Job = lifecycleScope.launch {
        val paymentReceiptGid = payment?.receipt?.gid
        val paymentReceipt = if (paymentReceiptGid.isNullOrEmpty()) {
            null
        } else {
            withContext(Dispatchers.IO) {
                SdkKoin.get<PaymentReceiptDao>().getPaymentReceiptById(paymentReceiptGid)
            }
        }
        val intent = if (paymentReceipt == null) {
            SubscriptionReceiptActivity.createIntent(
                this@SubscriptionInstalmentDetailActivity,
                subscriptionGid,
                paymentGid,
                currency,
            )
        } else {
            ComposeHostActivity.createIntent(
                this@SubscriptionInstalmentDetailActivity,
                BellenorRoute.PaymentReceiptDetail(paymentReceipt.id, false),
            )
        }
        startActivity(intent)
    }

    /**
     * Each row shows the item description, its options and the formatted amount. The currency is
     * mutable adapter state that bindData sets and onBindViewHolder reads.
     */
    class ItemAdapter(private val inflater: LayoutInflater) : ListRecyclerAdapter<SubscriptionInstalmentItem, ViewBindingHolder<SubscribedCourseProductBinding>>() {
        private var currency: Currency? = null

        override var itemComparator: Comparator<SubscriptionInstalmentItem>? = null
        override var itemDiffCallback: DiffUtil.ItemCallback<SubscriptionInstalmentItem>? = null
        override var coroutineScope: CoroutineScope? = null

        fun bindData(
            currency: Currency,
            products: List<SubscriptionInstalmentItem>?,
        ) {
            // The currency is stored before submitList, so rows bound from the new list format
            // with it.
            this.currency = currency
            submitList(products)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ViewBindingHolder<SubscribedCourseProductBinding> {
            val binding =
                SubscribedCourseProductBinding.inflate(
                    inflater,
                    parent,
                    false,
                )
            return ViewBindingHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<SubscribedCourseProductBinding>,
            position: Int,
        ) {
            val binding = holder.binding
            val paymentItem = getItem(position)

            binding.title.text = paymentItem.description

            // The options line is hidden when options are null or empty, and shown otherwise.
            binding.summary.isVisible = !paymentItem.options.isNullOrEmpty()
            binding.summary.text = paymentItem.options

            // If bindData has not run yet, the currency is null and the value text is set to null.
            binding.value.text = currency?.exactFormat(paymentItem.amount)
        }
    }

    companion object {
        private const val EXTRA_SUBSCRIPTION_GID = "subscription_gid"
        private const val EXTRA_PAYMENT_GID = "payment_gid"
        private const val EXTRA_CURRENCY = "currency"

        /**
         * Builds the launch intent. The currency is put as a Parcelable so that getParcelableExtra
         * in the activity can read it back under the same key.
         */
        fun createIntent(
            context: Context,
            subscriptionGid: String,
            paymentGid: String,
            currency: Currency,
        ) = Intent(context, SubscriptionInstalmentDetailActivity::class.java).apply {
            putExtra(EXTRA_SUBSCRIPTION_GID, subscriptionGid)
            putExtra(EXTRA_PAYMENT_GID, paymentGid)
            putExtra(EXTRA_CURRENCY, currency as Parcelable)
        }
    }
}
