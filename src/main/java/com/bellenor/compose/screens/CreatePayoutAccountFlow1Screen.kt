/*
 * Runs the first of three steps in creating a payout account: the user types an account holder
 * name, chooses private or business where the country allows both, and opens country selection
 * through a callback. The country list comes from PayoutCountriesViewModel and is refreshed once
 * on entry. The current country is set by a selectedCountry passed in, or, while still unset, by
 * matching the signed-in user's country code once the list arrives. Choices stay in local saveable
 * state until Next checks them and commits them to EditingPayoutAccountViewModel, then calls
 * onNext.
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
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ForwardArrow
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.PreferenceGroup
import com.bellenor.compose.components.PreferenceView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.BellenorRadioButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutCountriesViewModel
import com.bellenor.bellenor.R
import com.bellenor.view.helper.IntentHelper

/**
 * Both view models default to viewModel(), so they are scoped to the nearest ViewModelStoreOwner
 * and shared with any other screen under the same owner that asks for the same class.
 */
@Composable
fun CreatePayoutAccountFlow1Screen(
    payoutId: String?,
    selectedCountry: PayoutCountry? = null,
    viewModel: EditingPayoutAccountViewModel = viewModel(),
    payoutCountriesViewModel: PayoutCountriesViewModel = viewModel(),
    onCountrySelected: (PayoutCountry?) -> Unit = {},
    onNext: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    // These values survive configuration changes through rememberSaveable. Name and type reach the
    // editing view model only when Next succeeds, so until then they exist only here.
    var accountName by rememberSaveable { mutableStateOf("") }
    var isBusinessType by rememberSaveable { mutableStateOf(false) }
    var accountNameError by rememberSaveable { mutableStateOf(false) }
    var isCountryPickerVisible by rememberSaveable { mutableStateOf(false) }
    // Inspection mode is fixed for a given composition, so the branch never switches. In a preview
    // the list is a remembered empty one, so the default-country effect finds no match and the
    // country stays null.
    val countries by if (LocalInspectionMode.current) {
        remember { mutableStateOf<List<PayoutCountry>>(emptyList()) }
    } else {
        payoutCountriesViewModel.countries.collectAsState()
    }
    var currentCountry by rememberSaveable { mutableStateOf<PayoutCountry?>(null) }

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition. A
    // new list emitted by the view model changes countries and restarts the effect keyed on it
    // below.
    LaunchedEffect(Unit) {
        payoutCountriesViewModel.refreshCountries()
    }

    // Makes country the current one, with the account type and fields it calls for.
    fun useCountry(country: PayoutCountry) {
        currentCountry = country
        // Countries without private fields, and NL, use a business account
        if (country.privateFields.isEmpty || country.countryCode == "NL") {
            isBusinessType = true
        } else if (country.businessFields.isEmpty) {
            isBusinessType = false
        }
        // Drop the account purpose field for US accounts
        if (country.countryCode == "US") {
            // Unlike name and type, this change reaches the editing state as soon as a country is
            // chosen. The lambda gets the current value and returns an updated copy.
            viewModel.commitChange {
                val updatedFields = it.fields.toMutableMap()
                updatedFields.remove("account_purpose")
                it.copy(fields = updatedFields)
            }
        }
    }

    // Keyed on selectedCountry, this reruns only when a different value is passed in. Because
    // useCountry sets currentCountry outright, a passed-in country replaces whatever default was
    // applied.
    LaunchedEffect(selectedCountry) {
        if (selectedCountry != null) {
            useCountry(selectedCountry)
        }
    }

    // If country is null after loading possible countries, default the selected country based on the user's current country
    LaunchedEffect(countries) {
        if (currentCountry == null) {
            // Example: if the user's code is "DE" and the list holds DE, DE becomes current. With
            // no match the country stays null, and Next then does nothing.
            countries.firstOrNull { it.countryCode == Me.iso2CountryCode }?.let(::useCountry)
        }
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.payout_new_method),
                subtitle = stringResource(R.string.title_step_x_of_x, 1, 3),
                navigationIcon = onBack
            )
        },
        floatingActionButton = { _ ->
            CommonExtendedFloatingButton(
                text = stringResource(R.string.general_next),
                onClick = {
                    val accountNameValue = accountName.trim()
                    val countrySelected = currentCountry
                    when {
                        // The name is trimmed first, so "   " counts as empty. The error flag
                        // shows the required-field text under the editor until the next keystroke
                        // clears it.
                        accountNameValue.isEmptyOrBlank() -> {
                            accountNameError = true
                        }

                        // With a name but no country, a tap on Next has no effect and shows no
                        // message.
                        countrySelected == null -> {
                            // Nothing to do
                        }

                        else -> {
                            // The comparison uses the country code already in the editing state.
                            // Example: stored "US" and selected "GB" drops the business phone
                            // field and empties the extra owners. Reselecting "US" keeps both, and
                            // any other stored fields carry over either way.
                            viewModel.commitChange {
                                it.copy(
                                    accountName = accountNameValue,
                                    countryCode = countrySelected.countryCode,
                                    isBusiness = isBusinessType,
                                    fields = if (it.countryCode != countrySelected.countryCode) {
                                        // Country changed: drop the business phone number
                                        it.fields.filterNot { field -> field.key == "business_phoneNumber" }
                                    } else {
                                        it.fields
                                    },
                                    extraOwners = if (it.countryCode != countrySelected.countryCode) {
                                        // Country changed: drop any extra owners
                                        emptyList()
                                    } else {
                                        it.extraOwners
                                    }
                                )
                            }
                            // Navigation comes last, so the next step sees the committed name,
                            // type, fields and country.
                            viewModel.setCountry(countrySelected)
                            onNext()
                        }
                    }
                }
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Every edit clears the error flag, so the message disappears as soon as the user
            // types.
            BellenorTextField(
                value = accountName,
                onValueChange = {
                    accountName = it
                    accountNameError = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimensions.c16)
                    .testTag("com.bellenor.bellenor:id/account_name_editor"),
                textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground),
                placeholder = { Text(text = stringResource(R.string.payout_account_holder_name)) },
                isError = accountNameError,
                supportingText = if (accountNameError) {
                    { Text(stringResource(R.string.error_field_required)) }
                } else null,
                singleLine = true,
            )
            Text(
                text = stringResource(id = R.string.payout_account_name_note),
                modifier = Modifier.padding(horizontal = Dimensions.c16),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
            HorizontalDivider(
                modifier = Modifier.padding(vertical = Dimensions.c24),
                thickness = Dimensions.divider
            )
            val country = currentCountry
            // The type selector shows only when no country is chosen yet, or for a non-NL country
            // with both private and business fields. A country with private fields but no business
            // fields hides it; the type is then private (false).
            if (country == null || country.countryCode != "NL" && !country.privateFields.isEmpty && !country.businessFields.isEmpty) {
                Text(
                    text = stringResource(R.string.payout_account_type),
                    modifier = Modifier.padding(start = Dimensions.c16, bottom = Dimensions.c8),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
                // False comes first, so Private sits above Company. Tapping either row writes its
                // value into isBusinessType.
                listOf(false, true).forEach { business ->
                    val selected = business == isBusinessType
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .selectable(
                                selected = selected,
                                onClick = { isBusinessType = business },
                                role = Role.RadioButton
                            )
                            .testTag(
                                if (!business) {
                                    "com.bellenor.bellenor:id/account_type_private"
                                } else {
                                    "com.bellenor.bellenor:id/account_type_company"
                                }
                            )
                            .padding(Dimensions.c16),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // onClick is null so that taps and accessibility go through the row's
                        // selectable modifier as a single radio-button node.
                        BellenorRadioButton(
                            selected = selected,
                            onClick = null
                        )
                        Text(
                            text = if (business) {
                                stringResource(R.string.payout_company)
                            } else {
                                stringResource(R.string.general_private)
                            },
                            modifier = Modifier.padding(start = Dimensions.c16)
                        )
                    }
                }
                Text(
                    text = stringResource(R.string.payout_account_type_note),
                    modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = Dimensions.c16),
                    thickness = Dimensions.divider
                )
            }
            PreferenceGroup(title = "") {
                // The row passes the current country, possibly null, to onCountrySelected. A
                // country chosen in return reaches this screen through the selectedCountry effect
                // above.
                PreferenceView(
                    title = stringResource(R.string.payout_account_holder_country),
                    subtitle = if (currentCountry == null) {
                        stringResource(R.string.general_none)
                    } else {
                        currentCountry?.countryName
                    },
                    onClick = {
                        isCountryPickerVisible = false
                        onCountrySelected(currentCountry)
                    },
                    trailing = { ForwardArrow() },
                    modifier = Modifier.testTag("com.bellenor.bellenor:id/payout_country_name"),
                )
                if (currentCountry != null) {
                    // The !! follows the null check just above within the same composition. The
                    // note shows the chosen country's currency.
                    Text(
                        text = stringResource(R.string.payout_country_note, currentCountry!!.currency),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier.padding(
                            start = Dimensions.c16,
                            top = Dimensions.c8,
                            end = Dimensions.c16
                        )
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = Dimensions.c24),
                thickness = Dimensions.divider
            )
            // The listener ignores which link annotation was tapped, so every link in the note
            // opens the same fixed page in a browser.
            HighlightText(
                text = stringResource(R.string.payout_stripe_terms_note),
                listener = { linkAnnotation ->
                    IntentHelper.openInBrowser(context, "https://stripe.com/us/connect-account/legal")
                }
            ) { annotatedText ->
                Text(
                    text = annotatedText,
                    style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onBackground)
                )
            }
            // The fixed 88 dp gap at the end lets the last text scroll clear of the centered
            // floating Next button.
            Spacer(modifier = Modifier.height(88.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
        // Passing null as payoutId and keeping the default view models works here because
        // inspection mode leaves the country list empty.
        CreatePayoutAccountFlow1Screen(null)
    }
}
