/*
 * Fills a single footer view of a subscription detail screen: the payment method, a link to the
 * payment history, the contact person and a cancellation section with an explanatory note.
 * bindData stores the subscription in a field, and onBindViewHolder reads that field to set texts,
 * colours, visibility and the enabled state. Click listeners are attached once in
 * onCreateViewHolder and read the same field when tapped. They forward history, payment method and
 * cancel taps to Callback, and they open mail, call or SMS for the contact person.
 */
package com.bellenor.view.adapters.payments

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.util.time.format.defaultDateFormatter
import com.bellenor.sdk.util.time.startOfToday
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.SubscribedCourseDetailFooterBinding
import com.bellenor.utils.SysUtils
import com.bellenor.utils.idToString
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder
import kotlinx.datetime.Instant

class SubscriptionFooterAdapter(
    private val inflater: LayoutInflater,
    private var callback: Callback?
) : BaseSingleViewAdapter<ViewBindingHolder<SubscribedCourseDetailFooterBinding>>(true) {
    /**
     * Stays null until bindData is called; while null, onBindViewHolder leaves every view
     * untouched and the contact click handlers do nothing.
     */
    private var subscription: PaymentSubscription? = null

    /**
     * Receives the three row taps; because callback is nullable, a tap is silently dropped while
     * it is null.
     */
    interface Callback {
        fun onSubscriptionHistoryClick()
        fun onPaymentMethodClick()
        fun onCancelSubscriptionClick()
    }

    fun bindData(course: PaymentSubscription) {
        subscription = course
        notifyChanged(true)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribedCourseDetailFooterBinding>, position: Int) {
        // Local copy so the null check smart-casts; the field itself is a mutable var.
        val subscription = subscription
        if (subscription != null) {
            holder.binding.apply {
                val context = root.context

                val paymentAccount = subscription.paymentAccount
                if (paymentAccount != null) {
                    methodName.text = paymentAccount.brand
                    // An expired card keeps its last digits but gets the expired label in
                    // parentheses and the destructive colour; both branches set the colour so a
                    // rebind cannot keep the expired colour.
                    if (paymentAccount.isExpired) {
                        methodSummary.text = "${paymentAccount.displayLastDigits}(${context.resources.getString(R.string.general_expired)})"
                        methodSummary.setTextColor(context.resources.getColor(R.color.text_destructive))
                    } else {
                        methodSummary.text = paymentAccount.displayLastDigits
                        methodSummary.setTextColor(context.resources.getColor(R.color.text_secondary))
                    }
                    paymentMethodView.visibility = View.VISIBLE
                    // The icon beside the payment method is hidden once the subscription status is
                    // DONE.
                    paymentMethodIcon.visibility = if (subscription.status != PaymentSubscription.Status.DONE) View.VISIBLE else View.GONE
                } else {
                    paymentMethodView.visibility = View.GONE
                }

                val isInstalmentsEmpty = subscription.instalments.isEmpty()
                val instalments = subscription.instalments
                // Instalments that are paid, or exempted after becoming overdue
                val settledInstalmentCount = if (instalments == null || instalments.isEmpty()) {
                    0
                } else {
                    // && binds tighter than ||, so this counts PAID instalments plus EXEMPT ones
                    // where isOverDue() is true and isOverdueToday() is false; e.g. PAID, such an
                    // EXEMPT, an EXEMPT with isOverdueToday() true, and SCHEDULED give 2.
                    instalments.count { instalment ->
                        instalment.status == PaymentInstalment.Status.PAID || instalment.isOverDue() && !instalment.isOverdueToday() && instalment.status == PaymentInstalment.Status.EXEMPT
                    }
                }
                // The history row appears only when at least one instalment is settled under the
                // rule above.
                paymentDetailSubscriptionHistory.visibility = if (!isInstalmentsEmpty && settledInstalmentCount > 0) View.VISIBLE else View.GONE
                historyTitle.text = getHistorySectionTitle()

                val paymentContactPerson = subscription.contactPerson
                // Without a contact person the whole block is hidden; otherwise name, email and
                // phone are each hidden when null or empty.
                contactPersonView.visibility = if (paymentContactPerson != null) View.VISIBLE else View.GONE
                clubName.text = subscription.groupName
                name.text = paymentContactPerson?.name
                name.visibility = if (paymentContactPerson?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
                email.text = paymentContactPerson?.email
                email.visibility = if (paymentContactPerson?.email.isNullOrEmpty()) View.GONE else View.VISIBLE
                phone.text = paymentContactPerson?.phone
                phone.visibility = if (paymentContactPerson?.phone.isNullOrEmpty()) View.GONE else View.VISIBLE

                // Cancelling is offered only for COURSE subscriptions that are neither cancelled
                // nor DONE; any other type makes takeIf return null, which falls back to false.
                val isCancelAvailable = subscription.takeIf { it.type == PaymentSubscription.Type.COURSE }?.let {
                    !(it.isCancelled || it.status == PaymentSubscription.Status.DONE)
                } ?: false
                cancelView.visibility = if (isCancelAvailable) View.VISIBLE else View.GONE
                if (isCancelAvailable) {
                    val allInstalmentsInNoticePeriod = allInstalmentsInNoticePeriod(subscription)
                    // The row stays visible but disabled when canUnsubscribe is false or no
                    // instalment is due on or after the notice date.
                    paymentDetailCancelSubscription.isEnabled = subscription.canUnsubscribe && !allInstalmentsInNoticePeriod
                    if (paymentDetailCancelSubscription.isEnabled) {
                        val noticePeriodMonths = this@SubscriptionFooterAdapter.subscription?.noticePeriod ?: 0
                        val instalmentsCount = subscription.instalments.size
                        // A zero notice period or an empty instalment list skips the lookup, and
                        // the note is then left blank.
                        val cancelDate = if (noticePeriodMonths > 0 && instalmentsCount > 0) getDueDate(noticePeriodMonths, subscription.instalments) else null
                        if (cancelDate != null) {
                            val dateString = defaultDateFormatter.format(cancelDate)
                            // The month count picks the plural form and also fills the first
                            // format argument, with the date as the second.
                            cancelSubscriptionNote.text = context.resources.getQuantityString(R.plurals.payment_detail_cancel_subscription_note, noticePeriodMonths, noticePeriodMonths, dateString)
                        } else {
                            cancelSubscriptionNote.text = ""
                        }
                    } else {
                        // The disabled state explains itself: either the notice period outlasts
                        // the remaining instalments, or cancelling is not allowed for another
                        // reason.
                        cancelSubscriptionNote.text = if (allInstalmentsInNoticePeriod) {
                            context.getString(R.string.payment_notice_period_longer_than_remaining_months)
                        } else {
                            context.getString(R.string.payment_subscription_should_not_be_possible_to_cancel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when no instalment is due on or after noticeDate; e.g. noticeDate 1 June with
     * instalments on 1 April and 1 May gives true, and adding one on 1 June gives false.
     */
    private fun allInstalmentsInNoticePeriod(subscription: PaymentSubscription): Boolean {
        // No instalments counts as all of them lying within the notice period
        if (subscription.instalments.isEmpty()) {
            return true
        }
        val noticeDate = subscription.noticeDate
        subscription.instalments.let { instalments ->
            return instalments.isNullOrEmpty() || instalments.none { noticeDate <= it.dueDate }
        }
    }

    // Return date as counting forward from nextInstalmentDueDate, when "monthsForward" = 1, nextInstalmentDueDate is returned
    private fun getDueDate(monthsForward: Int, instalments: List<PaymentInstalment>?): Instant? {
        // Finds the first instalment due strictly after the start of today and steps monthsForward
        // - 1 further along the list; e.g. due dates Jan, Feb, Mar, Apr with today in mid February
        // give first index 2, so monthsForward 2 gives index 3 (Apr) and 3 gives null.
        if (instalments.isNullOrEmpty()) {
            return null
        }
        instalments
            .indexOfFirst { it.dueDate > startOfToday() }
            .run {
                // Every instalment is due before the start of today, so there is nothing to count
                // forward from.
                if (this < 0) {
                    return null
                }
                val index = this + monthsForward - 1

                // Covers stepping past the end of the list, and a negative index if monthsForward
                // were below 1.
                return if (index in 0..<instalments.size) {
                    instalments[index].dueDate
                } else {
                    null
                }
            }
    }

    /**
     * The item order must match onSmsOrCallOptionSelected, which maps index 0 to calling and 1 to
     * SMS.
     */
    private fun showSmsOrCallDialog(phoneNumber: String) {
        inflater.context.let { context ->
            MaterialAlertDialogBuilder(context).setItems(
                arrayOf(
                    context.getString(R.string.profile_action_call),
                    context.getString(R.string.profile_action_send_sms)
                )
            ) { dialog, which -> onSmsOrCallOptionSelected(phoneNumber, dialog, which) }.create().show()
        }
    }

    /**
     * Listeners are set once per created holder and read the adapter state when tapped, so
     * onBindViewHolder never has to reattach them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<SubscribedCourseDetailFooterBinding> {
        val ret = SubscribedCourseDetailFooterBinding.inflate(inflater, parent, false)
        val holder = ViewBindingHolder(ret)
        ret.paymentDetailSubscriptionHistory.setOnClickListener { onSubscriptionHistoryClick(it) }
        ret.paymentMethod.setOnClickListener { onPaymentMethodClick(it) }
        ret.paymentDetailCancelSubscription.setOnClickListener { onCancelSubscriptionClick(it) }
        ret.email.setOnClickListener { onContactEmailClick(it) }
        ret.phone.setOnClickListener { onContactPhoneClick(it) }
        return holder
    }

    private fun getHistorySectionTitle() = R.string.payment_detail_subscription_history.idToString()

    private fun onSubscriptionHistoryClick(v: View) {
        callback?.onSubscriptionHistoryClick()
    }

    private fun onPaymentMethodClick(v: View) {
        callback?.onPaymentMethodClick()
    }

    private fun onCancelSubscriptionClick(v: View) {
        callback?.onCancelSubscriptionClick()
    }

    private fun onContactEmailClick(v: View) {
        // The address is read at tap time, so it always reflects the most recently bound
        // subscription.
        subscription?.contactPerson?.email?.let { email ->
            SysUtils.sendMail(inflater.context, email)
        }
    }

    private fun onContactPhoneClick(v: View) {
        subscription?.contactPerson?.phone?.let { phone ->
            showSmsOrCallDialog(phone)
        }
    }

    private fun onSmsOrCallOptionSelected(phone: String, dialog: DialogInterface, which: Int) {
        // which is the index of the tapped item; any other value only dismisses the dialog.
        when (which) {
            0 -> SysUtils.call(inflater.context, phone)
            1 -> SysUtils.sendSms(inflater.context, phone)
        }
        dialog.dismiss()
    }
}
