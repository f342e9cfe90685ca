/*
 * Renders one tappable row for a payment receipt: a stacked month-and-day date block, the receipt
 * name with an optional subtitle, and the total formatted in the receipt's currency. The currency
 * arrives as state from CurrencyViewModel, except in previews, where a fixed currency is
 * remembered instead. Both paths produce a State whose value is read only when the total is drawn.
 * A tap anywhere in the padded row passes the receipt to onClick through a debounced click
 * handler.
 */
package com.bellenor.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel
import com.bellenor.sdk.util.time.format.dayOfMonthFormatter
import com.bellenor.sdk.util.time.format.monthAbbrFormatter
import com.bellenor.bellenor.R

@Composable
fun ReceiptListItem(
    receipt: PaymentReceipt,
    model: CurrencyViewModel,
    showOnBehalfOf: Boolean,
    onClick: (PaymentReceipt) -> Unit,
) {
    // In inspection mode (previews) a fixed currency is used instead of the view model.
    val currency =
        if (LocalInspectionMode.current) {
            // remember keeps one state object across recompositions instead of creating a new one
            // on every pass.
            remember { mutableStateOf(Currency.NOK) }
        } else {
            // The collected value is nullable, as the safe call further down shows, so the total
            // can stay blank until a currency has been emitted.
            model.getCurrency(receipt.currency).collectAsState()
        }
    // Each formatter is fetched once when the item enters composition and then reused on later
    // recompositions.
    val monthFormatter = remember { monthAbbrFormatter.get() }
    val dayFormatter = remember { dayOfMonthFormatter.get() }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // debounceClickable comes before padding, so the padded area also responds to taps.
        Row(
            modifier =
                Modifier.fillMaxWidth()
                    .debounceClickable { onClick(receipt) }
                    .padding(Dimensions.c16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = monthFormatter.format(receipt.timestamp).uppercase(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Text(
                    text = dayFormatter.format(receipt.timestamp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // weight(1f) gives this column all the leftover width, which pushes the total to the
            // row's end.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(start = Dimensions.c32, end = Dimensions.c16),
            ) {
                Text(
                    text = receipt.name,
                    style = MaterialTheme.typography.bodyLarge,
                )
                // With showOnBehalfOf set, the prefixed text appears only when behalfOfName is
                // non-empty and differs from payerName; otherwise the subtitle is null. Without
                // the flag, the raw behalfOfName is used with no prefix.
                val subTitle =
                    if (showOnBehalfOf) {
                        if (receipt.behalfOfName.isNotEmpty() && receipt.behalfOfName != receipt.payerName) {
                            "${stringResource(R.string.general_on_behalf_of)} ${receipt.behalfOfName}"
                        } else {
                            null
                        }
                    } else {
                        receipt.behalfOfName
                    }
                // This one check hides the subtitle for both the null case and the empty-name
                // case.
                if (!subTitle.isNullOrEmpty()) {
                    Text(
                        text = subTitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Until a currency is available, the total is an empty string rather than a
            // placeholder amount.
            val formattedTotal = currency.value?.exactFormat(receipt.total) ?: ""
            Text(
                text = formattedTotal,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
