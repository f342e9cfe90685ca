/*
 * Draws the save floating button for the extra-owner form and, on click, checks the form's listed
 * fields before passing their values on. Each field has a value state and an error state, and the
 * change handlers in this package clear an error state when its value changes. A click runs one
 * pass over the field set in its iteration order and writes an error only for the first field that
 * fails. Only when no field fails does a second pass build a map keyed by field name and hand it
 * to onSaveExtraOwner.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.CommonExtendedFloatingButton
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.time.DateOfBirth
import com.bellenor.bellenor.R
import java.text.SimpleDateFormat

/**
 * Holds every value state and error state by reference, so the click handler reads the text as it
 * is at click time rather than values copied during composition.
 */
private class ExtraOwnerSaveButtonContent(
    private val fieldsState: State<Set<String>>,
    private val firstNameState: MutableState<String>,
    private val emptyErrorText: String,
    private val lastNameState: MutableState<String>,
    private val titleState: MutableState<String>,
    private val dobState: MutableLongState,
    private val context: Context,
    private val emailState: MutableState<String>,
    private val phoneState: MutableState<String>,
    private val address1State: MutableState<String>,
    private val cityState: MutableState<String>,
    private val stateState: MutableState<String>,
    private val postalCodeState: MutableState<String>,
    private val idNumberState: MutableState<String>,
    private val ssnLast4State: MutableState<String>,
    private val dobSaveFormatter: SimpleDateFormat,
    private val onSaveExtraOwner: (Map<String, String>) -> Unit,
    private val firstNameErrorState: MutableState<String?>,
    private val lastNameErrorState: MutableState<String?>,
    private val titleErrorState: MutableState<String?>,
    private val dobErrorState: MutableState<String?>,
    private val emailErrorState: MutableState<String?>,
    private val phoneErrorState: MutableState<String?>,
    private val address1ErrorState: MutableState<String?>,
    private val cityErrorState: MutableState<String?>,
    private val stateErrorState: MutableState<String?>,
    private val postalCodeErrorState: MutableState<String?>,
    private val idNumberErrorState: MutableState<String?>,
    private val ssnLast4ErrorState: MutableState<String?>,
) {
    // Resolves the button label, builds a remembered click handler and then draws the button.
    @Composable
    operator fun invoke(
        it: StartStopCallback,
    ) {
        val text = stringResource(R.string.general_action_save)
        // remember returns the same lambda across recompositions until any listed key changes;
        // because the lambda reads state values only when clicked, it still sees the latest edits
        // without being rebuilt.
        val onClick =
            remember(
                fieldsState,
                firstNameState,
                emptyErrorText,
                lastNameState,
                titleState,
                dobState,
                context,
                emailState,
                phoneState,
                address1State,
                cityState,
                stateState,
                postalCodeState,
                idNumberState,
                ssnLast4State,
                dobSaveFormatter,
                onSaveExtraOwner,
            ) {
                {
                    // Each click runs a full check-then-save pass, and nothing is saved when a
                    // field fails.
                    saveExtraOwner(
                        onSaveExtraOwner,
                        fieldsState,
                        emptyErrorText,
                        context,
                        firstNameState,
                        firstNameErrorState,
                        lastNameState,
                        lastNameErrorState,
                        titleState,
                        titleErrorState,
                        dobState,
                        dobErrorState,
                        emailState,
                        emailErrorState,
                        phoneState,
                        phoneErrorState,
                        address1State,
                        address1ErrorState,
                        cityState,
                        cityErrorState,
                        stateState,
                        stateErrorState,
                        postalCodeState,
                        postalCodeErrorState,
                        idNumberState,
                        idNumberErrorState,
                        ssnLast4State,
                        ssnLast4ErrorState,
                        dobSaveFormatter,
                    )
                }
            }
        CommonExtendedFloatingButton(
            text = text,
            onClick = onClick,
        )
    }

    // Validates the visible fields in order and stops at the first error; otherwise hands all values to onSave.
    private fun saveExtraOwner(
        onSave: (Map<String, String>) -> Unit,
        fields: State<Set<String>>,
        emptyErrorText: String,
        context: Context,
        firstNameState: MutableState<String>,
        firstNameErrorState: MutableState<String?>,
        lastNameState: MutableState<String>,
        lastNameErrorState: MutableState<String?>,
        titleState: MutableState<String>,
        titleErrorState: MutableState<String?>,
        dobState: MutableLongState,
        dobErrorState: MutableState<String?>,
        emailState: MutableState<String>,
        emailErrorState: MutableState<String?>,
        phoneState: MutableState<String>,
        phoneErrorState: MutableState<String?>,
        address1State: MutableState<String>,
        address1ErrorState: MutableState<String?>,
        cityState: MutableState<String>,
        cityErrorState: MutableState<String?>,
        stateState: MutableState<String>,
        stateErrorState: MutableState<String?>,
        postalCodeState: MutableState<String>,
        postalCodeErrorState: MutableState<String?>,
        idNumberState: MutableState<String>,
        idNumberErrorState: MutableState<String?>,
        ssnLast4State: MutableState<String>,
        ssnLast4ErrorState: MutableState<String?>,
        format: SimpleDateFormat,
    ) {
        // Fields are checked in the Set's iteration order, and the loop returns on the first
        // error, so only that field gets a message and later fields keep whatever error they held
        // before. Example: with fields {firstName, lastName} and a blank first name,
        // firstNameErrorState becomes emptyErrorText and the method returns before lastName is
        // checked or onSave runs.
        for (field in fields.value) {
            // A name with no branch here is not checked at all; it still gets an empty value in
            // the map built below.
            when (field) {
                "address_1" -> {
                    // A passing field has its error reset to null, which clears any message left
                    // from an earlier click.
                    address1ErrorState.value = if (address1State.value.isEmptyOrBlank()) emptyErrorText else null
                    // The stop test reads the error just stored rather than the blank check, and
                    // every branch repeats this pattern.
                    if (!address1ErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "address_city" -> {
                    cityErrorState.value = if (cityState.value.isEmptyOrBlank()) emptyErrorText else null
                    if (!cityErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "address_state" -> {
                    stateErrorState.value = if (stateState.value.isEmptyOrBlank()) emptyErrorText else null
                    if (!stateErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "address_postalCode" -> {
                    postalCodeErrorState.value = if (postalCodeState.value.isEmptyOrBlank()) emptyErrorText else null
                    if (!postalCodeErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "dob" -> {
                    var dobError: String? = null
                    // The stored epoch milliseconds become a DateOfBirth; an age below 18 gives
                    // the invalid-date message instead of the generic empty-field text.
                    if (DateOfBirth.fromEpochMillis(dobState.longValue).age < 18) {
                        dobError = context.getString(R.string.payout_invalid_date_description)
                    }

                    // Writing null when the age check passes clears an earlier under-age message.
                    dobErrorState.value = dobError
                    if (!dobErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "emailAddress" -> {
                    // Email, phone and ssnLast4 each go to a shared validator that takes the
                    // empty-field text and a Context; whatever it returns, null or text, becomes
                    // that field's error and decides whether the loop stops.
                    emailErrorState.value = validateEmail(emailState.value, emptyErrorText, context)
                    if (!emailErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "firstName" -> {
                    firstNameErrorState.value = if (firstNameState.value.isEmptyOrBlank()) emptyErrorText else null
                    if (!firstNameErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "id_number" -> {
                    idNumberErrorState.value = if (idNumberState.value.isEmptyOrBlank()) emptyErrorText else null
                    if (!idNumberErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "lastName" -> {
                    lastNameErrorState.value = if (lastNameState.value.isEmptyOrBlank()) emptyErrorText else null
                    if (!lastNameErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "phoneNumber" -> {
                    phoneErrorState.value = validatePhone(phoneState.value, emptyErrorText, context)
                    if (!phoneErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "ssnLast4" -> {
                    ssnLast4ErrorState.value = validateSsnLast4(ssnLast4State.value, emptyErrorText, context)
                    if (!ssnLast4ErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
                "title" -> {
                    titleErrorState.value = if (titleState.value.isEmptyOrBlank()) emptyErrorText else null
                    if (!titleErrorState.value.isNullOrEmpty()) {
                        return
                    }
                }
            }
        }

        // A LinkedHashMap keeps its entries in the order the Set iterated, which is also the order
        // the fields were checked.
        val values = LinkedHashMap<String, String>()
        // This loop is reached only when no listed field produced an error.
        for (field in fields.value) {
            // Each known name maps to the current text of its state. dob is formatted through
            // dobSaveFormatter, whose DateFormat.format treats the Long as epoch milliseconds, and
            // any unknown name maps to an empty string.
            val value: String =
                when (field) {
                    "address_1" -> address1State.value
                    "address_city" -> cityState.value
                    "address_state" -> stateState.value
                    "address_postalCode" -> postalCodeState.value
                    "dob" -> format.format(dobState.longValue)
                    "emailAddress" -> emailState.value
                    "firstName" -> firstNameState.value
                    "id_number" -> idNumberState.value
                    "lastName" -> lastNameState.value
                    "phoneNumber" -> phoneState.value
                    "ssnLast4" -> ssnLast4State.value
                    "title" -> titleState.value
                    else -> ""
                }

            // Keys come from a Set, so no entry is ever overwritten by a duplicate name.
            values[field] = value
        }

        // onSave receives the map only on this success path, and no error state is changed here.
        onSave(values)
    }
}
