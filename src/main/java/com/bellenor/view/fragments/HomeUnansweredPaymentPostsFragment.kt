/*
 * Lists unengaged payment posts from the shared paging view model, with no filter and no way to
 * create a payment, and opens the post page for a tapped item. The boolean argument written by
 * newInstance is read back on each click. It is passed along and also chooses the payment entry
 * point. After the base view setup, the top divider and the empty-state tip are hidden.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.bellenor.bellenor.R
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.ui.model.UiPaymentPostItem
import com.bellenor.view.activities.PostPageActivity
import com.bellenor.view.adapters.PostPagingAdapter
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class HomeUnansweredPaymentPostsFragment : PostPagingPaymentFragment() {

    override val showFilter: Boolean = false
    override val pagingFlow: Flow<PagingData<UiPaymentPostItem>>
        get() = pagingViewModel.unengagedPaymentPagingFlow

    /**
     * Read from the arguments on every access, so a fragment built without newInstance, or with no
     * arguments, behaves as false.
     */
    private val isFromPaymentWidget: Boolean
        get() = arguments?.getBoolean(EXTRA_FROM_PAYMENT_WIDGET, false) ?: false

    companion object {

        private const val EXTRA_FROM_PAYMENT_WIDGET = "from_payment_widget"

        fun newInstance(isFromPaymentWidget: Boolean): HomeUnansweredPaymentPostsFragment {
            val fragment = HomeUnansweredPaymentPostsFragment()
            fragment.arguments = bundleOf(EXTRA_FROM_PAYMENT_WIDGET to isFromPaymentWidget)
            return fragment
        }

    }

    /**
     * Payment creation is turned off here, so the click handler below is left empty.
     */
    override fun canCreatePayment(): Boolean = false

    override fun onCreatePaymentClick() {

    }

    override fun onPostClick(item: UiPaymentPostItem, type: PostPagingAdapter.PostClickType) {
        // With the flag set the entry point is WIDGET, otherwise UNANSWERED_PAYMENTS; the flag
        // itself is also passed as its own argument.
        startActivity(
            PostPageActivity.createIntent(
                requireContext(), item.id, null,
                isFromPaymentWidget,
                if (isFromPaymentWidget) PaymentEntryPoint.WIDGET else PaymentEntryPoint.UNANSWERED_PAYMENTS
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.top_divider)?.isVisible = false
        emptyView.findViewById<View>(R.id.empty_tip)?.isVisible = false
    }
}
