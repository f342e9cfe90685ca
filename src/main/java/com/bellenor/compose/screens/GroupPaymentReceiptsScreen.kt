package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.PagingData
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.ui.model.UiPaymentReceipt
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel
import com.bellenor.bellenor.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Lists received payments for a single [groupId].
 */
@Composable
fun GroupPaymentReceiptsScreen(
    groupId: String,
    paymentReceiptsViewModel: PaymentReceiptsViewModel = viewModel(),
    currencyViewModel: CurrencyViewModel = viewModel(),
    onReceiptClick: (PaymentReceipt) -> Unit = { },
    onBack: () -> Unit,
) {
    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.payment_received_payments),
                navigationIcon = onBack,
            )
        },
    ) { _ ->
        val isPreview = LocalInspectionMode.current
        // Keyed on groupId and isPreview so the same Flow survives recomposition and paging is not
        // restarted; a new groupId builds a new flow.
        val flow: Flow<PagingData<UiPaymentReceipt>> =
            remember(groupId, isPreview) {
                // Inspection mode shows five fixed mock receipts in a ready StateFlow, so the list
                // renders without loading data.
                if (isPreview) {
                    MutableStateFlow(
                        PagingData.from(
                            listOf(
                                UiPaymentReceipt.Item(PaymentReceipt.mock("1")),
                                UiPaymentReceipt.Item(PaymentReceipt.mock("2")),
                                UiPaymentReceipt.Item(PaymentReceipt.mock("3")),
                                UiPaymentReceipt.Item(PaymentReceipt.mock("4")),
                                UiPaymentReceipt.Item(PaymentReceipt.mock("5"))
                            )
                        )
                    )
                } else {
                    paymentReceiptsViewModel.getGroupReceipts(groupId)
                }
            }

        // The click first emits the receipt to viewingReceipt, then calls onReceiptClick. tryEmit
        // does not suspend, so it can run inside the plain click lambda.
        ReceiptListScreen(
            flow = flow,
            model = currencyViewModel,
            title = stringResource(R.string.payout_received_empty_state_title),
            description = stringResource(R.string.payout_received_empty_state_description),
            onReceiptClick = { receipt ->
                paymentReceiptsViewModel.viewingReceipt.tryEmit(receipt)
                onReceiptClick(receipt)
            },
        )
    }
}

@Preview
@Composable
private fun Preview() {
    BellenorTheme {
        GroupPaymentReceiptsScreen(
            groupId = "preview",
            onBack = { },
        )
    }
}
