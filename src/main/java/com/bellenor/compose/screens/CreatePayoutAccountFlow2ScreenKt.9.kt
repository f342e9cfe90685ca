package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel

/**
 * Binds the view model to the overload below; onDismissRequest and onExternalAction are handed to
 * save and submit, so the model decides when they fire.
 */
@Composable
fun CreatePayoutAccountFlow2Screen(
    id: String?,
    model: EditingPayoutAccountViewModel = viewModel(),
    onDismissRequest: () -> Unit = {},
    onSubmitted: () -> Unit = {},
    onExternalAction: () -> Unit = {},
    onClose: () -> Unit = {}
): Unit {
    // Every new country or account value recomposes this screen.
    val sponCountry by model.country.collectAsState()
    val account by model.account.collectAsState()
    // Nothing is shown until the view model has resolved a payout country.
    sponCountry?.let { sponCountry ->
        CreatePayoutAccountFlow2Screen(
            sponCountry,
            account,
            { updated -> model.save(updated, onDismissRequest) },
            onSubmitted,
            { first, second -> model.submit(first, second, onExternalAction) },
            onClose
        )
    }
}
