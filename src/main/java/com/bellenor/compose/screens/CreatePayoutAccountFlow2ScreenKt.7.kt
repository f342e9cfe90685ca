package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.bellenor.compose.components.payout.InputType
import com.bellenor.compose.components.payout.PayoutAccountFieldView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.bellenor.R
import kotlinx.datetime.Instant

// List item with the personal detail fields, one field per key in [fields].
@Composable
private fun personalFieldsItem(
    account: UiEditingPayoutAccount,
    fields: Set<String>,
    phoneNumber: MutableState<String>,
    address1: MutableState<String>,
    addressCity: MutableState<String>,
    postalCode: MutableState<String>,
    addressState: MutableState<String>,
    email: MutableState<String>,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    ssnLast4: MutableState<String>,
    idNumber: MutableState<String>,
    title: MutableState<String>,
    dob: MutableLongState,
    website: MutableState<String>,
    country: PayoutCountry,
    dateTimeFormatter: DateTimeFormatter,
    phoneNumberError: MutableState<String?>,
    address1Error: MutableState<String?>,
    addressCityError: MutableState<String?>,
    postalCodeError: MutableState<String?>,
    addressStateError: MutableState<String?>,
    emailError: MutableState<String?>,
    firstNameError: MutableState<String?>,
    lastNameError: MutableState<String?>,
    ssnLast4Error: MutableState<String?>,
    idNumberError: MutableState<String?>,
    titleError: MutableState<String?>,
    dobError: MutableState<String?>,
    dobPickerSelection: MutableState<Long?>,
    websiteError: MutableState<String?>,
    websiteInfoVisible: MutableState<Boolean>,
    scopeIgnored: LazyItemScope,
) {
    // The personal_* test tags on this column and its fields are fixed ids that UI tests look up,
    // so renaming one breaks those lookups.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("com.bellenor.bellenor:id/personal_fields"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Business accounts get a bold heading above the fields; individual accounts start
        // directly with the first field.
        if (account.isBusiness) {
            // The heading sits inside the column, so it appears only once, above all personal
            // fields, whatever keys fields holds.
            Text(
                text = stringResource(R.string.payout_company_representative_you),
                modifier = Modifier
                    .padding(Dimensions.C16)
                    .testTag("com.bellenor.bellenor:id/personal_representative_company"),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Fields appear in the iteration order of fields, so that set's order sets the on-screen
        // order. A key with no branch below renders nothing, and an empty set leaves only the
        // business heading, if any.
        fields.forEach { fieldKey ->
            when (fieldKey) {
                "personal_phoneNumber" ->
                    PayoutAccountFieldView(phoneNumber.value, { updateFieldAndClearOther(phoneNumber, phoneNumberError, it) }, "com.bellenor.bellenor:id/personal_phone_number", stringResource(R.string.payout_phone_number), stringResource(R.string.payout_phone_number), errorMessage = phoneNumberError.value, keyboardOptions = InputType.PHONE)
                "personal_address_1" ->
                    PayoutAccountFieldView(address1.value, { updateSecondFieldAndClearOther(address1, address1Error, it) }, "com.bellenor.bellenor:id/personal_address_1", stringResource(R.string.general_street_address), country.address1Ex, errorMessage = address1Error.value, keyboardOptions = InputType.TEXT_CAP_WORDS)
                "personal_address_city" ->
                    PayoutAccountFieldView(addressCity.value, { updateFieldAndClearOther(addressCity, addressCityError, it) }, "com.bellenor.bellenor:id/personal_address_city", stringResource(R.string.general_city), country.addressCityEx, errorMessage = addressCityError.value, keyboardOptions = InputType.TEXT_CAP_WORDS)
                "personal_address_postalCode" ->
                    PayoutAccountFieldView(postalCode.value, { updateFieldAndClearOther(postalCode, postalCodeError, it) }, "com.bellenor.bellenor:id/personal_address_postal_code", stringResource(R.string.general_zip_code), country.addressPostalCodeEx, errorMessage = postalCodeError.value, keyboardOptions = InputType.TEXT_CAP_CHARACTERS)
                "personal_address_state" ->
                    PayoutAccountFieldView(addressState.value, { updateFieldAndClearOther(addressState, addressStateError, it) }, "com.bellenor.bellenor:id/personal_address_state", stringResource(R.string.general_state), country.addressStateEx, errorMessage = addressStateError.value, keyboardOptions = InputType.TEXT_CAP_WORDS)
                "personal_emailAddress" ->
                    PayoutAccountFieldView(email.value, { updateFieldAndClearOther(email, emailError, it) }, "com.bellenor.bellenor:id/personal_email_address", stringResource(R.string.payout_email_address), stringResource(R.string.payout_email_address), errorMessage = emailError.value, keyboardOptions = InputType.EMAIL)
                "personal_firstName" ->
                    PayoutAccountFieldView(firstName.value, { updateFieldAndClearOther(firstName, firstNameError, it) }, "com.bellenor.bellenor:id/personal_first_name", stringResource(R.string.general_placeholder_firstname), stringResource(R.string.general_placeholder_firstname), errorMessage = firstNameError.value, keyboardOptions = InputType.TEXT_CAP_WORDS)
                "personal_lastName" ->
                    PayoutAccountFieldView(lastName.value, { updateFieldAndClearOther(lastName, lastNameError, it) }, "com.bellenor.bellenor:id/personal_last_name", stringResource(R.string.general_placeholder_lastname), stringResource(R.string.general_placeholder_lastname), errorMessage = lastNameError.value, keyboardOptions = InputType.TEXT_CAP_WORDS)
                "personal_ssnLast4" ->
                    PayoutAccountFieldView(ssnLast4.value, { updateFieldAndClearOther(ssnLast4, ssnLast4Error, it) }, "com.bellenor.bellenor:id/personal_ssn_last_4", stringResource(R.string.payout_ssn_last_4), country.ssnLast4Ex, errorMessage = ssnLast4Error.value, prefix = stringResource(R.string.payout_ssn_prefix), keyboardOptions = InputType.NUMBER)
                "personal_id_number" ->
                    PayoutAccountFieldView(idNumber.value, { updateFieldAndClearOther(idNumber, idNumberError, it) }, "com.bellenor.bellenor:id/personal_id_number", stringResource(R.string.payout_personal_id_number), country.idNumberEx, errorMessage = idNumberError.value, keyboardOptions = InputType.TEXT_CAP_CHARACTERS)
                "personal_title" ->
                    PayoutAccountFieldView(title.value, { updateFieldAndClearOther(title, titleError, it) }, "com.bellenor.bellenor:id/personal_title", stringResource(R.string.payout_title), stringResource(R.string.payout_title_placeholder), errorMessage = titleError.value, keyboardOptions = InputType.TEXT_CAP_SENTENCES)
                "personal_dob" ->
                    PayoutAccountFieldView(dateTimeFormatter.format(Instant.fromEpochMilliseconds(dob.longValue)), { dobError.value = null }, "com.bellenor.bellenor:id/personal_dob", stringResource(R.string.general_date_of_birth), errorMessage = dobError.value, clickable = true, onClick = { dobPickerSelection.value = dob.longValue }, keyboardOptions = InputType.TEXT)
                "business_website" ->
                    if (!account.isBusiness) {
                        // The website field is drawn only for non-business accounts; when the
                        // account is a business, the business_website key is skipped here. Its
                        // info button only sets websiteInfoVisible to true and leaves that flag
                        // for others to read and reset.
                        PayoutAccountFieldView(website.value, { updateFieldAndClearOther(website, websiteError, it) }, "com.bellenor.bellenor:id/personal_website", stringResource(R.string.payout_website), stringResource(R.string.payout_website), errorMessage = websiteError.value, keyboardOptions = InputType.TEXT, trailingIcon = {
                            IconButton(onClick = { websiteInfoVisible.value = true }) {
                                // This icon sits in the website field's trailing slot; tapping it
                                // changes only websiteInfoVisible and never the field's text or
                                // error.
                                Icon(Icons.Outlined.Info, contentDescription = null)
                            }
                        })
                    }
            }
        }
    }
}

/**
 * Any edit clears the field's error message at once, so a stale error never sits under changed
 * text. The error comes back only when something writes errorState again.
 */
private fun updateFieldAndClearOther(
    state: MutableState<String>,
    errorState: MutableState<String?>,
    value: String,
) {
    // The value is stored as typed, with no trimming or filtering; any checking of it happens
    // elsewhere.
    state.value = value
    // Setting the error to null, not to an empty string, is what removes the message from the
    // field's errorMessage argument.
    errorState.value = null
}

/**
 * Performs the same two writes as updateFieldAndClearOther and is used only by the street address
 * field.
 */
private fun updateSecondFieldAndClearOther(
    state: MutableState<String>,
    errorState: MutableState<String?>,
    value: String,
) {
    // Writing the new value before clearing the error keeps the pair in step when this runs from
    // the field's change callback.
    state.value = value
    errorState.value = null
}
