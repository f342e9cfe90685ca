/*
 * Builds the payment settings screen: a payment history entry, the saved payment accounts, the
 * payout accounts and a row for adding a payout method, all in one LazyColumn. Both account lists
 * come from the view model's flows, collected as Compose state, except in preview mode, where
 * empty lists stand in. A payout account stored under a SavedStateHandle key is read once and
 * opens a confirmation dialog. Tapping a payment account opens a menu dialog, and the chosen entry
 * is passed to handleAccountMenuAction with the scaffold's callback. History, payout and add
 * clicks are handed to the caller's lambdas.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonMenuDialog
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.PaymentSettingsViewModel
import java.util.Locale

/**
 * Hosts all screen state inside the ProgressScaffold content lambda, so the scaffold's callback
 * can reach the account menu actions. Navigation is left to the caller's lambdas, and
 * savedStateHandle may be null, in which case no creation dialog is ever shown.
 */
@Composable
fun PaymentSettingsScreen(
    model: PaymentSettingsViewModel = viewModel(),
    savedStateHandle: SavedStateHandle? = null,
    onPaymentHistoryClicked: () -> Unit = {},
    onPayoutMethodClicked: (PayoutAccount) -> Unit = {},
    onAddPayoutMethodClicked: () -> Unit = {},
    onBackClicked: () -> Unit,
) {
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.general_payment),
                navigationIcon = onBackClicked,
            )
        }
    ) { callback ->
        val inspectionMode = LocalInspectionMode.current

        // In inspection mode a remembered empty list replaces the flow collection, so both
        // branches give a State and the list code below reads .value the same way.
        val payoutAccounts = if (inspectionMode) {
            remember { mutableStateOf(emptyList<PayoutAccount>()) }
        } else {
            model.payoutAccounts.collectAsState()
        }
        // Same pattern as the payout list, applied to payment accounts.
        val paymentAccounts = if (inspectionMode) {
            remember { mutableStateOf(emptyList<PaymentAccount>()) }
        } else {
            model.paymentAccounts.collectAsState()
        }

        // The dialogs are driven by state: a non-null value shows its dialog, and setting the
        // value back to null in onDismiss hides it.
        var clickedPaymentAccount by remember { mutableStateOf<PaymentAccount?>(null) }
        var createdPayoutAccountForDialog by remember { mutableStateOf<PayoutAccount?>(null) }
        // Evaluates to null when there is no savedStateHandle, so the effect below then has
        // nothing to act on.
        val createdPayoutAccount = savedStateHandle?.getStateFlow<PayoutAccount?>(
            "create_payout_account_success", null,
        )?.collectAsState()
        // Consume the newly created payout account once and show the confirmation dialog for it
        LaunchedEffect(createdPayoutAccount?.value) {
            // Removing the key consumes the result, so the same created account does not reopen
            // the dialog later; the effect restarts whenever the collected value changes, and a
            // null value is skipped.
            if (createdPayoutAccount?.value != null) {
                savedStateHandle?.remove<PayoutAccount>("create_payout_account_success")
                createdPayoutAccountForDialog = createdPayoutAccount.value
            }
        }
        // Every item has a fixed or prefixed key, so the list can track items across
        // recompositions when accounts are added or removed.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item(key = "history") {
                Box(
                    modifier = Modifier
                        .padding(vertical = Dimensions.c16),
                    contentAlignment = Alignment.TopStart,
                ) {
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/payment_history"),
                        title = stringResource(R.string.settings_payment_history),
                        subtitle = stringResource(R.string.settings_payment_history_note),
                        onClick = onPaymentHistoryClicked,
                    ) { }
                }
            }
            item(key = "divider1") { }
            // The payment section and its trailing divider appear only when the list is neither
            // null nor empty, and the !! below relies on this check.
            if (!paymentAccounts.value.isNullOrEmpty()) {
                item(key = "payment_method_header") { }
                items(
                    paymentAccounts.value!!,
                    key = { paymentAccountKey(it) },
                ) { paymentAccount ->
                    PaymentAccountItemView(
                        account = paymentAccount,
                        isDefault = paymentAccount.isDefault,
                        onClick = { clickedPaymentAccount = paymentAccount },
                    )
                }
                item(key = "divider2") { }
            }
            // The payout header is always emitted, even with no payout accounts, so the add row
            // always appears under it.
            item(key = "payout_method_header") { }
            if (payoutAccounts.value.isNotEmpty()) {
                items(
                    payoutAccounts.value,
                    key = { payoutAccountKey(it) },
                ) { payoutAccount ->
                    PayoutAccountItemView(
                        account = payoutAccount,
                        onClick = { onPayoutMethodClicked(payoutAccount) },
                    )
                }
            }
            // Uses debounceClickable so that fast repeated taps do not start the add flow more
            // than once.
            item(key = "add_payout_account") {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .debounceClickable(onClick = onAddPayoutMethodClicked)
                        .padding(Dimensions.c16),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimensions.c32),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.baseline_add_circle_black_24),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.primary,
                    )
                    Text(text = stringResource(R.string.payout_add_method))
                }
            }
        }
        // The body text depends on isMissingAccount: an account still missing information gets the
        // missing-information description, and any other account gets the plain confirmation text.
        // Only dismissal clears the state.
        createdPayoutAccountForDialog?.let { payoutAccount ->
            CommonOptionDialog(
                stringResource(id = R.string.payout_confirm_title),
                if (payoutAccount.isMissingAccount)
                    stringResource(id = R.string.payout_confirm_description_missing_information)
                else
                    stringResource(id = R.string.payout_confirm_description),
                { },
                options = listOf(
                    OptionItem(text = stringResource(R.string.general_ok)),
                ),
                onSelect = { },
                onDismiss = {
                    createdPayoutAccountForDialog = null
                },
            )
        }
        // Each pair carries the action code that handleAccountMenuAction checks, where 0 sets the
        // account as default and 1 removes it, so an account that is already default is offered
        // removal only.
        clickedPaymentAccount?.let { paymentAccount ->
            val options = if (paymentAccount.isDefault) {
                listOf(
                    1 to stringResource(R.string.general_action_remove),
                )
            } else {
                listOf(
                    0 to stringResource(R.string.general_set_as_default),
                    1 to stringResource(R.string.general_action_remove),
                )
            }
            // For example, brand "Visa" with displayed digits "4242" gives the title "Visa 4242".
            val title = "${paymentAccount.brand} ${paymentAccount.displayedLastDigits}"
            // The selected entry is forwarded to handleAccountMenuAction, and dismissing the
            // dialog clears clickedPaymentAccount, which removes the dialog.
            CommonMenuDialog(
                items = options,
                title = title,
                onMenuItemClick = { index, _ ->
                    handleAccountMenuAction(
                        model = model,
                        account = paymentAccount,
                        callback = callback,
                        index = index,
                    )
                },
                onDismiss = { clickedPaymentAccount = null },
            )
        }
    }
}

/**
 * Passes no savedStateHandle, and inspection mode swaps in empty lists, so the preview shows only
 * the history entry, the headers and the add row.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        PaymentSettingsScreen(onBackClicked = {})
    }
}


/**
 * Draws one payment account row: a brand icon when the brand is recognised, then the brand, the
 * expiry or expired label, and a default marker, with the displayed last digits at the end.
 */
@Composable
private fun PaymentAccountItemView(
    account: PaymentAccount,
    isDefault: Boolean,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .debounceClickable(onClick = onClick)
            .padding(Dimensions.c16)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Card brand icon, matched case-insensitively on the brand name
        when {
            "Visa".equals(account.brand, ignoreCase = true) -> R.drawable.icon_payment_method_visa
            "MasterCard".equals(account.brand, ignoreCase = true) -> R.drawable.icon_payment_method_mastercard
            "American Express".equals(account.brand, ignoreCase = true) ||
                "amex".equals(account.brand, ignoreCase = true) -> R.drawable.icon_payment_method_amex
            else -> null
        }?.let {
            // Only Visa, MasterCard and American Express/amex match an icon; for any other brand
            // no image is drawn and the text column starts at the row's edge.
            Image(
                painter = painterResource(it),
                contentDescription = null,
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = account.brand)
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimensions.c8),
                verticalAlignment = Alignment.Top,
            ) {
                // An expired card shows the expired label in the error color; otherwise the month
                // is padded to two digits and the year to four, so month 3 and year 2027 become
                // "03/2027".
                Text(
                    text = if (account.isExpired) stringResource(
                        R.string.general_expired
                    ) else String.format(
                        Locale.getDefault(),
                        "%02d/%04d",
                        account.expMonth,
                        account.expYear,
                    ),
                    color = if (account.isExpired)
                        MaterialTheme.colorScheme.error
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                )
                // The default marker sits beside the expiry text in the same row, using the
                // primary color.
                if (isDefault) {
                    Text(
                        text = stringResource(R.string.general_default),
                        color = MaterialTheme.colorScheme.primary,
                    )
                }
            }
        }
        Text(
            text = account.displayedLastDigits,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Draws one payout account row with its name, an optional status line and the displayed last
 * digits. A tap passes this account to the caller through onClick.
 */
@Composable
private fun PayoutAccountItemView(
    account: PayoutAccount,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .debounceClickable(onClick = onClick)
            .padding(Dimensions.c16)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Dimensions.c16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = account.name)
            // The status line shows only for accounts that need verification or are missing
            // information; when both hold, the verification title wins. Inside this check the
            // color condition is always true, so the line uses the warning color.
            if (account.isVerificationRequired || account.isMissingAccount) {
                Text(
                    text = when {
                        account.isVerificationRequired -> stringResource(R.string.payout_status_extra_verification_title)
                        account.isMissingAccount -> stringResource(R.string.payout_status_missing_information_title)
                        else -> ""
                    },
                    color = if (account.isVerificationRequired || account.isMissingAccount)
                        MaterialTheme.extendedColors.warning.color
                    else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        Text(
            text = account.displayLastDigits,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * Prefixing keeps payment keys apart from payout keys and from the fixed item keys, since
 * LazyColumn requires keys that are unique across all items; gid 7 becomes "payment_7".
 */
private fun paymentAccountKey(account: PaymentAccount): Any = "payment_" + account.gid

/**
 * Payout keys use the account id with their own prefix, so id 7 becomes "payout_7" and cannot
 * clash with "payment_7".
 */
private fun payoutAccountKey(account: PayoutAccount): Any = "payout_" + account.id

/**
 * Turns a menu action code into a view model call on the account's gid: 0 marks it as default, 1
 * removes it, and any other value does nothing. The scaffold callback is passed along with each
 * call, and a failure reported through onFailure is shown as an error toast.
 */
private fun handleAccountMenuAction(
    model: PaymentSettingsViewModel,
    account: PaymentAccount,
    callback: StartStopCallback,
    index: Int,
) {
    val gid = account.gid
    if (index == 0) {
        model.markPaymentAccountAsDefault(gid, callback).onFailure {
            ToastHelper.toastError(it)
        }
    } else if (index == 1) {
        model.removePaymentAccount(gid, callback).onFailure {
            ToastHelper.toastError(it)
        }
    }
}
