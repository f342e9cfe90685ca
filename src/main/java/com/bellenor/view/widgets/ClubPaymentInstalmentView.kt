/*
 * Shows one subscription's payment state: its member name, a title chosen from the payment
 * schedule and the instalment statuses, and a progress bar for non-subscription payments. The
 * constructor inflates the layout and sets padding once. After that, bind() may be called again
 * whenever the same view is reused for another subscription.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ViewClubPaymentInstalmentBinding
import com.bellenor.utils.idToDimen
import com.bellenor.utils.idToString

class ClubPaymentInstalmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the subscription last passed to bind(), so click handlers can tell which row was
     * tapped; it stays null until the first bind.
     */
    var subscription: PaymentSubscription? = null
        private set

    private val binding: ViewClubPaymentInstalmentBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_club_payment_instalment, this)
        binding = ViewClubPaymentInstalmentBinding.bind(this)
        // Padding is applied in code so every instance gets the same insets, whatever XML it was
        // created from.
        val padH = R.dimen.c16.idToDimen().toInt()
        val padV = R.dimen.c8.idToDimen().toInt()
        setPadding(padH, padV, padH, padV)
    }

    fun bind(subscription: PaymentSubscription, clubPayment: ClubPayment) {
        this.subscription = subscription
        val isSubscriptionPayment = clubPayment.schedule == PaymentSchedule.SUBSCRIPTION

        if (isSubscriptionPayment) {
            binding.instalmentProgress.visibility = View.GONE
        } else {
            binding.instalmentProgress.visibility = View.VISIBLE
            val instalmentCount = subscription.instalments.size
            // With an empty instalment list, the bar keeps whatever max and progress it already
            // had.
            if (instalmentCount != 0) {
                // PAID and EXEMPT both count as done. For example, four instalments with two PAID,
                // one EXEMPT and one SCHEDULED give progress 3 of 4.
                val paidInstalmentCount = subscription.instalments.count {
                    it.status == PaymentInstalment.Status.PAID || it.status == PaymentInstalment.Status.EXEMPT
                }
                binding.instalmentProgress.max = instalmentCount
                binding.instalmentProgress.progress = paidInstalmentCount
            }
        }

        binding.instalmentDesc.text = subscription.memberName

        // Subscription payments always count as in progress. Otherwise, any SCHEDULED or FAILED
        // instalment keeps the in-instalments title, and only a list with none of these yields the
        // completed title.
        val instalmentsInProgress = isSubscriptionPayment || (subscription.instalments.any {
            it.status == PaymentInstalment.Status.SCHEDULED || it.status == PaymentInstalment.Status.FAILED
        })
        val title = when {
            isSubscriptionPayment -> R.string.payment_subscription.idToString()
            instalmentsInProgress -> R.string.clubpayment_in_instalments.idToString()
            else -> R.string.clubpayment_all_instalments_completed.idToString()
        }

        binding.instalmentTitle.apply {
            text = title
            val params = layoutParams
            (params as? ViewGroup.MarginLayoutParams)?.marginStart =
                if (!isSubscriptionPayment) resources.getDimensionPixelSize(R.dimen.c12) else 0
            // Assigning the params back triggers a new layout pass, so the changed start margin
            // takes effect.
            layoutParams = params
        }
    }

}
