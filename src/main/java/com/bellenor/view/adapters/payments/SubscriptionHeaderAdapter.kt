/*
 * Fills a single header view of a subscription detail screen with a cancelled banner, a
 * cancellation date note, and a failed-charge panel with retry and update-payment-method buttons.
 * bindData stores the subscription, and onBindViewHolder reads it to decide what is visible and
 * what text is shown. The cancellation note depends on the last instalment that is not overdue and
 * falls on or before the notice date. Button taps are forwarded to the nullable HeaderCallback.
 */
package com.bellenor.view.adapters.payments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.util.time.format.shortDateFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SubscribedCourseDetailHeaderBinding
import com.bellenor.utils.appContext
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class SubscriptionHeaderAdapter(
    private val inflater: LayoutInflater,
    private var callback: HeaderCallback?
) : BaseSingleViewAdapter<ViewBindingHolder<SubscribedCourseDetailHeaderBinding>>(false) {
    /**
     * Null until bindData runs; binding then returns early and leaves the views as inflated.
     */
    private var subscription: PaymentSubscription? = null

    interface HeaderCallback {
        fun onUpdatePaymentMethodClick()
        fun onRetryPaymentClick()
    }

    fun bindData(subscription: PaymentSubscription) {
        this.subscription = subscription
        notifyChanged(true)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribedCourseDetailHeaderBinding>, position: Int) {
        val subscription = subscription ?: return
        holder.binding.apply {
            val context = root.context

            val lastInstalmentInNoticePeriod = findLastInstalmentInNoticePeriod(subscription)

            cancelledView.visibility = if (subscription.isCancelled) View.VISIBLE else View.GONE

            // The note needs a cancelled subscription, a positive notice period and a last
            // notice-period instalment that is still SCHEDULED or FAILED.
            val isCancelDescriptionAvailable = subscription.isCancelled && subscription.noticePeriod > 0 &&
                    (lastInstalmentInNoticePeriod?.status == PaymentInstalment.Status.SCHEDULED || lastInstalmentInNoticePeriod?.status == PaymentInstalment.Status.FAILED)
            cancelDescription.visibility = if (isCancelDescriptionAvailable) View.VISIBLE else View.GONE
            if (isCancelDescriptionAvailable) {
                val noticePeriodMonths = subscription.noticePeriod
                // lastChargeAt wins when set; the !! cannot throw, because the status check above
                // is false for a null instalment.
                val cancelDate = subscription.lastChargeAt ?: lastInstalmentInNoticePeriod?.dueDate!!
                val dateString = shortDateFormatter.format(cancelDate)
                // Uses appContext() resources rather than the view's context; the month count
                // picks the plural form and fills the first argument.
                cancelDescription.text = appContext().resources.getQuantityString(R.plurals.payment_detail_subscription_cancelled_description, noticePeriodMonths, noticePeriodMonths, dateString)
            }

            // An expired card shows the panel even when no charge has failed.
            val isChargeFailed = subscription.failedCount > 0 || subscription.paymentAccount?.isExpired == true
            paymentChargeFailView.visibility = if (isChargeFailed) View.VISIBLE else View.GONE
            failedTitle.text = when {
                // Expiry takes precedence over failed charges for both the title and the
                // description.
                subscription.paymentAccount?.isExpired == true -> context.getString(R.string.payment_card_expired_subtitle)
                subscription.failedCount > 0 -> context.getString(R.string.payment_charge_failed_subtitle)
                else -> ""
            }
            failedDescription.text = when {
                subscription.paymentAccount?.isExpired == true -> context.getString(R.string.payment_card_expired_description)
                subscription.failedCount > 0 -> context.getString(R.string.payment_charge_failed_description)
                else -> ""
            }
            // Retry is offered only when a charge failed and the card is not expired.
            btnPaymentFailActionRetryPayment.visibility = if (subscription.failedCount > 0 && subscription.paymentAccount?.isExpired != true) View.VISIBLE else View.GONE
        }
    }

    /**
     * findLast returns the last instalment in list order that is not overdue and is due on or
     * before noticeDate; e.g. noticeDate 15 May with upcoming instalments on 1 April, 1 May and 1
     * June gives 1 May, and null when none qualifies.
     */
    private fun findLastInstalmentInNoticePeriod(subscription: PaymentSubscription): PaymentInstalment? {
        val noticeDate = subscription.noticeDate
        return subscription.instalments.findLast { !it.isOverDue() && it.dueDate <= noticeDate }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<SubscribedCourseDetailHeaderBinding> {
        val ret = SubscribedCourseDetailHeaderBinding.inflate(inflater, parent, false)
        // Attached once per created holder; taps are dropped while callback is null.
        ret.btnPaymentFailActionRetryPayment.setOnClickListener { onRetryPaymentClick(it) }
        ret.btnPaymentFailActionUpdatePaymentMethod.setOnClickListener { onUpdatePaymentMethodClick(it) }
        return ViewBindingHolder(ret)
    }

    private fun onUpdatePaymentMethodClick(v: View) {
        callback?.onUpdatePaymentMethodClick()
    }

    private fun onRetryPaymentClick(v: View) {
        callback?.onRetryPaymentClick()
    }
}
