/*
 * Shows a list of payment instalments, each row with its due date, formatted total and a status
 * label whose text, text colour and background tint all follow the instalment's status. updateData
 * sorts the list by due date before handing it to submitList: newest first when isHistory is set,
 * oldest first otherwise. getItemCount caps the number of rows at maxCount until showAll lifts the
 * cap. The currency is kept in a field that every bind reads, so amounts show as empty text until
 * updateCurrency supplies one and rebinds all rows.
 */
package com.bellenor.view.adapters.payments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.util.time.format.shortDateFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SubscribedCoursePaymentBinding
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope

class SubscriptionInstalmentAdapter(
    private val inflater: LayoutInflater,
    private var maxCount: Int,
    private val isHistory: Boolean,
    private var onClick: ((PaymentInstalment) -> Unit)? = null
) : ListRecyclerAdapter<PaymentInstalment, ViewBindingHolder<SubscribedCoursePaymentBinding>>() {

    override val coroutineScope: CoroutineScope? = null

    override val itemComparator: Comparator<PaymentInstalment>? = null

    override val itemDiffCallback: DiffUtil.ItemCallback<PaymentInstalment>? = null

    private var currency: Currency? = null

    /**
     * Sets or clears only the strike-through bit, using a bitwise or and an and-not, so other
     * paint flags on the view stay as they were.
     */
    private fun TextView.setStrikeout(showDeleteLine: Boolean) {
        if (showDeleteLine) {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    // A negative maxCount means no limit on the number of shown items.
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        // Example: with 5 items and maxCount 3 this returns 3; with 2 items and maxCount 3 it
        // returns 2; with maxCount -1 it returns 5.
        return if (maxCount < 0 || itemCount <= maxCount) itemCount else maxCount
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribedCoursePaymentBinding>, position: Int) {
        // Reads the field once, so every use in this bind sees the same value.
        val currency = currency
        val binding = holder.binding
        val item = getItem(position)
        val context = binding.root.context
        binding.title.text = item.dueDate.let { shortDateFormatter.format(it) }
        binding.value.text = currency?.exactFormat(item.total).orEmpty()
        // Exempt instalments keep their total visible but struck through; the flag is cleared for
        // every other status because holders are reused across rows.
        binding.value.setStrikeout(item.status == PaymentInstalment.Status.EXEMPT)
        binding.paymentStatus.setTextColor(
            when (item.status) {
                PaymentInstalment.Status.PAID, PaymentInstalment.Status.FAILED ->
                    context.getColor(R.color.text_on_foreground_primary)
                else -> context.getColor(R.color.text_secondary)
            }
        )
        // This when and the tint when below are expressions with no else branch, so they must name
        // every status; a new status will not compile until it gets a label and a tint.
        binding.paymentStatus.text = when (item.status) {
            PaymentInstalment.Status.PAID -> context.getString(R.string.payment_status_paid)
            PaymentInstalment.Status.FAILED -> context.getString(R.string.payment_status_failed)
            PaymentInstalment.Status.SCHEDULED -> context.getString(R.string.payment_status_scheduled)
            PaymentInstalment.Status.EXEMPT -> context.getString(R.string.payment_status_exempt)
            PaymentInstalment.Status.CANCELLED -> context.getString(R.string.general_cancelled)
        }
        binding.paymentStatus.backgroundTintList =
            when (item.status) {
                PaymentInstalment.Status.PAID ->
                    ColorStateList.valueOf(context.getColor(R.color.semantic_label_support_success))
                PaymentInstalment.Status.FAILED ->
                    ColorStateList.valueOf(context.getColor(R.color.semantic_label_support_destructive))
                PaymentInstalment.Status.SCHEDULED, PaymentInstalment.Status.EXEMPT, PaymentInstalment.Status.CANCELLED ->
                    ColorStateList.valueOf(context.getColor(R.color.md_theme_surfaceDim))
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<SubscribedCoursePaymentBinding> {
        val binding = SubscribedCoursePaymentBinding.inflate(inflater, parent, false)
        return ViewBindingHolder(binding).also {
            it.itemView.setOnClickListener { view ->
                val position = it.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick?.invoke(getItem(position))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showAll() {
        // -1 makes getItemCount return the full list size.
        maxCount = -1
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCurrency(currency: Currency?) {
        this.currency = currency
        notifyDataSetChanged()
    }

    fun updateData(instalments: List<PaymentInstalment>?) {
        val data = when {
            // A null list stays null and is passed to submitList as is.
            isHistory -> instalments?.sortedByDescending { it.dueDate }
            else -> instalments?.sortedBy { it.dueDate }
        }
        submitList(data)
    }

}
