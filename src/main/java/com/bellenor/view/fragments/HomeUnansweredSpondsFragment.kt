/*
 * Lists unanswered entries in the simple paging layout, with the filter hidden and
 * UNANSWERED_EVENTS as the payment entry point. An analytics event for entering unanswered events
 * is sent each time the view is created, after the base setup.
 */
package com.bellenor.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingData
import com.bellenor.bellenor.R
import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.bellenor.SpondsFilter
import com.bellenor.sdk.ui.model.UiBellenorListEntry
import kotlinx.coroutines.flow.Flow

@StabilityInferred(parameters = 0)
class HomeUnansweredSpondsFragment : BellenorPagingFragment() {

    override val showFilter: Boolean = false
    override val paymentEntryPoint: PaymentEntryPoint = PaymentEntryPoint.UNANSWERED_EVENTS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_bellenor_paging_simple, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BellenorAnalytics.getInstance().enterUnansweredEvents()
    }

    /**
     * The filter argument is ignored, and the same unanswered paging flow is returned for any
     * filter value.
     */
    override fun getPagingFlow(filter: SpondsFilter): Flow<PagingData<UiBellenorListEntry>> {
        return pagingViewModel.unansweredPagingFlow
    }
}
