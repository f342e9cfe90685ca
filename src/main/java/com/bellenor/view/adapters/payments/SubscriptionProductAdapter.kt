/*
 * Shows the products of a payment, each row with its description, optional options text and a
 * formatted amount. updateData records whether the list comes from a club payment before it
 * submits the list, and on each bind that flag decides whether the amount gets a per-month suffix.
 * The currency arrives separately through updateCurrency, which rebinds every row; until then the
 * amounts are empty text.
 */
package com.bellenor.view.adapters.payments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SubscribedCourseProductBinding
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope

class SubscriptionProductAdapter(
    private val inflater: LayoutInflater,
    private var onClick: ((PaymentItem) -> Unit)? = null,
) : ListRecyclerAdapter<PaymentItem, ViewBindingHolder<SubscribedCourseProductBinding>>() {

    override val coroutineScope: CoroutineScope? = null

    private var currency: Currency? = null
    private var isFromClubPayment: Boolean = false

    /**
     * Compares products by their description text through LocaleTextComparator.
     */
    override val itemComparator: Comparator<PaymentItem> = LocaleTextComparator<PaymentItem> { it.description }

    override val itemDiffCallback: DiffUtil.ItemCallback<PaymentItem>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateCurrency(currency: Currency?) {
        this.currency = currency
        notifyDataSetChanged()
    }

    fun updateData(isFromClubPayment: Boolean, products: List<PaymentItem>?) {
        // The flag is set before submitList, so binds caused by this list already use the new
        // value.
        this.isFromClubPayment = isFromClubPayment
        submitList(products)
    }

    private fun formatAmount(amount: Long, currency: Currency?): String =
        currency?.exactFormat(amount).orEmpty()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribedCourseProductBinding>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.title.text = item.description
        // A null options value becomes empty text and hides the summary. Both are set on every
        // bind because holders are reused.
        val options: CharSequence = item.options ?: ""
        binding.summary.isVisible = options.isNotEmpty()
        binding.summary.text = options
        // For a club payment the value is only the formatted amount. Otherwise the per-month
        // string is appended, so with no currency set yet the row shows only that suffix.
        if(isFromClubPayment) {
            binding.value.text = formatAmount(item.amount, currency)
        }else{
            val suffix = binding.root.context.getString(R.string.general_time_interval_per_month)
            binding.value.text = formatAmount(item.amount, currency) + suffix
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<SubscribedCourseProductBinding> {
        val binding = SubscribedCourseProductBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding).also {
            it.itemView.setOnClickListener { view ->
                onClick?.invoke(getItem(it.bindingAdapterPosition))
            }
        }
    }
}
