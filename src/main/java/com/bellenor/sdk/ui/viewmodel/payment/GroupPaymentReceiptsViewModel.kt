/*
 * Exposes a group's payment receipts as paged UI rows with month headers, and holds the receipt
 * currently being viewed. Receipts from the use case are wrapped as items, and headers are
 * inserted where the calendar month changes. The result is cached in viewModelScope so later
 * collectors share pages already loaded. Both properties are created on first access.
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
import com.bellenor.sdk.ui.model.UiPaymentReceipt
import com.bellenor.sdk.util.SystemUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.toLocalDateTime

class GroupPaymentReceiptsViewModel(groupId: String) : ViewModel() {

    companion object {
        private fun Flow<PagingData<PaymentReceipt>>.toUi(): Flow<PagingData<UiPaymentReceipt>> {
            return map { pagingData ->
                pagingData
                    .map { receipt -> UiPaymentReceipt.Item(receipt) }
                    .insertSeparators { before, after ->
                        when {
                            // The first item always gets a header built from its timestamp alone,
                            // and a trailing position after the last item falls to the null
                            // branch.
                            after != null && before == null -> UiPaymentReceipt.Header(after.receipt.timestamp)
                            before != null && after != null -> {
                                val tz = SystemUtil.currentTimeZone()
                                val beforeDateTime = before.receipt.timestamp.toLocalDateTime(tz)
                                val afterDateTime = after.receipt.timestamp.toLocalDateTime(tz)
                                // The year check keeps months from different years apart, so March
                                // 2023 followed by March 2024 still gets a header.
                                if (beforeDateTime.year == afterDateTime.year &&
                                    beforeDateTime.month == afterDateTime.month
                                ) {
                                    null // No header between same month
                                } else {
                                    UiPaymentReceipt.Header(after.receipt.timestamp, afterDateTime)
                                }
                            }

                            else -> null
                        }
                    }
            }
        }
    }

    val receipts by lazy {
        ObserveGroupPaymentReceiptsUseCase(groupId)().toUi().cachedIn(viewModelScope)
    }

    val viewingReceipt by lazy {
        MutableStateFlow<PaymentReceipt?>(null)
    }
}
