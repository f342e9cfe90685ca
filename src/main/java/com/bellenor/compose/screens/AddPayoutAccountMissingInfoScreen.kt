/*
 * Shows a screen for completing and saving an existing payout account. Private account data and
 * the payout country list arrive as flows from separate view models. Once both have loaded, an
 * effect copies the account's business flag and matching country into the editing view model.
 * After a country is set, the second step of the create flow renders. Each change is committed to
 * the editing model and saved through changePayoutAccount unless the owner screen was requested,
 * while a counter driven by a start/stop callback controls a progress overlay.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.dialog.SimpleProgressDialog
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.viewModelWithKey
import com.bellenor.controller.engine.BellenorError
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutCountriesViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PrivatePayoutAccountViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.ToastHelper

/**
 * Lets the user complete the extra information of an existing payout account and saves it.
 */
@Composable
public fun AddPayoutAccountMissingInfoScreen(
    accountId: String,
    countriesViewModel: PayoutCountriesViewModel = viewModel(),
    privateViewModel: PrivatePayoutAccountViewModel =
        viewModelWithKey(accountId) { PrivatePayoutAccountViewModel(it) },
    editingViewModel: EditingPayoutAccountViewModel = viewModel(),
    onEditOwner: () -> Unit = {},
    onSaveClicked: () -> Unit = {},
    onAccountSaved: () -> Unit = {},
    onDoneClicked: () -> Unit = {},
) {
    // Read here during composition, because the failure handler runs outside composition and still
    // needs a context to show the error.
    val context = LocalContext.current
    val countries by countriesViewModel.countries.collectAsState()
    val privateAccount by privateViewModel.account.collectAsState()
    val editingAccount by editingViewModel.account.collectAsState()
    // This stays null until the effect below finds a matching country, and while it is null only
    // the loading dialog is drawn.
    val selectedCountry by editingViewModel.country.collectAsState()

    // Refresh the countries available for selections.
    LaunchedEffect(Unit) {
        countriesViewModel.refreshCountries()
    }
    // Once the account and countries are loaded, copy the business flag and select the account's country
    LaunchedEffect(privateAccount, countries) {
        // The effect restarts whenever either flow emits, so it returns early until the account
        // exists and re-applies the business flag on each rerun.
        val account = privateAccount ?: return@LaunchedEffect
        editingViewModel.commitChange { it.copy(isBusiness = account.isBusiness) }
        // When no country code matches, for example while the list is still empty before the
        // refresh completes, no country is set and the loading dialog remains.
        countries.firstOrNull{ it.countryCode == account.countryCode }?.let {
            editingViewModel.setCountry(it)
        }
    }
    // A counter rather than a flag lets overlapping operations share one dialog: two onStart calls
    // and one onStop leave 1, so it stays visible until both finish.
    var showProgressCount by remember { mutableIntStateOf(0) }
    // Remembered so the same callback object survives recomposition, and its writes go through the
    // state delegate so the overlay recomposes.
    val startStopCallback = remember {
        object : StartStopCallback {
            override fun onStart() {
                showProgressCount +=1
            }

            override fun onStop() {
                showProgressCount -=1
            }

        }
    }

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val country = selectedCountry
        if (country != null) {
            CreatePayoutAccountFlow2Screen(
                country = country,
                account = editingAccount,
                onResult = {
                    editingViewModel.setActiveExtraOwner(it)
                    onEditOwner()
                },
                onSubmit = onSaveClicked,
                onAccountChanged = { account, showOwnerScreen ->
                    editingViewModel.commitChange { account }
                    if (!showOwnerScreen) {
                        // A save only starts when the owner screen is not requested, and success
                        // or failure is handled on the returned result.
                        editingViewModel.changePayoutAccount(accountId, startStopCallback)
                            .onSuccess {
                                ToastHelper.toastCheckmark()
                                onAccountSaved()
                            }.onFailure {
                                Errors.showPayoutAccountError(
                                    context,
                                    editingAccount.isBusiness,
                                    editingAccount.countryCode,
                                    BellenorError.from(it),
                                    null,
                                )
                            }
                    }
                },
                onBack = onDoneClicked,
            )
        } else {
            SimpleProgressDialog(Modifier.align(Alignment.Center))
        }
        // This overlay sits on top of the flow while a save runs and is separate from the initial
        // loading dialog above.
        if (showProgressCount > 0) {
            SimpleProgressDialog(Modifier.align(Alignment.Center))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
    }
}
