/*
 * Lets the user change the profile country by wrapping SelectCountryScreen: the profile's country
 * code marks the current choice, and picking a country sends its alpha code to
 * EditProfileViewModel, then shows a checkmark toast and calls onProfileUpdated on success, or an
 * error toast on failure.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.pojo.Country
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.EditProfileViewModel

@Composable
fun ChangeProfileCountryScreen(onProfileUpdated: () -> Unit = {}, onBack: () -> Unit = {}) {
    val viewModel: EditProfileViewModel = viewModel()
    // When profile is null, no country code is passed as selected.
    val profile by viewModel.profile.collectAsState()
    // The remembered lambda below is rebuilt only when viewModel changes, so it reads this state
    // to call the newest onProfileUpdated from the parent.
    val latestOnProfileUpdated by rememberUpdatedState(newValue = onProfileUpdated)
    val onCountrySelected: (Country, StartStopCallback) -> Unit = remember(viewModel) {
        { selectedCountry, progress ->
            viewModel
                .updateProfileCountry(selectedCountry.alphaCode, progress)
                .onSuccess {
                    ToastHelper.toastCheckmark()
                    latestOnProfileUpdated()
                }.onFailure { error -> ToastHelper.toastError(error) }
        }
    }
    SelectCountryScreen(
        selectedCountryCode = profile?.iso2CountryCode,
        onCountrySelected = onCountrySelected,
        onBack = onBack,
    )
}

@Preview(showBackground = true)
@Composable
private fun ChangeProfileCountryScreenPreview() {
    BellenorTheme {
        // The default no-op callbacks let the preview render without navigation.
        ChangeProfileCountryScreen()
    }
}
