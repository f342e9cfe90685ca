/*
 * Shows the address-editing step of the group signup flow. The stateful screen reads
 * SignupGroupFlowViewModel state, fills in defaults for a missing address or group info, and
 * passes plain values and callbacks to a stateless content composable. That content reuses the
 * shared member-fields form with only the address section visible. While the section is expanded,
 * it moves focus to the first address field and opens the keyboard. Each edit goes straight to
 * updateAddress, so Done and back only leave the screen.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ComposeMemberFieldsView
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.util.requestFocusSafelyAfterLayout
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.bellenor.R
import java.util.Locale

@Composable
internal fun SignupGroupFlowEditAddressScreen(
    groupFlowViewModel: SignupGroupFlowViewModel,
    onBackClicked: () -> Unit,
) {
    // collectAsState recomposes this screen on each new state emission, so the form always shows
    // the view model's latest address.
    val groupFlowState by groupFlowViewModel.state.collectAsState()
    val groupInfo = groupFlowState.groupInfo
    // Starts as true so the address section is already expanded when the screen opens, which
    // starts the focus effect in the content. onFieldClicked only ever sets it to true, so nothing
    // here collapses it again.
    var scrollToField by remember { mutableStateOf(true) }

    // With no group info, the address is optional and every Address.Component is shown in enum
    // order. A missing address becomes four nulls. Done and back both call onBackClicked, because
    // edits were already stored one by one through updateAddress.
    SignupGroupFlowEditAddressContent(
        isChild = groupFlowState.isGuardianSignup,
        address = groupFlowState.address ?: Address(null, null, null, null),
        isAddressRequired = groupInfo?.isAddressRequired ?: false,
        addressFormat = groupInfo?.addressFormat ?: Address.Component.entries.toList(),
        addressExpanded = scrollToField,
        onFieldClicked = { scrollToField = true },
        onAddressChanged = groupFlowViewModel::updateAddress,
        onBackClicked = onBackClicked,
        onDoneClicked = onBackClicked,
    )
}

@Composable
internal fun SignupGroupFlowEditAddressContent(
    isChild: Boolean,
    address: Address,
    isAddressRequired: Boolean,
    addressFormat: List<Address.Component>,
    addressExpanded: Boolean,
    onFieldClicked: () -> Unit,
    onAddressChanged: (Address) -> Unit,
    onDoneClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val firstAddressFocusRequester = remember { FocusRequester() }

    // Keyed on both values, so the effect runs again when either changes. It does nothing while
    // collapsed or when the format is empty, since then there is no first field to focus. Focus is
    // requested before the keyboard is shown. A null keyboard controller skips the show call.
    LaunchedEffect(addressExpanded, addressFormat) {
        if (addressExpanded && addressFormat.isNotEmpty()) {
            firstAddressFocusRequester.requestFocusSafelyAfterLayout()
            keyboardController?.show()
        }
    }

    // Hides the keyboard before finishing the edit
    val hideKeyboardAndDone: () -> Unit = {
        keyboardController?.hide()
        onDoneClicked()
    }

    // A guardian signup uses the child-address title; every other signup uses the general one.
    val title = if (isChild) {
        stringResource(id = R.string.join_group_child_address)
    } else {
        stringResource(id = R.string.general_address)
    }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = title,
                navigationIcon = onBackClicked,
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize().padding(Dimensions.c16).testTag("com.bellenor.bellenor:id/content_root_view"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Birth date, gender, country and nationality are hidden, with empty values and
                // no-op callbacks, so only the address section renders. The focus requester is
                // passed in so the effect above can reach the first address field.
                ComposeMemberFieldsView(
                    dateOfBirth = "",
                    birthDateRequired = false,
                    showBirthDate = false,
                    onBirthDateChange = {},
                    address = address,
                    addressRequired = isAddressRequired,
                    showAddress = true,
                    addressFormat = addressFormat,
                    addressExpanded = addressExpanded,
                    onAddressExpand = onFieldClicked,
                    onAddressChange = onAddressChanged,
                    onAddressDone = hideKeyboardAndDone,
                    requester = firstAddressFocusRequester,
                    gender = null,
                    genderRequired = false,
                    showGender = false,
                    onGenderChange = {},
                    country = null,
                    countryRequired = false,
                    showCountry = false,
                    onCountryChange = {},
                    nationality = null,
                    nationalityRequired = false,
                    showNationality = false,
                    onNationalityChange = {},
                )
            }
        },
        floatingActionButton = {
            CommonExtendedFloatingButton(
                text = stringResource(id = R.string.general_done),
                modifier = Modifier.testTag("com.bellenor.bellenor:id/efab_button"),
                onClick = hideKeyboardAndDone,
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowEditAddressContent() {
    BellenorTheme {
        Surface {
            // Uses the collapsed state, so the focus-and-keyboard effect stays idle in the
            // preview.
            SignupGroupFlowEditAddressContent(
                isChild = false,
                address = Address(null, null, null, null),
                isAddressRequired = false,
                addressFormat = Address.Component.entries,
                addressExpanded = false,
                onFieldClicked = {},
                onAddressChanged = {},
                onDoneClicked = {},
                onBackClicked = {},
            )
        }
    }
}

/**
 * Lowercases only the first character, and only when it is uppercase, using the given locale. For
 * example, "Street" becomes "street" and "street" is unchanged. An empty string is returned as is.
 */
private fun String.lowercaseFirst(locale: Locale): String =
    replaceFirstChar { if (it.isUpperCase()) it.lowercase(locale) else it.toString() }
