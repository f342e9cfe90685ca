/*
 * Shows one payout account in two layers: a stateful composable that collects the account, its
 * pending funds and the payout countries from view models and wires up onboarding and deletion,
 * and a stateless composable that draws the screen from plain values. The stateless layer shows a
 * spinner until the account arrives. It then shows a warning banner when verification or
 * information is missing, followed by the account name, number, funds and schedule, the country,
 * currency and type, and the export and delete buttons. The account's country is found by matching
 * its country code against the countries list, and the missing-information action needs that
 * match. Deletion goes through a confirm dialog that hands the scaffold's StartStopCallback to the
 * delete handler.
 */
package com.bellenor.compose.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.PreferenceGroup
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.button.BellenorButton
import com.bellenor.compose.components.button.BellenorButtonType
import com.bellenor.compose.components.button.BellenorButtonVariant
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.compose.viewModelWithKey
import com.bellenor.feature.payout.onboarding.AccountOnboardingRequest
import com.bellenor.feature.payout.onboarding.rememberAccountOnboardingState
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.model.payout.PayoutSchedule
import com.bellenor.sdk.ui.viewmodel.currency.CurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutCountriesViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel
import com.bellenor.sdk.util.Logger
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.ToastHelper

/**
 * Stateful entry point: it turns view model flows into plain state and forwards to the stateless
 * overload below. The account view model is keyed by accountId, so each account gets its own
 * instance. Deletion and verification are handled here, while navigation for missing information,
 * schedule and export is passed up to the caller unchanged.
 */
@Composable
fun ViewPayoutAccountScreen(
    accountId: String,
    countriesModel: PayoutCountriesViewModel = viewModel(),
    accountModel: PrivatePayoutAccountViewModel = viewModelWithKey(accountId) { PrivatePayoutAccountViewModel(it) },
    currencyModel: CurrencyViewModel = viewModel(),
    onAddMissingInformationClick: (accountId: String) -> Unit = {},
    onScheduleChanged: (accountId: String, schedule: PayoutSchedule) -> Unit = { _, _ -> },
    onExportClick: (accountId: String) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Each collectAsState recomposes the screen whenever its flow emits, so the stateless overload
    // always receives the latest snapshot of these three values.
    val countriesState by countriesModel.countries.collectAsState()
    val pendingFundsState by accountModel.pendingFunds.collectAsState()
    val existingAccountState by accountModel.account.collectAsState()

    val context = LocalContext.current

    // When onboarding returns a result, the payout accounts are refreshed so the account flow can
    // emit new verification flags and the banner updates. Errors are only logged, and only when a
    // message is present.
    val onboardingState = rememberAccountOnboardingState(
        onResult = { accountModel.refreshPayoutAccounts() },
        onError = { message -> message?.let { Logger.default.error(it) } }
    )

    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition. The countries list starts out unresolved and fills in after this refresh.
    LaunchedEffect(Unit) {
        countriesModel.refreshCountries()
    }

    // On delete, the Result of deletePayoutAccount decides the outcome: success navigates back
    // through onBackClick, and failure shows an error toast while the screen stays open.
    ViewPayoutAccountScreen(
        accountId = accountId,
        existingAccount = existingAccountState,
        countries = countriesState,
        pendingFunds = pendingFundsState,
        currency = currencyModel,
        onAddMissingInformationClick = onAddMissingInformationClick,
        onVerifyClick = { id -> onboardingState.launch(context, AccountOnboardingRequest(id)) },
        onDeleteClick = { callback ->
            accountModel.deletePayoutAccount(callback)
                .onSuccess { onBackClick() }
                .onFailure { ToastHelper.toastError(it) }
        },
        onScheduleChanged = onScheduleChanged,
        onExportClick = onExportClick,
        onBackClick = onBackClick,
    )
}

/**
 * Stateless overload that draws everything from its arguments and owns only UI state: the
 * delete-dialog flag and the resolved country. A null existingAccount means the account is still
 * loading.
 */
@Composable
fun ViewPayoutAccountScreen(
    accountId: String,
    existingAccount: PayoutAccount?,
    countries: List<PayoutCountry>,
    pendingFunds: Long?,
    currency: CurrencyViewModel = viewModel(),
    onAddMissingInformationClick: (accountId: String) -> Unit = {},
    onVerifyClick: (accountId: String) -> Unit = {},
    onDeleteClick: (callback: StartStopCallback) -> Unit = {},
    onScheduleChanged: (accountId: String, schedule: PayoutSchedule) -> Unit = { _, _ -> },
    onExportClick: (accountId: String) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Controls whether the delete confirmation dialog is shown. It is held with remember, so it
    // survives recomposition but not a configuration change.
    var deleteExistingAccount by remember {
        mutableStateOf(false)
    }

    // Holds the country whose code matches the account, and stays null until both the account and
    // a matching country are present.
    var accountCountry by remember {
        mutableStateOf<PayoutCountry?>(null)
    }

    // rememberUpdatedState lets the click and dialog lambdas, which are created once, always call
    // the most recent handlers passed in, instead of the ones from the first composition.
    val onVerifyCallback by rememberUpdatedState(onVerifyClick)
    val onDeleteCallback by rememberUpdatedState(onDeleteClick)

    // Runs again whenever the account or the countries list changes. firstOrNull returns null when
    // nothing matches, for example while the list is still empty, so every use of accountCountry
    // below must handle null.
    LaunchedEffect(existingAccount, countries) {
        accountCountry = countries.firstOrNull { country -> country.countryCode == existingAccount?.countryCode }
    }

    // ProgressScaffold supplies the callback that is later given to the delete handler, so the
    // scaffold can show progress while the deletion runs.
    ProgressScaffold(topBar = {
        BellenorTopBar(
            title = stringResource(id = R.string.payout_method),
            navigationIcon = onBackClick,
        )
    }) { callback ->
        if (existingAccount == null) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Shown for as long as existingAccount is null, which includes the preview at the
                // bottom of the file.
                CircularProgressIndicator()
            }
        } else {
            // The currency flow may not have a value yet. While it is null, the pending funds row
            // gets a null subtitle.
            val accountCurrency by currency.getCurrency(existingAccount.currency).collectAsState()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("com.bellenor.bellenor:id/warning")
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The warning banner and its action button appear only when at least one of these
                // two flags is set.
                if (existingAccount.isVerificationRequired || existingAccount.isMissingAccount) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.extendedColors.warning.color)
                            .padding(Dimensions.c16),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // If both flags are set, verification comes first. The empty else branch
                        // cannot be reached inside this if, but when needs it to be exhaustive.
                        val title = when {
                            existingAccount.isVerificationRequired -> stringResource(
                                id = R.string.payout_status_extra_verification_title
                            )

                            existingAccount.isMissingAccount -> stringResource(id = R.string.payout_status_missing_information_title)
                            else -> ""
                        }.uppercase()

                        Text(
                            text = title,
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.bodyMedium
                        )

                        // Uses the same precedence as the title, so the title and description
                        // always describe the same condition.
                        val text = when {
                            existingAccount.isVerificationRequired -> stringResource(
                                id = R.string.payout_status_extra_verification_description
                            )

                            existingAccount.isMissingAccount -> stringResource(id = R.string.payout_status_missing_information_description2)
                            else -> ""
                        }

                        Text(
                            text = text,
                            modifier = Modifier.padding(top = Dimensions.c4),
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }

                    // Same precedence again, so the button label matches the banner shown above
                    // it.
                    val buttonText = when {
                        existingAccount.isVerificationRequired -> stringResource(id = R.string.payout_method_go_to_verification)
                        existingAccount.isMissingAccount -> stringResource(id = R.string.payout_method_add_missing_information)
                        else -> ""
                    }

                    // The click handler checks the flags again when it runs, picking the same
                    // branch as the label.
                    BellenorButton(
                        text = buttonText,
                        onClick = {
                            if (existingAccount.isVerificationRequired) {
                                onVerifyCallback(existingAccount.id)
                            } else if (existingAccount.isMissingAccount) {
                                // Adding missing information needs a resolved country. Without
                                // one, the user gets a general error toast and no navigation
                                // happens.
                                if (accountCountry == null) {
                                    ToastHelper.toastText(context, R.string.error_general, Toast.LENGTH_LONG)
                                } else {
                                    onAddMissingInformationClick(accountId)
                                }
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/button_extra_action"),
                        type = BellenorButtonType.Secondary,
                        variant = BellenorButtonVariant.Ghost,
                    )
                }

                PreferenceGroup(
                    title = "",
                    modifier = Modifier
                        .padding(vertical = Dimensions.c8)
                ) {
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/account_name"),
                        title = stringResource(id = R.string.payout_account_name),
                        subtitle = existingAccount.name
                    )
                }

                HorizontalDivider(thickness = Dimensions.divider)

                // An account counts as valid unless its status is DELETED or its verification is
                // REJECTED. Either one turns off the pending funds row and the help note.
                val isValidAccount =
                    existingAccount.status != "DELETED" && existingAccount.verification != "REJECTED"
                // An empty lastDigits means there is no account number to show.
                val hasAccountNumber = existingAccount.lastDigits.isNotEmpty()

                // The section appears if either condition holds. For example, a DELETED account
                // that still has digits shows its number and schedule but not its pending funds.
                if (isValidAccount || hasAccountNumber) {

                    PreferenceGroup(
                        title = "",
                        modifier = Modifier
                            .padding(vertical = Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/valid_account_section")
                    ) {
                        if (hasAccountNumber) {
                            // The Boolean? result is true only when the country is resolved and
                            // has the bank_iban extra field. Both null (country not resolved) and
                            // false fall back to the generic account number title.
                            val accountNumberTitle = when (accountCountry?.containsExtraField("bank_iban")) {
                                true -> stringResource(id = R.string.payout_iban)
                                else -> stringResource(id = R.string.general_account_number)
                            }

                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/account_number"),
                                title = accountNumberTitle,
                                subtitle = existingAccount.displayLastDigits
                            )
                        }

                        if (isValidAccount) {
                            PreferenceView(
                                modifier = Modifier.testTag("com.bellenor.bellenor:id/pending_funds"),
                                title = stringResource(id = R.string.payout_pending_funds),
                                subtitle = accountCurrency?.let {
                                    // A missing pendingFunds value counts as 0. The integer amount
                                    // goes through integersToDecimals for this currency before
                                    // simpleFormat formats it for display.
                                    it.simpleFormat(it.integersToDecimals(pendingFunds ?: 0L))
                                }
                            )
                        }

                        // Any schedule other than DAILY or WEEKLY, whatever its value, is labeled
                        // monthly.
                        val scheduleTitle = when (existingAccount.payoutSchedule) {
                            PayoutSchedule.DAILY -> stringResource(id = R.string.general_daily)
                            PayoutSchedule.WEEKLY -> stringResource(id = R.string.general_weekly)
                            else -> stringResource(id = R.string.general_monthly)
                        }

                        // Tapping the row sends the current schedule upward so the caller can show
                        // a picker. Nothing changes locally.
                        PreferenceView(
                            modifier = Modifier.testTag("com.bellenor.bellenor:id/payout_schedule"),
                            title = stringResource(id = R.string.payout_schedule),
                            subtitle = scheduleTitle,
                            onClick = {
                                onScheduleChanged(
                                    accountId,
                                    existingAccount.payoutSchedule,
                                )
                            },
                            trailing = {

                                Icon(
                                    modifier = Modifier.size(24.dp),
                                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                                    contentDescription = remember { "Navigation" }
                                )
                            }
                        )

                        // The help note appears only for valid accounts, just like the pending
                        // funds row it explains.
                        if (isValidAccount) {
                            HighlightText(
                                text = stringResource(id = R.string.payout_pending_funds_note_2),
                                listener = LinkInteractionListener {
                                    // Link taps inside the highlighted text open the help article
                                    // in the browser.
                                    HelpCenter.openArticleInBrowser(context, "pwok5gpezx")
                                }
                            ) {

                                Text(
                                    text = it,
                                    modifier = Modifier
                                        .padding(top = Dimensions.c8),
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }

                    HorizontalDivider(thickness = Dimensions.divider)
                }

                PreferenceGroup(
                    title = "",
                    modifier = Modifier.padding(vertical = Dimensions.c8)
                ) {
                    // The subtitle stays null until accountCountry resolves.
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/country"),
                        title = stringResource(id = R.string.general_country),
                        subtitle = accountCountry?.countryName
                    )

                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/currency"),
                        title = stringResource(id = R.string.general_currency),
                        subtitle = existingAccount.currency
                    )

                    // Only a true isBusiness value shows company. Anything else shows private.
                    PreferenceView(
                        modifier = Modifier.testTag("com.bellenor.bellenor:id/account_type"),
                        title = stringResource(id = R.string.payout_account_type),
                        subtitle = when (existingAccount.isBusiness) {
                            true -> stringResource(id = R.string.payout_company)
                            else -> stringResource(id = R.string.general_private)
                        }
                    )
                }

                // Export only reports accountId to the caller and does no work here.
                PrimaryButton(
                    text = stringResource(id = R.string.payout_account_export_payments),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/button_export"),
                    onClick = {
                        onExportClick.invoke(
                            accountId
                        )
                    },
                )

                // Only opens the confirmation dialog. Nothing is deleted until the user confirms
                // there.
                SecondaryButton(
                    text = stringResource(id = R.string.payout_method_delete),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/button_delete"),
                    destructive = true,
                    onClick = {
                        deleteExistingAccount = true
                    },
                )

                Spacer(modifier = Modifier.height(Dimensions.c32))
            }
        }

        // The dialog is declared inside the scaffold content lambda so that it can reach the
        // scaffold's callback.
        if (deleteExistingAccount) {
            CommonOptionDialog(
                subtitle = stringResource(id = R.string.payout_method_delete_description),
                options = listOf(
                    OptionItem(text = stringResource(id = R.string.payout_method_delete), buttonType = BellenorButtonType.Destructive),
                    OptionItem(text = stringResource(id = R.string.general_action_cancel)),
                ),
                onSelect = { index ->
                    // The first option confirms the deletion
                    if (index == 0) {
                        // Passes the scaffold callback to the delete handler. This branch does not
                        // reset deleteExistingAccount; only onDismiss does. Choosing Cancel (index
                        // 1) does nothing here.
                        onDeleteCallback(callback)
                    }
                },
                onDismiss = {
                    deleteExistingAccount = false
                },
            )
        }
    }
}

/**
 * Preview with a null account, so it shows only the top bar and the spinner. The currency argument
 * falls back to its viewModel() default.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        ViewPayoutAccountScreen(
            accountId = "",
            existingAccount = null,
            countries = emptyList(),
            pendingFunds = null,
        )
    }
}
