/*
 * Supplies paged receipt lists for performed, received and per-group views. Each list is mapped to
 * UI items with month headers and cached in viewModelScope, so collectors share one paging stream.
 * viewingReceipt only holds a selected receipt.
 */
package com.bellenor.sdk.ui.viewmodel.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.usecase.payment.ObserveGroupPaymentReceiptsUseCase
import com.bellenor.sdk.domain.usecase.payment.ObservePerformedPaymentReceiptsUseCase
import com.bellenor.sdk.domain.usecase.payment.ObserveReceivedPaymentReceiptsUseCase
import com.bellenor.sdk.ui.model.UiPaymentReceipt
import com.bellenor.sdk.util.SystemUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.toLocalDateTime

class PaymentReceiptsViewModel : ViewModel() {

    /**
     * Keyed by groupId, so repeated getGroupReceipts calls return the same cached flow instead of
     * building a new one.
     */
    private val groupFlowMap = mutableMapOf<String, Flow<PagingData<UiPaymentReceipt>>>()

    companion object {
        private fun toUi(flow: Flow<PagingData<PaymentReceipt>>): Flow<PagingData<UiPaymentReceipt>> {
            return flow.map { pagingData ->
                pagingData.map { UiPaymentReceipt.Item(it) }
                    .insertSeparators { before, after ->
                        when {
                            // A header goes before the first item of the list and is built from
                            // that item's timestamp alone.
                            after != null && before == null -> UiPaymentReceipt.Header(
                                after.receipt.timestamp
                            )

                            // For example, items on 30 March and 2 April in the current time zone
                            // differ in month, so an April header goes between them. Two March
                            // items of the same year get none.
                            before != null && after != null -> {
                                val timeZone = SystemUtil.currentTimeZone()
                                val beforeDate = before.receipt.timestamp.toLocalDateTime(timeZone)
                                val afterDate = after.receipt.timestamp.toLocalDateTime(timeZone)
                                if (beforeDate.year == afterDate.year && beforeDate.month == afterDate.month) null
                                else UiPaymentReceipt.Header(
                                    after.receipt.timestamp,
                                    afterDate
                                )
                            }

                            else -> null
                        }
                    }
            }
        }
    }

    /**
     * With lazy, the use case runs only on first access.
     */
    val performed: Flow<PagingData<UiPaymentReceipt>> by lazy {
        toUi(ObservePerformedPaymentReceiptsUseCase().invoke()).cachedIn(viewModelScope)
    }

    val received: Flow<PagingData<UiPaymentReceipt>> by lazy {
        toUi(ObserveReceivedPaymentReceiptsUseCase().invoke()).cachedIn(viewModelScope)
    }

    val viewingReceipt: MutableStateFlow<PaymentReceipt?> by lazy { MutableStateFlow<PaymentReceipt?>(null) }

    /**
     * getOrPut invokes the group use case only the first time a groupId is requested.
     */
    fun getGroupReceipts(groupId: String): Flow<PagingData<UiPaymentReceipt>> = groupFlowMap.getOrPut(groupId) {
        toUi(
            ObserveGroupPaymentReceiptsUseCase(
                groupId
            ).invoke()
        ).cachedIn(viewModelScope)
    }

}
