package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bellenor.compose.components.payout.InputType
import com.bellenor.compose.components.payout.PayoutAccountFieldView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.bellenor.R

// Placeholder of the account purpose field; US accounts get their own text.
@Composable
private fun PurposePlaceholder(isUsPayout: State<Boolean>) {
    Text(
        text = if (isUsPayout.value) {
            stringResource(R.string.payout_account_purpose_placeholder_us)
        } else {
            stringResource(R.string.payout_account_purpose_placeholder)
        },
    )
}

// Shows one input per company field key required by the payout country, in the order of the set.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LazyItemScope.CompanyFieldsSection(
    fieldKeys: Set<String>,
    businessName: MutableState<String>,
    phoneNumber: MutableState<String>,
    country: PayoutCountry,
    address1: MutableState<String>,
    city: MutableState<String>,
    postalCode: MutableState<String>,
    addressState: MutableState<String>,
    taxId: MutableState<String>,
    email: MutableState<String>,
    website: MutableState<String>,
    businessNameError: MutableState<String?>,
    phoneNumberError: MutableState<String?>,
    address1Error: MutableState<String?>,
    cityError: MutableState<String?>,
    postalCodeError: MutableState<String?>,
    addressStateError: MutableState<String?>,
    taxIdError: MutableState<String?>,
    emailError: MutableState<String?>,
    websiteError: MutableState<String?>,
    websiteInfo: MutableState<Boolean>,
    businessStructure: MutableState<String?>,
) {
    // The whole company block is one Column inside a single lazy item. Every field in it is
    // composed together rather than lazily one by one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("com.bellenor.bellenor:id/company_fields"),
    ) {
        Text(
            text = stringResource(R.string.payout_company),
            modifier = Modifier.padding(Dimensions.c16),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Fields follow the iteration order of fieldKeys, so the caller's set decides the
        // on-screen order. Keys with no branch below are skipped silently, and a Set cannot repeat
        // a field.
        for (field in fieldKeys) {
            when (field) {
                "business_taxId" -> {
                    // The label is a var because it may gain the country's tax id name in
                    // parentheses.
                    var label = stringResource(R.string.payout_business_tax_id)
                    val taxIdName = country.taxIdName
                    // Append the country's own tax id name unless it is already the label
                    if (taxIdName.length > 0 && !label.equals(taxIdName, ignoreCase = true)) {
                        // For example, label "Tax ID" with taxIdName "ABC" becomes "Tax ID (ABC)".
                        // If taxIdName is empty or equals the label in any letter case, the label
                        // stays as it is.
                        label = "$label ($taxIdName)"
                    }
                    // Tax ids and postal codes use a caps-character keyboard. Names, streets,
                    // cities and states use caps-words.
                    PayoutAccountFieldView(
                        taxId.value,
                        {
                            // Every edit clears this field's error, so an old validation message
                            // disappears as soon as the user types. It shows again only when
                            // something sets the error again.
                            taxId.value = it
                            taxIdError.value = null
                        },
                        "com.bellenor.bellenor:id/business_tax_id",
                        label,
                        country.taxIdEx,
                        error = taxIdError.value,
                        keyboardOptions = InputType.TEXT_CAP_CHARACTERS,
                    )
                }
                "business_phoneNumber" -> {
                    // Phone, website and email pass their label string again where the other
                    // fields pass a country example value.
                    PayoutAccountFieldView(
                        phoneNumber.value,
                        { updatePhoneNumber(phoneNumber, phoneNumberError, it) },
                        "com.bellenor.bellenor:id/business_phone_number",
                        stringResource(R.string.payout_phone_number),
                        stringResource(R.string.payout_phone_number),
                        error = phoneNumberError.value,
                        keyboardOptions = InputType.PHONE,
                    )
                }
                "business_address_1" -> {
                    PayoutAccountFieldView(
                        address1.value,
                        { updateAddress1(address1, address1Error, it) },
                        "com.bellenor.bellenor:id/business_address_1",
                        stringResource(R.string.general_street_address),
                        country.address1Ex,
                        error = address1Error.value,
                        keyboardOptions = InputType.TEXT_CAP_WORDS,
                    )
                }
                "business_address_city" -> {
                    PayoutAccountFieldView(
                        city.value,
                        { updateAddressCity(city, cityError, it) },
                        "com.bellenor.bellenor:id/business_address_city",
                        stringResource(R.string.general_city),
                        country.addressCityEx,
                        error = cityError.value,
                        keyboardOptions = InputType.TEXT_CAP_WORDS,
                    )
                }
                "business_website" -> {
                    // The trailing icon reads and writes websiteInfo, which keeps its value across
                    // recompositions because it is owned by the caller.
                    PayoutAccountFieldView(
                        website.value,
                        {
                            website.value = it
                            websiteError.value = null
                        },
                        "com.bellenor.bellenor:id/business_website",
                        stringResource(R.string.payout_website),
                        stringResource(R.string.payout_website),
                        error = websiteError.value,
                        keyboardOptions = InputType.TEXT,
                        trailingIcon = { WebsiteFieldTrailing(websiteInfo) },
                    )
                }
                "business_address_postalCode" -> {
                    PayoutAccountFieldView(
                        postalCode.value,
                        {
                            postalCode.value = it
                            postalCodeError.value = null
                        },
                        "com.bellenor.bellenor:id/business_address_postal_code",
                        stringResource(R.string.general_zip_code),
                        country.addressPostalCodeEx,
                        error = postalCodeError.value,
                        keyboardOptions = InputType.TEXT_CAP_CHARACTERS,
                    )
                }
                "business_name" -> {
                    PayoutAccountFieldView(
                        businessName.value,
                        { updateCompanyName(businessName, businessNameError, it) },
                        "com.bellenor.bellenor:id/business_name",
                        stringResource(R.string.general_name),
                        stringResource(R.string.company_name_placeholder),
                        error = businessNameError.value,
                        keyboardOptions = InputType.TEXT_CAP_WORDS,
                    )
                }
                "business_address_state" -> {
                    PayoutAccountFieldView(
                        addressState.value,
                        {
                            addressState.value = it
                            addressStateError.value = null
                        },
                        "com.bellenor.bellenor:id/business_address_state",
                        stringResource(R.string.general_state),
                        country.addressStateEx,
                        error = addressStateError.value,
                        keyboardOptions = InputType.TEXT_CAP_WORDS,
                    )
                }
                "business_emailAddress" -> {
                    PayoutAccountFieldView(
                        email.value,
                        {
                            email.value = it
                            emailError.value = null
                        },
                        "com.bellenor.bellenor:id/business_email_address",
                        stringResource(R.string.payout_email_address),
                        stringResource(R.string.payout_email_address),
                        error = emailError.value,
                        keyboardOptions = InputType.EMAIL,
                    )
                }
                "business_structure" -> {
                    // A "business_structure" key whose country lists no structures renders
                    // nothing, not an empty dropdown.
                    if (country.businessStructures.isNotEmpty()) {
                        // The open flag is remembered at this call site and starts closed. The
                        // menu is collapsed again only when some code writes false to it.
                        val structureMenuExpanded = remember { mutableStateOf(false) }
                        // onExpandedChange writes straight back into the same state that is passed
                        // to BusinessStructureMenu, so taps on the anchor and the menu share one
                        // open flag.
                        ExposedDropdownMenuBox(
                            expanded = structureMenuExpanded.value,
                            onExpandedChange = { structureMenuExpanded.value = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimensions.c16, vertical = 8.dp),
                        ) {
                            BusinessStructureMenu(businessStructure, structureMenuExpanded, country)
                        }
                    }
                }
                else -> {}
            }
        }
        // The divider always closes the section, even when no key in fieldKeys matched a branch.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = Dimensions.c16),
            thickness = Dimensions.divider,
        )
    }
}

/**
 * This clears the error in the same step as the new value, like the inline lambdas for the other
 * fields.
 */
private fun updateCompanyName(
    businessName: MutableState<String>,
    businessNameError: MutableState<String?>,
    value: String,
) {
    businessName.value = value
    businessNameError.value = null
}

/**
 * The error is reset on every change, including a change to an empty string.
 */
private fun updatePhoneNumber(
    phoneNumber: MutableState<String>,
    phoneNumberError: MutableState<String?>,
    value: String,
) {
    phoneNumber.value = value
    phoneNumberError.value = null
}

private fun updateAddress1(
    address1: MutableState<String>,
    address1Error: MutableState<String?>,
    value: String,
) {
    address1.value = value
    address1Error.value = null
}

private fun updateAddressCity(
    city: MutableState<String>,
    cityError: MutableState<String?>,
    value: String,
) {
    city.value = value
    cityError.value = null
}
