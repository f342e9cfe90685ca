/*
 * Renders one form field per list entry for a set of personal and address details, keyed by string
 * names in a list. All field text, error messages and the date value live in Compose state holders
 * that the caller creates and passes in. The caller reads these holders back after editing. Typing
 * into a field writes the new text to its holder and clears that field's error, so a caller-set
 * error stays visible only until the next edit. The date field cannot be typed into: it formats a
 * stored epoch-millisecond value, and clicking it raises a flag for other code to act on.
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
 * Owns none of its state: every MutableState is shared with the caller, so writes here are visible
 * to whoever created them and to every composable that reads them. Each text field pairs with an
 * error holder of the same name plus "Error". The key strings in items must match the branch names
 * in invoke exactly, for example "address_postalCode" rather than "postalCode".
 */
class PayoutExtraOwnerItemContent(
    private val items: List<String>,
    private val ePhone: MutableState<String>,
    private val country: PayoutCountry,
    private val eAddress1: MutableState<String>,
    private val eCity: MutableState<String>,
    private val ePostalCode: MutableState<String>,
    private val eState: MutableState<String>,
    private val eEmail: MutableState<String>,
    private val eFirstName: MutableState<String>,
    private val eLastName: MutableState<String>,
    private val eSsnLast4: MutableState<String>,
    private val eIdNumber: MutableState<String>,
    private val eTitle: MutableState<String>,
    private val dobFormatter: DateTimeFormatter,
    private val eDob: MutableLongState,
    private val ePhoneError: MutableState<String?>,
    private val eAddress1Error: MutableState<String?>,
    private val eCityError: MutableState<String?>,
    private val ePostalCodeError: MutableState<String?>,
    private val eStateError: MutableState<String?>,
    private val eEmailError: MutableState<String?>,
    private val eFirstNameError: MutableState<String?>,
    private val eLastNameError: MutableState<String?>,
    private val eSsnLast4Error: MutableState<String?>,
    private val eIdNumberError: MutableState<String?>,
    private val eTitleError: MutableState<String?>,
    private val eDobError: MutableState<String?>,
    private val clickedDob: MutableState<Boolean>
) {

    /**
     * Meant as the item body of a lazy list: the caller calls it with each position in items.
     * index must lie in 0 until items.size or the list lookup throws. If items holds the same key
     * twice, two fields are drawn and both are bound to the same state.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Chooses the field by the key at that position. For example, with items = ["firstName",
        // "dob"] and index 1, the "dob" branch renders. A key that matches no branch falls to else
        // and renders nothing.
        when (items[index]) {
            "phoneNumber" -> {
                // Reading ePhone.value and ePhoneError.value here subscribes this item to both, so
                // it recomposes when either changes. The change lambda is remembered with ePhone
                // as key, so it is rebuilt only when a different state object is passed in.
                PayoutAccountFieldView(value = ePhone.value,
                    onValueChange = remember(ePhone) {
                        { value: String ->
                            ePhone.value = value
                            // Clearing the error on each keystroke hides the message as soon as
                            // the user edits. The error reappears only if other code sets it
                            // again.
                            ePhoneError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_phone_number",
                    label = stringResource(R.string.payout_phone_number),
                    placeholder = stringResource(R.string.payout_phone_number),
                    supportingText = ePhoneError.value,
                    keyboardOptions = InputType.PHONE)
            }

            "address_1" -> {
                // The placeholder comes from the country's own example value rather than a string
                // resource, so it changes with the selected country.
                PayoutAccountFieldView(
                    value = eAddress1.value,
                    onValueChange = remember(eAddress1) {
                        { value: String ->
                            eAddress1.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eAddress1Error.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_address_1",
                    label = stringResource(R.string.general_street_address),
                    placeholder = country.address1Ex,
                    supportingText = eAddress1Error.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS
                )
            }

            "address_city" -> {
                // Uses word capitalisation and a country-specific example, like the street field.
                PayoutAccountFieldView(
                    value = eCity.value,
                    onValueChange = remember(eCity) {
                        { value: String ->
                            eCity.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eCityError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_address_city",
                    label = stringResource(R.string.general_city),
                    placeholder = country.addressCityEx,
                    supportingText = eCityError.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS
                )
            }


            "address_state" -> {
                // The state field follows the same pattern. Its placeholder is also
                // country-specific.
                PayoutAccountFieldView(
                    value = eState.value,
                    onValueChange = remember(eState) {
                        { value: String ->
                            eState.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eStateError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_address_state",
                    label = stringResource(R.string.general_state),
                    placeholder = country.addressStateEx,
                    supportingText = eStateError.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS
                )
            }

            "address_postalCode" -> {
                // TEXT_CAP_CHARACTERS suits postal codes that mix letters and digits. The
                // placeholder is the country's example code.
                PayoutAccountFieldView(
                    value = ePostalCode.value,
                    onValueChange = remember(ePostalCode) {
                        { value: String ->
                            ePostalCode.value = value
                            // Same edit-clears-error rule as the other text fields.
                            ePostalCodeError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_address_postal_code",
                    label = stringResource(R.string.general_zip_code),
                    placeholder = country.addressPostalCodeEx,
                    supportingText = ePostalCodeError.value,
                    keyboardOptions = InputType.TEXT_CAP_CHARACTERS
                )
            }

            "emailAddress" -> {
                // The label and placeholder use the same resource, so an empty field shows the
                // label text as its hint.
                PayoutAccountFieldView(
                    value = eEmail.value,
                    onValueChange = remember(eEmail) {
                        { value: String ->
                            eEmail.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eEmailError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_email_address",
                    label = stringResource(R.string.payout_email_address),
                    placeholder = stringResource(R.string.payout_email_address),
                    supportingText = eEmailError.value,
                    keyboardOptions = InputType.EMAIL
                )
            }

            "firstName" -> {
                // Label and placeholder share one resource, as with email.
                PayoutAccountFieldView(value = eFirstName.value,
                    onValueChange = remember(eFirstName) {
                        { value: String ->
                            eFirstName.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eFirstNameError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_first_name",
                    label = stringResource(R.string.general_placeholder_firstname),
                    placeholder = stringResource(R.string.general_placeholder_firstname),
                    supportingText = eFirstNameError.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS)
            }

            "lastName" -> {
                // Mirrors the first-name field, bound to its own state.
                PayoutAccountFieldView(value = eLastName.value,
                    onValueChange = remember(eLastName) {
                        { value: String ->
                            eLastName.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eLastNameError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_last_name",
                    label = stringResource(R.string.general_placeholder_lastname),
                    placeholder = stringResource(R.string.general_placeholder_lastname),
                    supportingText = eLastNameError.value,
                    keyboardOptions = InputType.TEXT_CAP_WORDS)
            }

            "ssnLast4" -> {
                // Numeric keyboard with a fixed prefix from resources drawn before the typed
                // digits. The placeholder is the country's example.
                PayoutAccountFieldView(value = eSsnLast4.value,
                    onValueChange = remember(eSsnLast4) {
                        { value: String ->
                            eSsnLast4.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eSsnLast4Error.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_ssn_last_4",
                    label = stringResource(R.string.payout_ssn_last_4),
                    placeholder = country.ssnLast4Ex,
                    supportingText = eSsnLast4Error.value,
                    keyboardOptions = InputType.NUMBER,
                    prefix = stringResource(R.string.payout_ssn_prefix))
            }

            "id_number" -> {
                // Character capitalisation and a country-specific example, like the postal code.
                PayoutAccountFieldView(value = eIdNumber.value,
                    onValueChange = remember(eIdNumber) {
                        { value: String ->
                            eIdNumber.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eIdNumberError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_id_number",
                    label = stringResource(R.string.payout_personal_id_number),
                    placeholder = country.idNumberEx,
                    supportingText = eIdNumberError.value,
                    keyboardOptions = InputType.TEXT_CAP_CHARACTERS)
            }

            "title" -> {
                // Sentence capitalisation, with a separate placeholder resource distinct from the
                // label.
                PayoutAccountFieldView(value = eTitle.value,
                    onValueChange = remember(eTitle) {
                        { value: String ->
                            eTitle.value = value
                            // Same edit-clears-error rule as the other text fields.
                            eTitleError.value = null
                        }
                    },
                    tag = "com.bellenor.bellenor:id/personal_title",
                    label = stringResource(R.string.payout_title),
                    placeholder = stringResource(R.string.payout_title_placeholder),
                    supportingText = eTitleError.value,
                    keyboardOptions = InputType.TEXT_CAP_SENTENCES)
            }

            "dob" -> {
                // Shows eDob, read as epoch milliseconds, through dobFormatter, so each change to
                // eDob.longValue re-renders the text. The field is read-only, so editing goes
                // through onClick, which only sets clickedDob to true. Whatever observes that flag
                // must act on it and reset it; nothing here sets it back to false.
                PayoutAccountFieldView(
                    value = dobFormatter.format(Instant.fromEpochMilliseconds(eDob.longValue)),
                    onValueChange = remember { { _: String -> eDobError.value = null } },
                    readOnly = true,
                    onClick = remember(eDob) { { clickedDob.value = true } },
                    tag = "com.bellenor.bellenor:id/personal_dob",
                    label = stringResource(R.string.general_date_of_birth),
                    supportingText = eDobError.value,
                    keyboardOptions = InputType.TEXT
                )
            }
            else -> {}
        }
    }
}
