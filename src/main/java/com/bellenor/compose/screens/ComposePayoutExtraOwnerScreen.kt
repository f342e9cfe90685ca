/*
 * Collects the details of one additional business owner for a payout account, either blank for a
 * new owner or prefilled from an existing owner's map. The public screen reads the active owner
 * and country from EditingPayoutAccountViewModel and waits until a country is present. It then
 * hands a plain string map and save/back callbacks to the internal screen. The internal screen
 * keeps each field in saveable state, seeds the fields from the incoming map, checks required
 * fields when OK is pressed, and passes back only the non-empty values. Saving replaces or appends
 * the owner in the account's extraOwners through commitChange, then calls onComplete.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.CommonDobDialog
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.platform.sentry
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.DayOfMonthFormat
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.PhoneUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * When replaceExisting is true the active extra owner is edited in place; otherwise a new owner is
 * added. onComplete runs after either a save or a back press.
 */
@Composable
fun ComposePayoutExtraOwnerScreen(
    replaceExisting: Boolean,
    model: EditingPayoutAccountViewModel = viewModel(),
    onComplete: () -> Unit = {},
) {
    val activeExtraOwner = model.activeExtraOwner
    val activeOwner by activeExtraOwner.collectAsState()
    val country by model.country.collectAsState()
    // Nothing is drawn until the view model reports a country, because the required fields and the
    // default phone prefix both come from it.
    val currentCountry = country ?: return

    ComposePayoutExtraOwnerScreen(
        country = currentCountry,
        map = if (replaceExisting) activeOwner else null,
        onSave = { newOwnerMap ->
            val uiAccount = model.account.value as UiEditingPayoutAccount
            val newExtraOwners =
                if (replaceExisting) {
                    // The owner being edited is matched by identity
                    uiAccount.extraOwners.map { if (it === activeOwner) newOwnerMap else it }
                } else {
                    // Adding puts newOwnerMap after the existing owners.
                    uiAccount.extraOwners + newOwnerMap
                }
            model.commitChange { it.copy(extraOwners = newExtraOwners) }
            onComplete()
        },
        onBack = {
            if (replaceExisting) {
                // In edit mode, leaving without saving clears the active owner; saving does not
                // change it here.
                model.setActiveExtraOwner(null)
            }
            onComplete()
        },
    )
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // The preview draws the theme with no content.
    BellenorTheme { }
}

/**
 * map is the owner to prefill, or null for a new owner. onSave is called only when every required
 * field is filled and the date of birth has no error, and it receives the owner map with empty
 * values dropped.
 */
@Composable
internal fun ComposePayoutExtraOwnerScreen(
    country: PayoutCountry,
    map: Map<String, String>?,
    onSave: (Map<String, String>) -> Unit = {},
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current

    val errorFieldRequired = stringResource(R.string.error_field_required)
    // Holds the millis shown in the date-of-birth dialog; null keeps the dialog hidden.
    val clickedDob = remember { mutableStateOf<Long?>(null) }
    val formatter =
        remember {
            DateTimeFormatter.Builder()
                .year(YearFormat.YYYY)
                .month(MonthFormat.MMMM)
                .dayOfMonth(DayOfMonthFormat.D)
                .build()
        }
    // Writes the chosen birth date as year-month-day in the device time zone; Locale.US keeps the
    // digits Western whatever the device locale.
    val format = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
    // Required owner fields, without their "personal_" prefix
    val fields by
        produceState(
            initialValue = setOf<String>(),
        ) {
            // Only required fields with the personal_ prefix count, and the prefix is stripped so
            // that they match the owner map keys, e.g. personal_firstName becomes firstName. The
            // producer has no keys, so the set is worked out once, and nothing is required until
            // it has run.
            value =
                country.businessRequiredFields
                    .filter { it.startsWith("personal_") }
                    .map { it.substring("personal_".length) }
                    .toSet()
        }

    // Field values survive configuration changes through rememberSaveable, while the error states
    // below use remember and start again as null.
    var ePhone by rememberSaveable { mutableStateOf("") }
    // Birth date as epoch millis, with -1 meaning none chosen; on save any negative value is
    // written as an empty dob.
    var eDob by rememberSaveable { mutableLongStateOf(-1) }
    var eFirstName by rememberSaveable { mutableStateOf("") }
    var eLastName by rememberSaveable { mutableStateOf("") }
    var eTitle by rememberSaveable { mutableStateOf("") }
    var eEmail by rememberSaveable { mutableStateOf("") }
    var eAddress1 by rememberSaveable { mutableStateOf("") }
    var eCity by rememberSaveable { mutableStateOf("") }
    var eState by rememberSaveable { mutableStateOf("") }
    var ePostalCode by rememberSaveable { mutableStateOf("") }
    var eIdNumber by rememberSaveable { mutableStateOf("") }
    var eSsnLast4 by rememberSaveable { mutableStateOf("") }
    // Each error holds a message or null, and a non-null message makes the next OK press fail.
    val ePhoneError = remember { mutableStateOf<String?>(null) }
    val eAddress1Error = remember { mutableStateOf<String?>(null) }
    val eCityError = remember { mutableStateOf<String?>(null) }
    val ePostalCodeError = remember { mutableStateOf<String?>(null) }
    val eStateError = remember { mutableStateOf<String?>(null) }
    val eEmailError = remember { mutableStateOf<String?>(null) }
    val eFirstNameError = remember { mutableStateOf<String?>(null) }
    val eLastNameError = remember { mutableStateOf<String?>(null) }
    val eSsnLast4Error = remember { mutableStateOf<String?>(null) }
    val eIdNumberError = remember { mutableStateOf<String?>(null) }
    val eTitleError = remember { mutableStateOf<String?>(null) }
    val eDobError = remember { mutableStateOf<String?>(null) }
    // Runs on entering composition and whenever a different map arrives. A null map seeds the
    // phone prefix and a default birth date, and an existing map copies in its values.
    LaunchedEffect(map) {
        if (map == null) {
            // The prefix replaces whatever phone value is held, including one restored after
            // recreation.
            ePhone = "+${PhoneUtils.getCountryCodeForRegion(country.countryCode)}"
            // A birth date that is already held, for example one restored by rememberSaveable, is
            // kept.
            if (eDob < 0) {
                // If the default date does not parse to a time, eDob stays at -1.
                DateOfBirth("1970-01-01").date?.time?.also { eDob = it }
            }
        } else {
            // Missing or empty keys leave the current field value untouched rather than clearing
            // it.
            map["firstName"]?.takeIf { it.isNotEmpty() }?.apply { eFirstName = this }
            map["lastName"]?.takeIf { it.isNotEmpty() }?.apply { eLastName = this }
            map["title"]?.takeIf { it.isNotEmpty() }?.apply { eTitle = this }
            map["phoneNumber"]?.takeIf { it.isNotEmpty() }?.apply { ePhone = this }
            map["emailAddress"]?.takeIf { it.isNotEmpty() }?.apply { eEmail = this }
            map["address_1"]?.takeIf { it.isNotEmpty() }?.apply { eAddress1 = this }
            map["address_city"]?.takeIf { it.isNotEmpty() }?.apply { eCity = this }
            map["address_state"]?.takeIf { it.isNotEmpty() }?.apply { eState = this }
            map["address_postalCode"]?.takeIf { it.isNotEmpty() }?.apply { ePostalCode = this }
            map["id_number"]?.takeIf { it.isNotEmpty() }?.apply { eIdNumber = this }
            map["ssnLast4"]?.takeIf { it.isNotEmpty() }?.apply { eSsnLast4 = this }
            map["dob"]?.takeIf { it.isNotEmpty() }?.apply {
                // The stored dob string is parsed back into millis; a string that does not parse
                // leaves eDob as it was.
                DateOfBirth(this).date?.time?.also { eDob = it }
            }
        }
    }

    ProgressScaffold(
        topBar = {
            BellenorTopBar(
                title = stringResource(R.string.payout_add_additional_owners),
                navigationIcon = onBack,
            )
        },
        floatingActionButton = {
            Button(
                onClick = {
                    val owner =
                        mapOf(
                            "firstName" to eFirstName,
                            "lastName" to eLastName,
                            "title" to eTitle,
                            "phoneNumber" to ePhone,
                            "emailAddress" to eEmail,
                            "address_1" to eAddress1,
                            "address_city" to eCity,
                            "address_state" to eState,
                            "address_postalCode" to ePostalCode,
                            "id_number" to eIdNumber,
                            "ssnLast4" to eSsnLast4,
                            "dob" to if (eDob >= 0) format.format(Date(eDob)) else "",
                        )
                    val errors =
                        mapOf(
                            "firstName" to eFirstNameError,
                            "lastName" to eLastNameError,
                            "title" to eTitleError,
                            "phoneNumber" to ePhoneError,
                            "emailAddress" to eEmailError,
                            "address_1" to eAddress1Error,
                            "address_city" to eCityError,
                            "address_state" to eStateError,
                            "address_postalCode" to ePostalCodeError,
                            "id_number" to eIdNumberError,
                            "ssnLast4" to eSsnLast4Error,
                        )
                    var valid = eDobError.value == null
                    errors.forEach { (key, error) ->
                        error.value = if (key in fields && owner[key].isNullOrEmpty()) errorFieldRequired else null
                        // Every field is checked before the result is used, so all missing
                        // required fields show their message at once. For example, with fields
                        // {firstName, lastName} and both empty, both get errorFieldRequired and
                        // valid ends false. dob is not in the errors map, so only its age error
                        // can block saving.
                        if (error.value != null) valid = false
                    }
                    if (valid) {
                        // Empty strings are dropped, so a cleared field or an unset dob leaves its
                        // key out of the saved map.
                        onSave(owner.filterValues { it.isNotEmpty() })
                    }
                },
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) {
        // imePadding keeps the list above the soft keyboard and navigationBarsPadding keeps it
        // above the system navigation bar.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxSize()
                    .imePadding()
                    .navigationBarsPadding(),
        ) {
            // One item per required field name; fields is a set, so the names and their keys are
            // distinct.
            items(
                fields.toList(),
                key = {
                    // An empty key is reported and replaced by its hash code
                    if (it.isEmpty()) {
                        sentry.capture(
                            RuntimeException("safeKey: key is null or empty for item of type ${String::class.java.name}"),
                        )
                        // For example, a required field named exactly personal_ leaves an empty
                        // name; the empty string's hash code is 0, which gives the key "0".
                        it.hashCode().toString()
                    } else {
                        it
                    }
                },
            ) { item ->
            }
            // A fixed key after the field items, which clashes only if a field is itself named
            // bottom_divider.
            item(key = "bottom_divider") {
            }
        }
        // The dialog is shown only while clickedDob holds millis and starts from that date.
        clickedDob.value?.also { dobValue ->
            CommonDobDialog(
                birthDate = DateOfBirth(dobValue),
                onPositiveClick = {
                    eDob = it
                    val dob = com.bellenor.sdk.util.time.DateOfBirth.fromEpochMillis(eDob)
                    eDobError.value =
                        if (dob.age < 18) {
                            // The picked date is kept in eDob even when the owner is under 18;
                            // this message then makes the next OK press fail, because valid starts
                            // from eDobError.
                            context.getString(R.string.payout_invalid_date_description)
                        } else {
                            // An age of 18 or more clears any earlier age error.
                            null
                        }
                },
                onDismiss = { clickedDob.value = null },
            )
        }
    }
}
