/*
 * Shows a vertical choice between paying a club payment now or by instalments or subscription, and
 * reports the chosen PaymentSchedule to a Callback. bindPayment fills the row texts, sets which
 * rows and radio buttons are visible for the payment's schedule, and resets the selection only
 * when the schedule differs from the last one bound. Row clicks reach the private select methods
 * through the companion's static functions. Every selection change goes through changeSelectedType
 * or onSelectedTypeChanged, which first refreshes the radio checks and bold titles and then
 * notifies the callback.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.BillingCycle
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewSelectPaymentTypeBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.idToDimen
import com.bellenor.utils.idToString
import java.util.Calendar
import unnamed.SelectClubPaymentTypeClickListener

class SelectClubPaymentTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onSelectedTypeChanged(schedule: PaymentSchedule)
    }

    /**
     * Set either through setCallback or directly, since it is internal; while it is null,
     * selection changes only update the UI.
     */
    internal var callback: Callback? = null

    /**
     * Kept so that selectInstalment can tell a subscription from an instalment plan.
     */
    private var payment: ClubPayment? = null
    /**
     * Last schedule bound; comparing against it lets a rebind with the same schedule keep the
     * user's current choice.
     */
    private var scheduleType: PaymentSchedule? = null

    /**
     * Starts as ONE_TIME and changes only inside this class.
     */
    var selectedType: PaymentSchedule = PaymentSchedule.ONE_TIME
        private set

    private val binding: ViewSelectPaymentTypeBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_select_payment_type, this)
        binding = ViewSelectPaymentTypeBinding.bind(this)
        orientation = VERTICAL
        val dp8 = R.dimen.c32.idToDimen().toInt()
        setPadding(0, dp8, 0, dp8)
        // Shows the default ONE_TIME selection before any payment is bound; no callback exists
        // yet.
        updateSelectedType()
        // The pay-now row gets index 0 and the instalment row gets index 1.
        binding.layoutPayNow.setOnClickListener(SelectClubPaymentTypeClickListener(this, 0))
        binding.layoutInstalment.setOnClickListener(SelectClubPaymentTypeClickListener(this, 1))
    }

    fun bindPayment(payment: ClubPayment, currency: Currency?, paymentFee: ClubPaymentFee?, shouldTitleInCenter: Boolean) {
        // Returns before storing the payment, so payment, scheduleType and selectedType keep their
        // earlier values.
        if (currency == null) {
            binding.root.visibility = View.GONE
            return
        }
        this.payment = payment
        val date = payment.dueDate
        // A missing due date leaves the pay-now description empty instead of filling the note with
        // a blank date.
        val dateText = if (date != null) {
            defaultDateTimeFormatter.format(date)
        } else ""
        binding.descPayNow.text = if (dateText.isNullOrEmpty()) {
            ""
        } else R.string.clubpayment_pay_now_note.idToString(dateText)
        binding.title.gravity = if (shouldTitleInCenter) Gravity.CENTER else Gravity.START
        binding.titleInstalment.text = when (payment.schedule) {
            PaymentSchedule.SUBSCRIPTION -> {
                R.string.clubpayment_pay_by_subscription.idToString()
            }
            else -> {
                R.string.clubpayment_pay_in_instalment.idToString(payment.schedulePeriods)
            }
        }
        binding.descInstalment.text = when (payment.schedule) {
            PaymentSchedule.SUBSCRIPTION -> {
                getSubscriptionDesc(payment, currency, paymentFee)
            }
            PaymentSchedule.ONE_TIME -> ""
            else -> {
                getInstalmentDesc(payment, currency, paymentFee)
            }
        }

        // Fixed schedules show only the instalment row; flexible ones let the user choose
        when (payment.schedule) {
            PaymentSchedule.ONE_TIME -> {
                binding.root.visibility = View.GONE
            }
            PaymentSchedule.INSTALMENT -> {
                binding.root.visibility = if (!payment.respondents.isEmpty()) View.VISIBLE else View.GONE
                binding.title.visibility = View.GONE
                binding.layoutPayNow.visibility = View.GONE
                binding.layoutInstalment.visibility = View.VISIBLE
                binding.rbPayNow.visibility = View.GONE
                binding.rbInstalment.visibility = View.GONE
                selectedType = payment.schedule
                onSelectedTypeChanged()
            }
            PaymentSchedule.SUBSCRIPTION -> {
                binding.root.visibility = if (!payment.respondents.isEmpty()) View.VISIBLE else View.GONE
                binding.title.visibility = View.GONE
                binding.layoutPayNow.visibility = View.GONE
                binding.layoutInstalment.visibility = View.VISIBLE
                binding.rbPayNow.visibility = View.GONE
                binding.rbInstalment.visibility = View.GONE
                selectedType = payment.schedule
                onSelectedTypeChanged()
            }
            // FLEXIBLE does not force a selection here; the schedule-change check below sets it.
            PaymentSchedule.FLEXIBLE -> {
                binding.root.visibility = if (!payment.respondents.isEmpty()) View.VISIBLE else View.GONE
                binding.title.visibility = View.VISIBLE
                binding.layoutPayNow.visibility = View.VISIBLE
                binding.layoutInstalment.visibility = View.VISIBLE
                binding.rbPayNow.visibility = View.VISIBLE
                binding.rbInstalment.visibility = View.VISIBLE
            }
            else -> {
                binding.root.visibility = View.GONE
            }
        }
        // Example: the first FLEXIBLE bind differs from null and resets to ONE_TIME. If the user
        // then picks instalment and the same FLEXIBLE payment is bound again, that choice is kept.
        // For INSTALMENT, the selection already matches, so changeSelectedType does nothing.
        if (payment.schedule != scheduleType) {
            scheduleType = payment.schedule
            when (payment.schedule) {
                PaymentSchedule.ONE_TIME -> {
                    changeSelectedType(PaymentSchedule.ONE_TIME)
                }
                PaymentSchedule.INSTALMENT -> {
                    changeSelectedType(PaymentSchedule.INSTALMENT)
                }
                PaymentSchedule.FLEXIBLE -> {
                    changeSelectedType(PaymentSchedule.ONE_TIME)
                }
                else -> {
                }
            }
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Row clicks are also ignored while disabled, because the select methods check isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.rbInstalment.isEnabled = enabled
        binding.rbPayNow.isEnabled = enabled
    }

    private fun selectPayNow(clickedView: View) {
        if (!isEnabled) {
            return
        }
        changeSelectedType(PaymentSchedule.ONE_TIME)
    }

    private fun selectInstalment(clickedView: View) {
        if (!isEnabled) {
            return
        }
        // SUBSCRIPTION stays SUBSCRIPTION; any other schedule, or no payment bound yet, selects
        // INSTALMENT.
        val schedule = payment?.schedule
        changeSelectedType(
            if (schedule == PaymentSchedule.SUBSCRIPTION) {
                PaymentSchedule.SUBSCRIPTION
            } else {
                PaymentSchedule.INSTALMENT
            }
        )
    }

    /**
     * Ignoring the same type keeps the callback from repeating for a row that is already selected.
     */
    private fun changeSelectedType(newType: PaymentSchedule) {
        if (selectedType != newType) {
            selectedType = newType
            onSelectedTypeChanged()
        }
    }

    private fun getInstalmentDesc(payment: ClubPayment, currency: Currency, paymentFee: ClubPaymentFee?): String {
        // The date of the last instalment is today plus schedulePeriods - 1 months; for example, 3
        // periods moves the date 2 months ahead.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, payment.schedulePeriods - 1)
        val dateText = DatetimeFormatter.getDefault().formatDateOfBirth(calendar.time)
        // Only a FLEXIBLE payment whose instalment total exceeds the one-time price shows the
        // extra cost. For example, 10500 versus 10000 passes the difference of 500 through
        // toPresent before formatting.
        return if (payment.schedule == PaymentSchedule.FLEXIBLE && paymentFee != null && paymentFee.totalInstalmentsToPay > paymentFee.oneTimeToPay) {
            R.string.clubpayment_pay_in_instalments_note2.idToString(currency.exactFormat(currency.toPresent(paymentFee.totalInstalmentsToPay - paymentFee.oneTimeToPay)),
                dateText
            )
        } else {
            R.string.clubpayment_pay_in_instalments_note1.idToString(dateText)
        }
    }

    private fun getSubscriptionDesc(payment: ClubPayment, currency: Currency, paymentFee: ClubPaymentFee?): String {
        // Without a fee, the amount is formatted as 0.
        val amountText = currency.exactFormat(paymentFee?.getPayAmount(payment.schedule) ?: 0L)
        // With no billing cycle, the period text is empty.
        val periodText = payment.billingCycle?.let { cycle ->
            resources.getString(
                when (cycle) {
                    BillingCycle.MONTHLY -> R.string.clubpayment_subscription_billing_cycle_monthly
                    BillingCycle.QUARTERLY -> R.string.clubpayment_subscription_billing_cycle_quarterly
                    BillingCycle.HALF_YEARLY -> R.string.clubpayment_subscription_billing_cycle_half_year
                    BillingCycle.YEARLY -> R.string.clubpayment_subscription_billing_cycle_yearly
                }
            )
        } ?: ""
        return resources.getString(R.string.clubpayment_pay_by_subscription_note1, amountText, periodText)
    }

    /**
     * The UI is refreshed before the callback runs, so a listener that reads the view sees the new
     * checks.
     */
    private fun onSelectedTypeChanged() {
        updateSelectedType()
        callback?.onSelectedTypeChanged(selectedType)
    }

    private fun setTextBold(textView: TextView, bold: Boolean) {
        // Changes the typeface on the TextView's paint directly, so callers invalidate the view
        // afterwards to redraw it.
        val paint: Paint = textView.paint
        val tf: Typeface = if (bold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        paint.setTypeface(tf)
    }

    private fun updateSelectedType() {
        binding.rbPayNow.isChecked = selectedType == PaymentSchedule.ONE_TIME
        // A single instalment radio button stands for both INSTALMENT and SUBSCRIPTION.
        binding.rbInstalment.isChecked = selectedType == PaymentSchedule.INSTALMENT || selectedType == PaymentSchedule.SUBSCRIPTION
        setTextBold(binding.titlePayNow, binding.rbPayNow.isChecked)
        binding.titlePayNow.invalidate()
        setTextBold(binding.titleInstalment, binding.rbInstalment.isChecked)
        binding.titleInstalment.invalidate()
    }

    /**
     * Static entry points that forward a row click to the matching private selection method.
     */
    companion object {
        @JvmStatic
        fun onPayNowClicked(view: SelectClubPaymentTypeView, clickedView: View) {
            view.selectPayNow(clickedView)
        }

        @JvmStatic
        fun onInstalmentClicked(view: SelectClubPaymentTypeView, clickedView: View) {
            view.selectInstalment(clickedView)
        }
    }
}
