/*
 * Builds a Compose form that collects the personal details, and for a business account also the
 * company details, that a payout country asks for, checks them, and hands them back as a field map
 * on an editing payout account. The public overload reads the country and account from
 * EditingPayoutAccountViewModel and draws the internal screen only once a country is known,
 * sending each save to commitChange. Inside, a LaunchedEffect fills the saveable field states from
 * the account's stored fields or the user's profile, and the form lists fields in the country's
 * required order. The OK button runs every check before saving with done = true, while back and
 * close save with done = false first. String keys such as "personal_firstName" tie prefill,
 * display, checks and save together, so a key renamed in one place must change in all four.
 */
package com.bellenor.compose.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import android.content.Context
import android.webkit.URLUtil
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bellenor.compose.components.dialog.CommonDobDialog
import com.bellenor.compose.components.payout.InputType
import com.bellenor.compose.components.payout.PayoutAccountFieldView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.payout.BusinessStructure
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.bellenor.R
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.DayOfMonthFormat
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * True for an empty string and for whitespace only: "" and "  " both give true, while "a " gives
 * false.
 */
fun String.isEmptyOrBlank(): Boolean = isEmpty() || isBlank()

/**
 * Returns null when the value passes, else the message to show: emptyError for null or "", the
 * invalid-email string otherwise. A whitespace-only value such as "  " is not empty here, so
 * StringUtils.isEmailAddress judges it instead of it being reported as missing.
 */
fun validateEmail(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    if (!StringUtils.isEmailAddress(content)) {
        return context.getString(R.string.error_invalid_email)
    }
    return null
}

/**
 * Same contract as validateEmail: null means valid, emptyError covers null or "", and any other
 * value is judged by PhoneUtils.isValidPhoneNumber.
 */
fun validatePhone(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    if (!PhoneUtils.isValidPhoneNumber(content)) {
        return context.getString(R.string.error_invalid_phone_number)
    }
    return null
}

/**
 * Checks length only: null or "" gives emptyError, "123" gives the invalid-SSN string, and "1234"
 * passes, as does any longer text. Digits are not tested here; the field itself uses a numeric
 * keyboard.
 */
fun validateSsnLast4(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    if (content.length < 4) {
        return context.getString(R.string.payout_method_invalid_ssn_title)
    }
    return null
}

// 5 to 22 printable ASCII characters, none of <>\'"*, and at least one letter.
private fun validateUSAccountPurpose(text: String): Boolean {
    // The range is inclusive, so "Rent" (4 characters) and any 23-character text fail at once,
    // while "Shop sales" (10) goes on to the character loop.
    if (text.length !in 5..22) {
        return false
    }
    var letterCount = 0
    for (c in text) {
        // ' ' to '~' is the printable ASCII block, so tabs, newlines and accented letters end the
        // check at once. "Tips & gifts" passes this test, while "Tips <gifts>" fails at '<'.
        if (c < ' ' || c > '~' || c in "<>\\'\"*") {
            return false
        }
        // Only letters count toward the final rule, so "12345" passes every character test yet
        // returns false at the end.
        if (Character.isLetter(c)) {
            letterCount++
        }
    }
    return letterCount > 0
}

/**
 * Shares the null-means-valid contract of the other validators and is used for both the company
 * and the personal website fields.
 */
private fun validateWebsite(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    // Addresses without a scheme are also accepted when valid with "https://" prepended.
    if (!URLUtil.isValidUrl(content) &&
        (content.startsWith("http") || !URLUtil.isValidUrl("https://$content"))
    ) {
        return context.getString(R.string.error_invalid_website)
    }
    return null
}


/**
 * Keeps one String state per form field, saved across recreation with rememberSaveable, next to an
 * error state kept with remember only, so input survives recreation but errors do not.
 * onAccountChanged receives the updated account plus the done flag, onResult gets a tapped extra
 * owner's map, onBack is the add-owner icon, and onSubmit follows every back or close save. A null
 * error means the field passed its last check or has been edited since.
 */
@Composable
internal fun CreatePayoutAccountFlow2Screen(
    country: PayoutCountry,
    account: UiEditingPayoutAccount,
    onResult: (Map<String, String>) -> Unit = {},
    onBack: () -> Unit = {},
    onAccountChanged: (UiEditingPayoutAccount, Boolean) -> Unit = { _, _ -> },
    onSubmit: () -> Unit = {},
) {
    // Passed to the validators so they can load their error messages inside the OK handler, where
    // stringResource cannot be called.
    val context = LocalContext.current

    // Prefilled from "account_purpose" by the effect below, and drawn first in the form whenever
    // that key is required.
    var accountPurpose by rememberSaveable { mutableStateOf("") }
    var accountPurposeError by remember { mutableStateOf<String?>(null) }
    var purposeMenuExpanded by remember { mutableStateOf(false) }
    // Open state of the company structure menu. It is set by the box's onExpandedChange and
    // cleared when an item is picked or the menu is dismissed.
    var structureMenuExpanded by remember { mutableStateOf(false) }
    var structureError by remember { mutableStateOf<String?>(null) }
    var extraOwnersError by remember { mutableStateOf<String?>(null) }
    var submitError by remember { mutableStateOf<String?>(null) }
    // Keyed on account, so a new account resets the list to its extraOwners. This screen only
    // reads the list, and saveAndExit writes it back as held.
    var extraOwners by rememberSaveable(account) { mutableStateOf(account.extraOwners) }
    // Loaded during composition because the OK handler runs outside composition and cannot call
    // stringResource. The validators receive it as their emptyError.
    val errorRequired = stringResource(R.string.error_field_required)
    // The country code must match "US" exactly. rememberUpdatedState gives the current country's
    // answer on each recomposition, and both the placeholder choice and the OK handler's US
    // purpose rule read it.
    val isUs by rememberUpdatedState(country.countryCode == "US")
    // The fields the country asks of this account type (the company's and its representative's for a
    // business); the form shows, checks and saves these only.
    val requiredFields = country.getRequiredFields(account.isBusiness)
    // Set by tapping the date field and cleared by the dialog's second callback. While it is true,
    // the dialog is composed at the end of the column.
    var dobPickerShown by remember { mutableStateOf(false) }
    // Built once per composition and used only to display pDob in the date field; the saved form
    // uses dateFormat instead.
    val formatter = remember {
        DateTimeFormatter.Builder().year(YearFormat.YYYY).month(MonthFormat.MMMM).dayOfMonth(DayOfMonthFormat.D).build()
    }
    // Writes personal_dob in the yyyy-MM-dd pattern inside saveAndExit. Locale.ROOT keeps the
    // digits independent of the device language, and SimpleDateFormat formats in the device's
    // default time zone.
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }

    /** Personal fields, each followed by its validation error */
    var pPhone by rememberSaveable { mutableStateOf("") }
    var pPhoneError by remember { mutableStateOf<String?>(null) }
    var pAddress1 by rememberSaveable { mutableStateOf("") }
    var pAddress1Error by remember { mutableStateOf<String?>(null) }
    var pCity by rememberSaveable { mutableStateOf("") }
    var pCityError by remember { mutableStateOf<String?>(null) }
    var pPostalCode by rememberSaveable { mutableStateOf("") }
    var pPostalCodeError by remember { mutableStateOf<String?>(null) }
    var pState by rememberSaveable { mutableStateOf("") }
    var pStateError by remember { mutableStateOf<String?>(null) }
    var pEmail by rememberSaveable { mutableStateOf("") }
    var pEmailError by remember { mutableStateOf<String?>(null) }
    var pFirstName by rememberSaveable { mutableStateOf("") }
    var pFirstNameError by remember { mutableStateOf<String?>(null) }
    var pLastName by rememberSaveable { mutableStateOf("") }
    var pLastNameError by remember { mutableStateOf<String?>(null) }
    var pSsnLast4 by rememberSaveable { mutableStateOf("") }
    var pSsnLast4Error by remember { mutableStateOf<String?>(null) }
    var pIdNumber by rememberSaveable { mutableStateOf("") }
    var pIdNumberError by remember { mutableStateOf<String?>(null) }
    var pTitle by rememberSaveable { mutableStateOf("") }
    var pTitleError by remember { mutableStateOf<String?>(null) }
    /** Date of birth in millis, negative while not set */
    var pDob by rememberSaveable { mutableLongStateOf(-1L) }
    var pDobError by remember { mutableStateOf<String?>(null) }
    var pWebsite by rememberSaveable { mutableStateOf("") }
    var pWebsiteError by remember { mutableStateOf<String?>(null) }

    /** Business fields, each followed by its validation error */
    var companyName by rememberSaveable { mutableStateOf("") }
    var companyNameError by remember { mutableStateOf<String?>(null) }
    var bPhone by rememberSaveable { mutableStateOf("") }
    var bPhoneError by remember { mutableStateOf<String?>(null) }
    var bAddress1 by rememberSaveable { mutableStateOf("") }
    var bAddress1Error by remember { mutableStateOf<String?>(null) }
    var bCity by rememberSaveable { mutableStateOf("") }
    var bCityError by remember { mutableStateOf<String?>(null) }
    var bPostalCode by rememberSaveable { mutableStateOf("") }
    var bPostalCodeError by remember { mutableStateOf<String?>(null) }
    var bState by rememberSaveable { mutableStateOf("") }
    var bStateError by remember { mutableStateOf<String?>(null) }
    var bEmail by rememberSaveable { mutableStateOf("") }
    var bEmailError by remember { mutableStateOf<String?>(null) }
    var taxId by rememberSaveable { mutableStateOf("") }
    var taxIdError by remember { mutableStateOf<String?>(null) }
    var bWebsite by rememberSaveable { mutableStateOf("") }
    var bWebsiteError by remember { mutableStateOf<String?>(null) }

    // Reset whenever the list or the account changes, to the account's stored structure when listed,
    // else the first listed one. It is null when the country lists none.
    var businessStructure by remember(country.businessStructures, account) {
        mutableStateOf(
            country.businessStructures.firstOrNull {
                // A stored value matches when it equals the lowercased enum name, the same form
                // saveAndExit writes, so PRIVATE_CORPORATION round-trips as "private_corporation".
                // The stored value itself is not lowercased, so "Private_Corporation" falls back
                // to the first listed structure.
                it.name.lowercase(Locale.ROOT) == account.fields["business_structure"]
            } ?: country.businessStructures.firstOrNull()
        )
    }

    /** Prefill from the edited account, falling back to the user's profile */
    LaunchedEffect(account) {
        // Each ?.let only overwrites when the account holds that key, so an absent key leaves the
        // field as it is, whether restored or typed. The effect runs when it first starts and
        // again whenever account changes.
        account.fields["business_name"]?.let { companyName = it }
        // A stored number is used even when it is "", since containsKey decides. Only an absent
        // key gets a "+" followed by the country's calling code from PhoneUtils.
        bPhone = if (account.fields.containsKey("business_phoneNumber")) {
            account.fields["business_phoneNumber"] ?: ""
        } else {
            "+${PhoneUtils.getCountryCodeForRegion(country.countryCode)}"
        }
        account.fields["business_address_1"]?.let { bAddress1 = it }
        account.fields["business_address_city"]?.let { bCity = it }
        account.fields["business_address_postalCode"]?.let { bPostalCode = it }
        account.fields["business_address_state"]?.let { bState = it }
        account.fields["business_emailAddress"]?.let { bEmail = it }
        account.fields["business_taxId"]?.let { taxId = it }
        // One stored website fills both inputs, because saveAndExit takes business_website from
        // bWebsite on a business account and from pWebsite otherwise.
        account.fields["business_website"]?.let {
            bWebsite = it
            pWebsite = it
        }
        // The signed-in user's profile supplies defaults wherever the account has no value.
        val myProfile = Me.myProfile
        // The order of preference is the stored value (even when empty), then the profile number,
        // then the bare prefix. For example, with no stored key and no profile phone, the field
        // gets "+" plus the calling code.
        pPhone = if (account.fields.containsKey("personal_phoneNumber")) {
            account.fields["personal_phoneNumber"] ?: ""
        } else {
            val profilePhone = myProfile.phoneNumber
            if (profilePhone.isNullOrEmpty()) {
                "+${PhoneUtils.getCountryCodeForRegion(country.countryCode)}"
            } else {
                profilePhone
            }
        }
        // The stored value comes first, then the profile, then "", and a present key wins even
        // when empty. Unlike the address fields, these three are always assigned, so anything
        // typed earlier is replaced.
        pEmail = account.fields["personal_emailAddress"] ?: myProfile.email ?: ""
        pFirstName = account.fields["personal_firstName"] ?: myProfile.firstName ?: ""
        pLastName = account.fields["personal_lastName"] ?: myProfile.lastName ?: ""
        account.fields["personal_address_1"]?.let { pAddress1 = it }
        account.fields["personal_address_city"]?.let { pCity = it }
        account.fields["personal_address_postalCode"]?.let { pPostalCode = it }
        account.fields["personal_address_state"]?.let { pState = it }
        account.fields["personal_ssnLast4"]?.let { pSsnLast4 = it }
        account.fields["personal_id_number"]?.let { pIdNumber = it }
        account.fields["personal_title"]?.let { pTitle = it }
        // A stored date wins. If DateOfBirth cannot parse it, .date is null and pDob is left as it
        // was.
        val dob = account.fields["personal_dob"]
        if (!dob.isNullOrEmpty()) {
            DateOfBirth(dob).date?.let { pDob = it.time }
        } else if (pDob < 0L) {
            val myDateOfBirth = Me.dateOfBirth
            val dobString = if (!myDateOfBirth.isNullOrEmpty()) Me.dateOfBirth else "1970-01-01"
            DateOfBirth(dobString).date?.let { pDob = it.time }
        }
        account.fields["account_purpose"]?.let { accountPurpose = it }
        // Resets the list from the account, in step with the account-keyed rememberSaveable above.
        extraOwners = account.extraOwners
    }

    /** Hands the entered values back to the caller */
    val saveAndExit: (Boolean) -> Unit = remember(account, country) {
        { done ->
            onAccountChanged(
                account.copy(
                    // The fields held so far, with each required field that is filled in (company fields for a
                    // business only).
                    fields = account.fields + mapOf(
                        "business_name" to companyName,
                        "business_phoneNumber" to bPhone,
                        "business_address_1" to bAddress1,
                        "business_address_city" to bCity,
                        "business_address_postalCode" to bPostalCode,
                        "business_address_state" to bState,
                        "business_emailAddress" to bEmail,
                        "business_taxId" to taxId,
                        "business_website" to if (account.isBusiness) bWebsite else pWebsite,
                        "business_structure" to businessStructure?.name?.lowercase(Locale.ROOT).orEmpty(),
                        "personal_phoneNumber" to pPhone,
                        "personal_emailAddress" to pEmail,
                        "personal_firstName" to pFirstName,
                        "personal_lastName" to pLastName,
                        "personal_address_1" to pAddress1,
                        "personal_address_city" to pCity,
                        "personal_address_postalCode" to pPostalCode,
                        "personal_address_state" to pState,
                        "personal_ssnLast4" to pSsnLast4,
                        "personal_id_number" to pIdNumber,
                        "personal_title" to pTitle,
                        "personal_dob" to if (pDob >= 0L) dateFormat.format(Date(pDob)) else "",
                        "account_purpose" to accountPurpose,
                    ).filter { (key, value) ->
                        key in requiredFields && value.isNotEmpty() &&
                            (account.isBusiness || !key.startsWith("business_") || key == "business_website")
                    },
                    extraOwners = extraOwners,
                ),
                done,
            )
        }
    }

    // Both back and the close icon save with done = false before calling onSubmit, so the caller
    // holds the latest input first. The field values are read when the save runs, not when it was
    // built.
    BackHandler {
        // The map saved here keeps only keys the country requires that have a non-empty value, and
        // on a personal account it drops every business_ key except business_website. For example,
        // a personal account requiring personal_firstName and business_website saves pFirstName
        // and pWebsite but not a typed companyName. Keys left out are not removed: account.fields
        // keeps whatever it already held under them.
        saveAndExit(false)
        // The public overload passes its arguments by position, so onSubmit here is its onClose
        // and onBack is its onSubmitted.
        onSubmit()
    }

    // ProgressScaffold places the close icon as the top bar, the OK button centered as the
    // floating action button, and the scrolling form as its content.
    ProgressScaffold(
        topBar = {
            IconButton(onClick = {
                saveAndExit(false)
                onSubmit()
            }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        floatingActionButton = { _ ->
            Button(onClick = {
                // Only the fields the country requires are checked; a company's only on a business account.
                val business = account.isBusiness
                fun blank(key: String, value: String) = if (key in requiredFields && value.isBlank()) errorRequired else null
                fun companyBlank(key: String, value: String) = if (business) blank(key, value) else null
                pFirstNameError = blank("personal_firstName", pFirstName)
                pLastNameError = blank("personal_lastName", pLastName)
                pTitleError = blank("personal_title", pTitle)
                pEmailError = if ("personal_emailAddress" in requiredFields) validateEmail(pEmail, errorRequired, context) else null
                pPhoneError = if ("personal_phoneNumber" in requiredFields) validatePhone(pPhone, errorRequired, context) else null
                pAddress1Error = blank("personal_address_1", pAddress1)
                pCityError = blank("personal_address_city", pCity)
                pPostalCodeError = blank("personal_address_postalCode", pPostalCode)
                pStateError = blank("personal_address_state", pState)
                pSsnLast4Error = if ("personal_ssnLast4" in requiredFields) validateSsnLast4(pSsnLast4, errorRequired, context) else null
                pIdNumberError = blank("personal_id_number", pIdNumber)
                // Owners younger than 18 are rejected.
                pDobError = if ("personal_dob" in requiredFields &&
                    (pDob < 0L || com.bellenor.sdk.util.time.DateOfBirth.fromEpochMillis(pDob).age < 18)
                ) context.getString(R.string.payout_invalid_date_description) else null
                pWebsiteError = if (!business && "business_website" in requiredFields) validateWebsite(pWebsite, errorRequired, context) else null
                companyNameError = companyBlank("business_name", companyName)
                bPhoneError = if (business && "business_phoneNumber" in requiredFields) validatePhone(bPhone, errorRequired, context) else null
                bAddress1Error = companyBlank("business_address_1", bAddress1)
                bCityError = companyBlank("business_address_city", bCity)
                bPostalCodeError = companyBlank("business_address_postalCode", bPostalCode)
                bStateError = companyBlank("business_address_state", bState)
                bEmailError = if (business && "business_emailAddress" in requiredFields) validateEmail(bEmail, errorRequired, context) else null
                taxIdError = companyBlank("business_taxId", taxId)
                bWebsiteError = if (business && "business_website" in requiredFields) validateWebsite(bWebsite, errorRequired, context) else null
                accountPurposeError = blank("account_purpose", accountPurpose)
                    ?: if ("account_purpose" in requiredFields && isUs && !validateUSAccountPurpose(accountPurpose)) {
                        // The blank check runs first, and only a non-blank purpose meets the US
                        // format rule. For example, when the purpose is required, "Rent" passes in
                        // any other country but gets the invalid-purpose message in the US because
                        // it is under 5 characters.
                        context.getString(R.string.error_invalid_payout_account_purpose)
                    } else null
                val errors = listOf(
                    pFirstNameError, pLastNameError, pTitleError, pEmailError, pPhoneError, pAddress1Error, pCityError,
                    pPostalCodeError, pStateError, pSsnLast4Error, pIdNumberError, pDobError, pWebsiteError, companyNameError,
                    bPhoneError, bAddress1Error, bCityError, bPostalCodeError, bStateError, bEmailError, taxIdError,
                    bWebsiteError, accountPurposeError,
                )
                if (errors.all { it == null }) {
                    // Reached only when every listed error is null. Each press reassigns all of
                    // them, so fields fixed since the last press clear their error.
                    saveAndExit(true)
                }
            }) {
                // Pressing OK with any error set saves nothing and leaves each message under its
                // field; the next press runs every check again.
                Text(stringResource(android.R.string.ok))
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Prefix of every test tag in the form, so the first-name field is tagged
            // "com.bellenor.bellenor:id/personal_first_name".
            val id = "com.bellenor.bellenor:id/"
            // One labelled field per key, in the order the country lists them; its error shows
            // under it, and editing clears it.
            @Composable
            fun field(tag: String, label: Int, value: String, error: String?, keyboard: KeyboardOptions, placeholder: String?, onChange: (String) -> Unit) =
                PayoutAccountFieldView(value, onChange, id + tag, stringResource(label), placeholder, supportingText = error, keyboardOptions = keyboard)
            // Drawn above both sections whatever its place in requiredFields. The per-key loops
            // below have no branch for it, so it appears once.
            if ("account_purpose" in requiredFields) {
                val purposeHint = if (isUs) R.string.payout_account_purpose_placeholder_us else R.string.payout_account_purpose_placeholder
                // The placeholder differs for the US, matching the stricter purpose rule checked
                // there.
                field("account_purpose_editor", R.string.payout_account_purpose, accountPurpose, accountPurposeError, InputType.TEXT_CAP_SENTENCES, stringResource(purposeHint)) {
                    accountPurpose = it; accountPurposeError = null
                }
            }
            // A business gets a company heading, its company fields in the country's order, and
            // then a representative heading. The personal loop after this block runs for both
            // account types.
            if (account.isBusiness) {
                Text(stringResource(R.string.payout_company), Modifier.padding(Dimensions.c16), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
                // Personal keys reach no branch of this when and draw nothing here; the second
                // loop draws them.
                requiredFields.forEach { key ->
                    when (key) {
                        "business_name" -> field("business_name", R.string.general_name, companyName, companyNameError, InputType.TEXT_CAP_WORDS, stringResource(R.string.company_name_placeholder)) {
                            companyName = it; companyNameError = null
                        }
                        "business_taxId" -> {
                            // The country's own name for its tax id follows in brackets, e.g. "Business tax ID (Organisation number)".
                            val taxLabel = stringResource(R.string.payout_business_tax_id)
                            // The label takes the country's tax id name in brackets unless that
                            // name is empty or equals the label ignoring case, in which case the
                            // plain label is shown. country.taxIdEx serves as the placeholder.
                            PayoutAccountFieldView(taxId, { taxId = it; taxIdError = null }, id + "business_tax_id",
                                if (country.taxIdName.isNotEmpty() && !taxLabel.equals(country.taxIdName, true)) "$taxLabel (${country.taxIdName})" else taxLabel,
                                country.taxIdEx, supportingText = taxIdError, keyboardOptions = InputType.TEXT_CAP_CHARACTERS)
                        }
                        "business_phoneNumber" -> field("business_phone_number", R.string.payout_phone_number, bPhone, bPhoneError, InputType.PHONE, stringResource(R.string.payout_phone_number)) {
                            bPhone = it; bPhoneError = null
                        }
                        "business_address_1" -> field("business_address_1", R.string.general_street_address, bAddress1, bAddress1Error, InputType.TEXT_CAP_WORDS, country.address1Ex) {
                            bAddress1 = it; bAddress1Error = null
                        }
                        "business_address_city" -> field("business_address_city", R.string.general_city, bCity, bCityError, InputType.TEXT_CAP_WORDS, country.addressCityEx) {
                            bCity = it; bCityError = null
                        }
                        "business_address_postalCode" -> field("business_address_postal_code", R.string.general_zip_code, bPostalCode, bPostalCodeError, InputType.TEXT_CAP_CHARACTERS, country.addressPostalCodeEx) {
                            bPostalCode = it; bPostalCodeError = null
                        }
                        "business_address_state" -> field("business_address_state", R.string.general_state, bState, bStateError, InputType.TEXT_CAP_WORDS, country.addressStateEx) {
                            bState = it; bStateError = null
                        }
                        "business_emailAddress" -> field("business_email_address", R.string.payout_email_address, bEmail, bEmailError, InputType.EMAIL, stringResource(R.string.payout_email_address)) {
                            bEmail = it; bEmailError = null
                        }
                        "business_website" -> field("business_website", R.string.payout_website, bWebsite, bWebsiteError, InputType.TEXT, stringResource(R.string.payout_website)) {
                            bWebsite = it; bWebsiteError = null
                        }
                        "business_structure" -> if (country.businessStructures.isNotEmpty()) {
                            // The structures the country offers; the first is chosen until another is picked.
                            ExposedDropdownMenuBox(
                                expanded = structureMenuExpanded,
                                onExpandedChange = { structureMenuExpanded = it },
                                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimensions.c16, vertical = 8.dp),
                            ) {
                                // Read-only, with an onValueChange that does nothing, so the
                                // structure changes only through the menu items. The
                                // PrimaryNotEditable anchor makes a tap on the field open the
                                // menu.
                                OutlinedTextField(
                                    value = businessStructure?.let { structureName(it) }.orEmpty(),
                                    onValueChange = {},
                                    readOnly = true,
                                    label = { Text(stringResource(R.string.payout_company_structure_label)) },
                                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(structureMenuExpanded) },
                                    modifier = Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                                        .testTag(id + "company_structure_dropdown"),
                                )
                                // Dismissing the menu closes it and leaves businessStructure as it
                                // was.
                                ExposedDropdownMenu(expanded = structureMenuExpanded, onDismissRequest = { structureMenuExpanded = false }) {
                                    // Each item is tagged with the lowercased enum name, for
                                    // example "com.bellenor.bellenor:id/sole_proprietorship".
                                    country.businessStructures.forEach { structure ->
                                        DropdownMenuItem(
                                            text = { Text(structureName(structure)) },
                                            onClick = { businessStructure = structure; structureMenuExpanded = false },
                                            modifier = Modifier.testTag(id + structure.name.lowercase(Locale.ROOT)),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Heading over the personal fields, shown only for a business, where those fields
                // describe its representative.
                Text(
                    stringResource(R.string.payout_company_representative_you),
                    Modifier.padding(Dimensions.c16).testTag(id + "personal_representative_company"),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Company keys other than business_website draw nothing here, so each key in
            // requiredFields is drawn at most once for either account type.
            requiredFields.forEach { key ->
                when (key) {
                    "personal_firstName" -> field("personal_first_name", R.string.general_placeholder_firstname, pFirstName, pFirstNameError, InputType.TEXT_CAP_WORDS, stringResource(R.string.general_placeholder_firstname)) {
                        pFirstName = it; pFirstNameError = null
                    }
                    "personal_lastName" -> field("personal_last_name", R.string.general_placeholder_lastname, pLastName, pLastNameError, InputType.TEXT_CAP_WORDS, stringResource(R.string.general_placeholder_lastname)) {
                        pLastName = it; pLastNameError = null
                    }
                    "personal_title" -> field("personal_title", R.string.payout_title, pTitle, pTitleError, InputType.TEXT_CAP_SENTENCES, stringResource(R.string.payout_title_placeholder)) {
                        pTitle = it; pTitleError = null
                    }
                    // The date of birth is picked in a dialog, not typed.
                    "personal_dob" -> PayoutAccountFieldView(if (pDob >= 0L) formatter.format(pDob) else "", { pDobError = null }, id + "personal_dob",
                        stringResource(R.string.general_date_of_birth), supportingText = pDobError, onClick = { dobPickerShown = true })
                    "personal_emailAddress" -> field("personal_email_address", R.string.payout_email_address, pEmail, pEmailError, InputType.EMAIL, stringResource(R.string.payout_email_address)) {
                        pEmail = it; pEmailError = null
                    }
                    "personal_phoneNumber" -> field("personal_phone_number", R.string.payout_phone_number, pPhone, pPhoneError, InputType.PHONE, stringResource(R.string.payout_phone_number)) {
                        pPhone = it; pPhoneError = null
                    }
                    "personal_address_1" -> field("personal_address_1", R.string.general_street_address, pAddress1, pAddress1Error, InputType.TEXT_CAP_WORDS, country.address1Ex) {
                        pAddress1 = it; pAddress1Error = null
                    }
                    "personal_address_city" -> field("personal_address_city", R.string.general_city, pCity, pCityError, InputType.TEXT_CAP_WORDS, country.addressCityEx) {
                        pCity = it; pCityError = null
                    }
                    "personal_address_postalCode" -> field("personal_address_postal_code", R.string.general_zip_code, pPostalCode, pPostalCodeError, InputType.TEXT_CAP_CHARACTERS, country.addressPostalCodeEx) {
                        pPostalCode = it; pPostalCodeError = null
                    }
                    "personal_address_state" -> field("personal_address_state", R.string.general_state, pState, pStateError, InputType.TEXT_CAP_WORDS, country.addressStateEx) {
                        pState = it; pStateError = null
                    }
                    "personal_ssnLast4" -> PayoutAccountFieldView(pSsnLast4, { pSsnLast4 = it; pSsnLast4Error = null }, id + "personal_ssn_last_4",
                        stringResource(R.string.payout_ssn_last_4), country.ssnLast4Ex, stringResource(R.string.payout_ssn_prefix), pSsnLast4Error,
                        keyboardOptions = InputType.NUMBER)
                    "personal_id_number" -> field("personal_id_number", R.string.payout_personal_id_number, pIdNumber, pIdNumberError, InputType.TEXT_CAP_CHARACTERS, country.idNumberEx) {
                        pIdNumber = it; pIdNumberError = null
                    }
                    // A business's website is asked among the company's fields.
                    "business_website" -> if (!account.isBusiness) {
                        // Only a personal account gets this field here. Its value is saved under
                        // business_website and checked with validateWebsite when required.
                        field("personal_website", R.string.payout_website, pWebsite, pWebsiteError, InputType.TEXT, stringResource(R.string.payout_website)) {
                            pWebsite = it; pWebsiteError = null
                        }
                    }
                }
            }
            // The first callback replaces pDob with the picked value and clears its error; the
            // second hides the dialog.
            if (dobPickerShown) {
                CommonDobDialog(DateOfBirth(pDob), true, { pDob = it; pDobError = null }, { dobPickerShown = false })
            }
            /** Additional owners, where the country asks a business for them */
            if (account.isBusiness && "business_extraOwners" in country.businessRequiredFields) {
                // Each owner shows as its map values joined by spaces. A tap hands the whole map
                // to onResult, which in the public overload makes it the model's active extra
                // owner.
                extraOwners.forEach { owner ->
                    TextButton(onClick = { onResult(owner) }) {
                        Text(owner.values.joinToString(" "))
                    }
                }
                // Calls onBack, which is the public overload's onSubmitted.
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }
    }
}

/** The name of a company structure, as the structure menu lists it. */
@Composable
private fun structureName(structure: BusinessStructure): String = stringResource(
    when (structure) {
        // This when is used as a value with no else branch, so a constant added to
        // BusinessStructure stops this file compiling until it gets a label.
        BusinessStructure.SOLE_PROPRIETORSHIP -> R.string.payout_company_structure_sole_proprietorship
        BusinessStructure.INCORPORATED_PARTNERSHIP -> R.string.payout_company_structure_incorporated_partnership
        BusinessStructure.UNINCORPORATED_PARTNERSHIP -> R.string.payout_company_structure_unincorporated_partnership
        BusinessStructure.PRIVATE_CORPORATION -> R.string.payout_company_structure_private_corporation
        BusinessStructure.PUBLIC_CORPORATION -> R.string.payout_company_structure_public_corporation
    }
)

/**
 * Binds the view model to the overload below: a tapped owner becomes the model's active extra owner
 * before onDismissRequest, and a changed account is committed, going on to onExternalAction only
 * when its checks passed.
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
    // collectAsState without an initial value reads each StateFlow's current value and recomposes
    // this screen on every change. country may be null, while account is passed straight through.
    val sponCountry by model.country.collectAsState()
    // Apart from the owner and save callbacks its KDoc covers, onSubmitted becomes the internal
    // screen's onBack, which the add-owner icon calls. onClose becomes its onSubmit, which runs
    // after every back or close save. commitChange gets a block that yields the new account.
    val account by model.account.collectAsState()
    // Nothing is shown until the view model has resolved a payout country.
    sponCountry?.let { sponCountry ->
        CreatePayoutAccountFlow2Screen(
            sponCountry,
            account,
            { owner -> model.setActiveExtraOwner(owner); onDismissRequest() },
            onSubmitted,
            { first, second -> model.commitChange { first }; if (second) onExternalAction() },
            onClose
        )
    }
}

/**
 * The preview wraps nothing in the app theme, so it draws only its background.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
    }
}
