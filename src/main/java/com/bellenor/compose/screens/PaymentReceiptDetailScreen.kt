/*
 * Renders a scrollable receipt for either a payment or a payout from a nullable PaymentReceipt.
 * PaymentReceiptDetailScreen stacks sections from top to bottom: title and instalment, line items
 * grouped by category with totals, recipient, details such as date and ids, and for payouts the
 * payer. Each row in these sections is drawn by the private ChoiceItem. Money amounts go through a
 * Currency state that is collected from CurrencyViewModel, or fixed to NOK in inspection mode.
 * Many rows and sections appear only when their receipt fields are non-empty, and a null receipt
 * leaves only the top bar.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.DayOfMonthFormat
import com.bellenor.sdk.util.time.format.DayOfWeekFormat
import com.bellenor.sdk.util.time.format.HourFormat
import com.bellenor.sdk.util.time.format.MinuteFormat
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.bellenor.R

/**
 * Takes isPayout separately from the receipt because it decides the top bar title and whether the
 * payer section can appear at all. The defaulted currencyViewModel is resolved through
 * viewModel(), and onBack is used as the top bar's navigation action.
 */
@Composable
fun PaymentReceiptDetailScreen(
    receipt: PaymentReceipt?,
    isPayout: Boolean,
    currencyViewModel: CurrencyViewModel = viewModel(),
    onBack: () -> Unit = {},
) {
    // The top bar is built before the null check below, so it shows a title even when there is no
    // receipt to display.
    ProgressScaffold(
        topBar = {
            val title = stringResource(if (isPayout) R.string.payout_receipt else R.string.payment_receipt)
            BellenorTopBar(
                title = title,
                navigationIcon = onBack,
            )
        },
    ) {
        // Returning from the content lambda with a null receipt leaves the scaffold body empty.
        // The preview depends on this path.
        if (receipt == null) return@ProgressScaffold
        val isPreview = LocalInspectionMode.current
        // Inspection mode has no view model data, so a fixed currency is shown.
        val currency: State<Currency?> = if (isPreview) {
            remember { mutableStateOf(Currency.NOK) }
        } else {
            // The state is collected from the view model's flow for the receipt's currency code
            // and may hold null until a value arrives. While it is null, every amount below
            // evaluates to null, and ChoiceItem then drops the detail text.
            currencyViewModel.getCurrency(receipt.currency).collectAsState()
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Column(modifier = Modifier.padding(vertical = Dimensions.c8)) {
                ChoiceItem(
                    title = stringResource(R.string.general_title_title),
                    detail = receipt.name,
                    testTag = "com.bellenor.bellenor:id/receipt_title",
                )
                // Both counts must be positive. A null instalmentNumber counts as 0 and hides the
                // row, so a receipt with instalmentNumber 2 and numInstalments 3 passes 2 and 3 to
                // the general_x_of_x string.
                if (receipt.numInstalments > 0 && (receipt.instalmentNumber ?: 0) > 0) {
                    ChoiceItem(
                        title = stringResource(R.string.clubpayment_instalment),
                        detail = stringResource(
                            R.string.general_x_of_x,
                            receipt.instalmentNumber ?: 0,
                            receipt.numInstalments,
                        ),
                        testTag = "com.bellenor.bellenor:id/instalment_num",
                    )
                }
            }
            HorizontalDivider(thickness = Dimensions.divider)

            Column(modifier = Modifier.padding(vertical = Dimensions.c8)) {
                // Keyed on the items list, so the grouping is recomputed only when that list
                // changes. groupBy keeps categories in the order they first appear and keeps item
                // order within each group.
                val itemsByCategory = remember(receipt.items) {
                    receipt.items.groupBy { it.category }
                }
                if (receipt.items.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.payment_receipt_items),
                        modifier = Modifier.padding(Dimensions.c16),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // Each category gets an optional header followed by its item rows, so items of
                    // one category stay together even if they were interleaved in the source list.
                    for ((category, items) in itemsByCategory) {
                        // Items whose category is an empty string are still listed below, just
                        // without a header above them.
                        if (category.isNotEmpty()) {
                            Text(
                                text = if (category == "\${DISCOUNT}") {
                                    stringResource(R.string.payment_discounts)
                                } else {
                                    category
                                },
                                modifier = Modifier.padding(Dimensions.c16),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        for (item in items) {
                            // A quantity of two or more is appended to the description, so
                            // description "Shirt" with quantity 3 reads "Shirt x3". A quantity of
                            // 0 or 1 shows the bare description.
                            val description = if (item.quantity > 1) {
                                "${item.description} x${item.quantity}"
                            } else {
                                item.description
                            }
                            // The stored integer amount is converted to a decimal value by the
                            // currency and then formatted by the same currency, so both steps use
                            // one set of rules.
                            val amount = currency.value?.let {
                                it.exactFormat(it.integersToDecimals(item.amount))
                            }
                            // The test tag is built by joining the prefix with the item's string
                            // form, so each item row gets its own tag.
                            ChoiceItem(
                                title = description,
                                detail = amount,
                                testTag = "com.bellenor.bellenor:id/item_" + item,
                            )
                        }
                    }
                }

                // The paid total row always appears, unlike most rows here. Only its amount waits
                // on the currency state.
                ChoiceItem(
                    title = stringResource(R.string.payment_receipt_paid),
                    detail = currency.value?.let { it.exactFormat(it.integersToDecimals(receipt.total)) },
                    isBold = true,
                    testTag = "com.bellenor.bellenor:id/paid_total",
                )
                // A null fee is treated as 0, so the fee and net rows appear only for a positive
                // fee.
                if ((receipt.fee ?: 0L) > 0L) {
                    ChoiceItem(
                        title = stringResource(R.string.payment_receipt_fee),
                        detail = currency.value?.run {
                            // The fee is read again with a null check because it is a nullable
                            // property, even though the condition above already guarantees a
                            // positive value.
                            receipt.fee?.let { exactFormat(integersToDecimals(it)) }
                        },
                        testTag = "com.bellenor.bellenor:id/paid_fee",
                    )
                    ChoiceItem(
                        title = stringResource(R.string.payment_receipt_net),
                        detail = currency.value?.let {
                            // The net is computed in integer units before conversion. For example,
                            // total 10000 and fee 250 give 9750, which is then converted and
                            // formatted.
                            it.exactFormat(it.integersToDecimals(receipt.total - (receipt.fee ?: 0L)))
                        },
                        isBold = true,
                        testTag = "com.bellenor.bellenor:id/paid_net",
                    )
                }
            }
            HorizontalDivider(thickness = Dimensions.divider)

            // The whole recipient block, including its trailing divider, is skipped when all four
            // recipient fields are empty.
            val hasRecipientDetails = receipt.recipientClubName.isNotEmpty() ||
                receipt.recipientName.isNotEmpty() ||
                receipt.recipientEmail.isNotEmpty() ||
                receipt.recipientPhoneNumber.isNotEmpty()
            if (hasRecipientDetails) {
                Column(modifier = Modifier.padding(vertical = Dimensions.c8)) {
                    Text(
                        text = stringResource(R.string.payment_receipt_paid_to),
                        modifier = Modifier.padding(Dimensions.c16),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    if (receipt.recipientClubName.isNotEmpty()) {
                        ChoiceItem(
                            title = stringResource(R.string.general_club),
                            detail = receipt.recipientClubName,
                            testTag = "com.bellenor.bellenor:id/recipient_club",
                        )
                    }
                    // The name row's label depends on whether a club name is present: with a club
                    // it is labelled as the contact person, otherwise as a plain name.
                    if (receipt.recipientName.isNotEmpty()) {
                        ChoiceItem(
                            title = if (receipt.recipientClubName.isNotEmpty()) {
                                stringResource(R.string.general_contact_person)
                            } else {
                                stringResource(R.string.general_name)
                            },
                            detail = receipt.recipientName,
                            testTag = "com.bellenor.bellenor:id/recipient_name",
                        )
                    }
                    if (receipt.recipientEmail.isNotEmpty()) {
                        ChoiceItem(
                            title = stringResource(R.string.general_email),
                            detail = receipt.recipientEmail,
                            testTag = "com.bellenor.bellenor:id/recipient_email",
                        )
                    }
                    if (receipt.recipientPhoneNumber.isNotEmpty()) {
                        ChoiceItem(
                            title = stringResource(R.string.general_phone_number),
                            detail = receipt.recipientPhoneNumber,
                            testTag = "com.bellenor.bellenor:id/recipient_phone_number",
                        )
                    }
                }
                HorizontalDivider(thickness = Dimensions.divider)
            }

            Column(modifier = Modifier.padding(vertical = Dimensions.c8)) {
                Text(
                    text = stringResource(R.string.payment_receipt_details),
                    modifier = Modifier.padding(Dimensions.c16),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The on-behalf-of row is hidden when the name is empty or equals Me.displayName.
                if (receipt.behalfOfName.isNotEmpty() && receipt.behalfOfName != Me.displayName) {
                    ChoiceItem(
                        title = stringResource(R.string.general_on_behalf_of),
                        detail = receipt.behalfOfName,
                        testTag = "com.bellenor.bellenor:id/behalf_of",
                    )
                }
                if (receipt.groupName.isNotEmpty()) {
                    ChoiceItem(
                        title = stringResource(R.string.general_group),
                        detail = receipt.groupName,
                        testTag = "com.bellenor.bellenor:id/group_name",
                    )
                }
                val receiptDate = receipt.timestamp
                // The formatters are remembered without keys, so each one is built once and reused
                // across recompositions of this screen.
                val dateTimeFormatter = remember {
                    DateTimeFormatter.Builder()
                        .year(YearFormat.YYYY)
                        .month(MonthFormat.MMM)
                        .dayOfMonth(DayOfMonthFormat.D)
                        .dayOfWeek(DayOfWeekFormat.EEE)
                        .build()
                }
                val timeFormatter = remember {
                    DateTimeFormatter.Builder()
                        .hour(HourFormat.HH)
                        .minute(MinuteFormat.MM)
                        .build()
                }
                // The date row joins the date part, the localized "at" word and the hour:minute
                // part of the same timestamp, separated by single spaces.
                ChoiceItem(
                    title = stringResource(R.string.general_date),
                    detail = dateTimeFormatter.format(receiptDate) +
                        " " + stringResource(R.string.general_at) + " " +
                        timeFormatter.format(receiptDate),
                    testTag = "com.bellenor.bellenor:id/receipt_date",
                )
                if (receipt.payoutMethodName.isNotEmpty()) {
                    ChoiceItem(
                        title = stringResource(R.string.payout_method),
                        detail = receipt.payoutMethodName,
                        testTag = "com.bellenor.bellenor:id/payout_method",
                    )
                }
                if (receipt.paymentSource.isNotEmpty()) {
                    ChoiceItem(
                        title = stringResource(R.string.payment_method),
                        detail = receipt.paymentSource,
                        testTag = "com.bellenor.bellenor:id/payment_source",
                    )
                }
                if (receipt.simpleId.isNotEmpty()) {
                    ChoiceItem(
                        title = stringResource(R.string.payment_id),
                        detail = receipt.simpleId,
                        testTag = "com.bellenor.bellenor:id/payment_id",
                    )
                }
            }

            val hasPayerDetails = receipt.payerName.isNotEmpty() ||
                receipt.payerEmail.isNotEmpty() ||
                receipt.payerPhoneNumber.isNotEmpty()
            // Payer details are shown only for payouts. Unlike the recipient block, this divider
            // comes before the section, so no extra divider appears when the section is skipped.
            if (isPayout && hasPayerDetails) {
                HorizontalDivider(thickness = Dimensions.divider)
                Column(modifier = Modifier.padding(vertical = Dimensions.c8)) {
                    Text(
                        text = stringResource(R.string.payment_receipt_paid_by),
                        modifier = Modifier.padding(Dimensions.c16),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    if (receipt.payerName.isNotEmpty()) {
                        ChoiceItem(
                            title = stringResource(R.string.general_name),
                            detail = receipt.payerName,
                            testTag = "com.bellenor.bellenor:id/payer_name",
                        )
                    }
                    if (receipt.payerEmail.isNotEmpty()) {
                        ChoiceItem(
                            title = stringResource(R.string.general_email),
                            detail = receipt.payerEmail,
                            testTag = "com.bellenor.bellenor:id/payer_email",
                        )
                    }
                    if (receipt.payerPhoneNumber.isNotEmpty()) {
                        ChoiceItem(
                            title = stringResource(R.string.general_phone_number),
                            detail = receipt.payerPhoneNumber,
                            testTag = "com.bellenor.bellenor:id/payer_phone_number",
                        )
                    }
                }
            }

            // The bottom spacer keeps the last row from ending flush with the bottom of the
            // scrolled content.
            Spacer(modifier = Modifier.height(Dimensions.c32))
        }
    }
}

/**
 * Draws one labelled row. The title takes 0.6 of the width weight and the detail takes 0.4,
 * aligned right. isBold applies to both texts. A null or empty detail leaves only the title.
 */
@Composable
private fun ChoiceItem(
    title: String,
    detail: String? = null,
    isBold: Boolean = false,
    testTag: String = "com.bellenor.bellenor:id/receipt_item",
    onTap: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .debounceClickable { onTap?.invoke() }
            .padding(Dimensions.c16),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(0.6f),
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
        )
        if (!detail.isNullOrEmpty()) {
            Text(
                text = detail,
                modifier = Modifier
                    .padding(start = Dimensions.c16)
                    .weight(0.4f),
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Right,
            )
        }
    }
}

/**
 * Passes a null receipt, so the preview shows only the themed top bar with the payment title and
 * never reaches the currency or receipt fields.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        PaymentReceiptDetailScreen(receipt = null, isPayout = false)
    }
}
