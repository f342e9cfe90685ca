/*
 * Draws one row of a lazily listed form for an extra payout owner. The caller passes an index into
 * a list of string keys, and the invoke operator maps that key to one of twelve field kinds, each
 * drawn with PayoutAccountFieldView. Each field reads its text from a MutableState the caller
 * owns, and its supporting text from a paired error state. Typing writes the new text and sets
 * that error to null, so messages appear only when code outside this class sets them. The date of
 * birth differs: it is read-only, shows a millisecond value through dobFormatter, and a tap only
 * sets clickedDobState for the caller to act on.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.payout.InputType
import com.bellenor.compose.components.payout.PayoutAccountFieldView
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.bellenor.R
import kotlinx.datetime.Instant

/**
 * Renders the form field of an extra payout owner that matches the key at the given list index.
 * Unknown keys render nothing.
 */
internal class EditPayoutExtraOwnerItemContent(
    private val items: List<String>,
    private val phoneState: MutableState<String>,
    private val country: PayoutCountry,
    private val address1State: MutableState<String>,
    private val cityState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
    private val stateState: MutableState<String>,
    private val emailState: MutableState<String>,
    private val firstNameState: MutableState<String>,
    private val lastNameState: MutableState<String>,
    private val ssnLast4State: MutableState<String>,
    private val idNumberState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val dobFormatter: DateTimeFormatter,
    private val dobState: MutableLongState,
    private val phoneErrorState: MutableState<String?>,
    private val address1ErrorState: MutableState<String?>,
    private val cityErrorState: MutableState<String?>,
    private val postalCodeErrorState: MutableState<String?>,
    private val stateErrorState: MutableState<String?>,
    private val emailErrorState: MutableState<String?>,
    private val firstNameErrorState: MutableState<String?>,
    private val lastNameErrorState: MutableState<String?>,
    private val ssnLast4ErrorState: MutableState<String?>,
    private val idNumberErrorState: MutableState<String?>,
    private val titleErrorState: MutableState<String?>,
    private val dobErrorState: MutableState<String?>,
    private val clickedDobState: MutableState<Boolean>,
) {
    // As an operator, invoke lets the caller treat the instance as a function inside a lazy list
    // item block, for example content(this, index). The index must lie within items, because
    // items[index] throws IndexOutOfBoundsException otherwise.
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Keys are compared exactly and case-sensitively, and they mix camelCase ("firstName")
        // with snake_case ("id_number", "address_1"). Whatever builds items must use these
        // spellings; "idNumber", for example, falls through and draws nothing.
        when (items[index]) {
            "firstName" -> {
                // Keying remember on the state object keeps the same lambda across recompositions
                // while the caller passes the same MutableState, so the field is not handed a new
                // callback on every keystroke. Passing a different state object builds a new one.
                PayoutAccountFieldView(
                    value = firstNameState.value,
                    onValueChange = remember(firstNameState) {
                        { value: String ->
                            firstNameState.value = value
                            // Setting the error to null on every edit hides the message once the
                            // user starts correcting the value. It shows again only when the
                            // caller's check writes a new message.
                            firstNameErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_first_name",
                    label = stringResource(id = R.string.general_placeholder_firstname),
                    placeholder = stringResource(id = R.string.general_placeholder_firstname),
                    supportingText = firstNameErrorState.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS
                )
            }

            "lastName" -> {
                // Same pattern as the first name, with words capitalised and the label string
                // reused as the placeholder.
                PayoutAccountFieldView(
                    value = lastNameState.value,
                    onValueChange = remember(lastNameState) {
                        { value: String ->
                            lastNameState.value = value
                            // The last name error is set to null on each edit, as for the first
                            // name.
                            lastNameErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_last_name",
                    label = stringResource(id = R.string.general_placeholder_lastname),
                    placeholder = stringResource(id = R.string.general_placeholder_lastname),
                    supportingText = lastNameErrorState.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS
                )
            }

            "phoneNumber" -> {
                // The phone keyboard only shapes input. The text is stored exactly as typed, with
                // no formatting or stripping in this view.
                PayoutAccountFieldView(
                    value = phoneState.value,
                    onValueChange = remember(phoneState) {
                        { value: String ->
                            phoneState.value = value
                            // Any edit to the phone number sets its error to null.
                            phoneErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_phone_number",
                    label = stringResource(id = R.string.payout_phone_number),
                    placeholder = stringResource(id = R.string.payout_phone_number),
                    supportingText = phoneErrorState.value,
                    keyboardOptions = InputType.PHONE
                )
            }

            "emailAddress" -> {
                // The email keyboard is a hint only. No address format is checked here, so
                // checking is left to whoever sets emailErrorState.
                PayoutAccountFieldView(
                    value = emailState.value,
                    onValueChange = remember(emailState) {
                        { value: String ->
                            emailState.value = value
                            // Setting the email error to null on each edit keeps a stale message
                            // from showing while the user types.
                            emailErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_email_address",
                    label = stringResource(id = R.string.payout_email_address),
                    placeholder = stringResource(id = R.string.payout_email_address),
                    supportingText = emailErrorState.value,
                    keyboardOptions = InputType.EMAIL
                )
            }

            "title" -> {
                // Unlike the name, phone and email fields, the title uses a separate placeholder
                // resource instead of reusing its label.
                PayoutAccountFieldView(
                    value = titleState.value,
                    onValueChange = remember(titleState) {
                        { value: String ->
                            titleState.value = value
                            // The title error is set to null as soon as the title text changes.
                            titleErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_title",
                    label = stringResource(id = R.string.payout_title),
                    placeholder = stringResource(id = R.string.payout_title_placeholder),
                    supportingText = titleErrorState.value,
                    keyboardOptions = InputType.TEXT_CAP_SENTENCES
                )
            }

            "dob" -> {
                // The shown text comes from dobState.longValue read as epoch milliseconds. A value
                // of 0 is the instant 1970-01-01T00:00Z, and the text depends on the formatter's
                // pattern and zone. Because the field is readOnly, onValueChange only sets the
                // error to null. That lambda is remembered with no key, so it is built once for
                // this item's composition. No placeholder is passed.
                PayoutAccountFieldView(
                    value = dobFormatter.format(Instant.fromEpochMilliseconds(dobState.longValue)),
                    onValueChange = remember {
                        { _: String ->
                            dobErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_dob",
                    label = stringResource(id = R.string.general_date_of_birth),
                    supportingText = dobErrorState.value,
                    keyboardOptions = InputType.TEXT,
                    onClick = remember(dobState) {
                        {
                            // A tap has no other effect here. A new date has to be written into
                            // dobState elsewhere, and this flag stays true until other code sets
                            // it back.
                            clickedDobState.value = true
                        }
                    },
                    readOnly = true,
                )
            }

            "ssnLast4" -> {
                // The placeholder is the selected country's example, so it varies with country.
                // The prefix string is drawn before the typed digits. A number keyboard is
                // requested, but neither length nor content is limited in this view.
                PayoutAccountFieldView(
                    value = ssnLast4State.value,
                    onValueChange = remember(ssnLast4State) {
                        { value: String ->
                            ssnLast4State.value = value
                            // Editing the last four digits sets their error to null.
                            ssnLast4ErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_ssn_last_4",
                    label = stringResource(id = R.string.payout_ssn_last_4),
                    placeholder = country.ssnLast4Ex,
                    supportingText = ssnLast4ErrorState.value,
                    prefix = stringResource(id = R.string.payout_ssn_prefix),
                    keyboardOptions = InputType.NUMBER
                )
            }

            "id_number" -> {
                // The personal ID uses all-caps input and a country-specific example as its
                // placeholder.
                PayoutAccountFieldView(
                    value = idNumberState.value,
                    onValueChange = remember(idNumberState) {
                        { value: String ->
                            idNumberState.value = value
                            // The ID number error is set to null on each change.
                            idNumberErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_id_number",
                    label = stringResource(id = R.string.payout_personal_id_number),
                    placeholder = country.idNumberEx,
                    supportingText = idNumberErrorState.value,
                    keyboardOptions = InputType.TEXT_CAP_CHARACTERS
                )
            }

            "address_1" -> {
                // Each of the four address fields takes its placeholder from the country example
                // for that part, so hints follow country. Only the label comes from resources.
                PayoutAccountFieldView(
                    value = address1State.value,
                    onValueChange = remember(address1State) {
                        { value: String ->
                            address1State.value = value
                            // The street address error is set to null on each edit.
                            address1ErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_address_1",
                    label = stringResource(id = R.string.general_street_address),
                    placeholder = country.address1Ex,
                    supportingText = address1ErrorState.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS
                )
            }

            "address_city" -> {
                // The city uses word capitalisation and the country's city example.
                PayoutAccountFieldView(
                    value = cityState.value,
                    onValueChange = remember(cityState) {
                        { value: String ->
                            cityState.value = value
                            // The city error is set to null on each change.
                            cityErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_address_city",
                    label = stringResource(id = R.string.general_city),
                    placeholder = country.addressCityEx,
                    supportingText = cityErrorState.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS
                )
            }

            "address_state" -> {
                // The state or region is free text here, not a picker, so any value the user types
                // is stored.
                PayoutAccountFieldView(
                    value = stateState.value,
                    onValueChange = remember(stateState) {
                        { value: String ->
                            stateState.value = value
                            // The state error is set to null on each edit.
                            stateErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_address_state",
                    label = stringResource(id = R.string.general_state),
                    placeholder = country.addressStateEx,
                    supportingText = stateErrorState.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS
                )
            }

            "address_postalCode" -> {
                // The postal code uses all-caps input instead of a number keyboard, so codes with
                // letters can be typed as well.
                PayoutAccountFieldView(
                    value = postalCodeState.value,
                    onValueChange = remember(postalCodeState) {
                        { value: String ->
                            postalCodeState.value = value
                            // The postal code error is set to null on each change. Like every
                            // other field except the date of birth, this writes the text first and
                            // then sets the error to null.
                            postalCodeErrorState.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_address_postal_code",
                    label = stringResource(id = R.string.general_zip_code),
                    placeholder = country.addressPostalCodeEx,
                    supportingText = postalCodeErrorState.value,
                    keyboardOptions = InputType.TEXT_CAP_CHARACTERS
                )
            }
        }
    }
}
