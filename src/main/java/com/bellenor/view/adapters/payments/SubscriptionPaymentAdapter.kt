/*
 * Shows subscription instalments as rows with a due date, an amount and a coloured status badge,
 * optionally capped at a set number of rows. setData must run before rows are bound. It stores the
 * currency and submits the list sorted by due date: newest first when isHistory is true, oldest
 * first otherwise. showAll removes the cap and redraws every row. A click on a row passes the
 * instalment bound at that position to the optional onClick callback.
 */
package com.bellenor.view.adapters.payments

import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.bellenor.db.schema.type.SubscriptionInstalmentStatus
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.model.pojo.Currency
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SubscribedCoursePaymentBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.coroutines.CoroutineScope

class SubscriptionPaymentAdapter(
    private val inflater: LayoutInflater,
    private var maxCount: Int,
    private val isHistory: Boolean,
    private var onClick: ((SubscriptionInstalmentEntity) -> Unit)? = null,
) : ListRecyclerAdapter<SubscriptionInstalmentEntity, ViewBindingHolder<SubscribedCoursePaymentBinding>>() {
    /**
     * Stays null until setData runs, and onBindViewHolder binds nothing while it is null.
     */
    private var currency: Currency? = null
    override val itemDiffCallback: DiffUtil.ItemCallback<SubscriptionInstalmentEntity>? = null
    override val coroutineScope: CoroutineScope? = null
    override val itemComparator: Comparator<SubscriptionInstalmentEntity>? = null

    // A negative maxCount means no limit
    override fun getItemCount(): Int {
        val itemCount = super.getItemCount()
        // Worked example: maxCount 3 with 5 items gives 3, maxCount 3 with 2 items gives 2, and
        // maxCount -1 with 5 items gives 5.
        return if (maxCount < 0 || itemCount <= maxCount) itemCount else maxCount
    }

    fun setData(instalments: List<SubscriptionInstalmentEntity>?, currency: Currency) {
        this.currency = currency
        // A null list stays null through either sort and is passed to submitList as it is.
        val data = if (isHistory) {
            instalments?.sortedByDescending(SubscriptionInstalmentEntity::dueDate)
        } else {
            instalments?.sortedBy(SubscriptionInstalmentEntity::dueDate)
        }
        submitList(data)
    }

    fun showAll() {
        // The list itself does not change here, so notifyDataSetChanged is what makes the row
        // count from getItemCount take effect.
        maxCount = -1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribedCoursePaymentBinding>, position: Int) {
        // Without a currency from setData, the row's views are left as they already were.
        val currency = this.currency ?: return
        val binding = holder.binding
        val paymentInstalment = getItem(position)
        val res = binding.root.context.resources
        binding.title.text = DatetimeFormatter.getDefault().formatDateOfBirth(paymentInstalment.dueDate)
        binding.value.text = currency.exactFormat(paymentInstalment.total)
        // The flag is cleared as well as set because holders are reused, so a row that showed an
        // exempt instalment must not keep the strikethrough.
        binding.value.setStrikeout(paymentInstalment.status == SubscriptionInstalmentStatus.EXEMPT)
        binding.paymentStatus.apply {
            // PAID and FAILED use the on-foreground text colour because they sit on the filled
            // success and destructive backgrounds set below. Every other status uses secondary
            // text.
            setTextColor(
                when (paymentInstalment.status) {
                    SubscriptionInstalmentStatus.PAID, SubscriptionInstalmentStatus.FAILED -> {
                        res.getColor(R.color.text_on_foreground_primary)
                    }

                    else -> {
                        res.getColor(R.color.text_secondary)
                    }
                },
            )
            text = when (paymentInstalment.status) {
                SubscriptionInstalmentStatus.PAID -> res.getString(R.string.payment_status_paid)
                SubscriptionInstalmentStatus.FAILED -> res.getString(R.string.payment_status_failed)
                SubscriptionInstalmentStatus.SCHEDULED -> res.getString(R.string.payment_status_scheduled)
                SubscriptionInstalmentStatus.EXEMPT -> res.getString(R.string.payment_status_exempt)
                SubscriptionInstalmentStatus.CANCELLED -> res.getString(R.string.general_cancelled)
                else -> ""
            }
            backgroundTintList = when (paymentInstalment.status) {
                SubscriptionInstalmentStatus.PAID -> {
                    ColorStateList.valueOf(res.getColor(R.color.semantic_label_support_success))
                }

                SubscriptionInstalmentStatus.SCHEDULED,
                SubscriptionInstalmentStatus.CANCELLED,
                SubscriptionInstalmentStatus.EXEMPT,
                -> ColorStateList.valueOf(res.getColor(R.color.md_theme_surfaceDim))

                SubscriptionInstalmentStatus.FAILED -> {
                    ColorStateList.valueOf(res.getColor(R.color.semantic_label_support_destructive))
                }

                else -> null
            }
        }
    }

    private fun TextView.setStrikeout(strikout: Boolean) {
        // OR sets only the strikethrough bit, and AND with its inverse clears only that bit, so
        // the other paint flags are kept.
        paintFlags = if (strikout) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<SubscribedCoursePaymentBinding> {
        return ViewBindingHolder(SubscribedCoursePaymentBinding.inflate(inflater, parent, false)).also { holder ->
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not when the holder is created, so
                // it follows later moves in the list.
                onClick?.invoke(getItem(holder.bindingAdapterPosition))
            }
        }
    }
}
