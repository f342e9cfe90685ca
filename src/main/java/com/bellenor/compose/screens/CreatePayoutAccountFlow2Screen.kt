package com.bellenor.compose.screens

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import android.content.Context
import android.webkit.URLUtil
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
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

fun String.isEmptyOrBlank(): Boolean = isEmpty() || isBlank()

/**
 * Returns null when the input is acceptable, otherwise the message to show. Null and "" both give
 * emptyError.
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

fun validatePhone(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    if (!PhoneUtils.isValidPhoneNumber(content)) {
        return context.getString(R.string.error_invalid_phone_number)
    }
    return null
}

fun validateSsnLast4(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    // Only a minimum length of 4 is enforced here, so longer or non-digit input also passes.
    if (content.length < 4) {
        return context.getString(R.string.payout_method_invalid_ssn_title)
    }
    return null
}

// 5 to 22 printable ASCII characters, none of <>\'"*, and at least one letter.
private fun validateUSAccountPurpose(text: String): Boolean {
    if (text.length !in 5..22) {
        return false
    }
    var letterCount = 0
    for (c in text) {
        if (c < ' ' || c > '~' || c in "<>\\'\"*") {
            return false
        }
        // Non-ASCII characters were already rejected, so only ASCII letters are counted. For
        // example, "12345" fails for having none.
        if (Character.isLetter(c)) {
            letterCount++
        }
    }
    return letterCount > 0
}

private fun validateWebsite(content: String?, emptyError: String, context: Context): String? {
    if (content.isNullOrEmpty()) {
        return emptyError
    }
    // Addresses without a scheme are also accepted when valid with "https://" prepended.
    if (!URLUtil.isValidUrl(content) &&
        (content.startsWith("http") || !URLUtil.isValidUrl("https://$content"))
    ) {
        // Input starting with "http" gets no second try with the scheme prepended.
        return context.getString(R.string.error_invalid_website)
    }
    return null
}


/**
 * Collects personal and business details for the payout account. It reports them through
 * onAccountChanged, passing true only after the OK button's checks pass and false when leaving by
 * back or close.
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
    val context = LocalContext.current

    // Entered values use rememberSaveable so they survive recreation. The error texts below use
    // plain remember, because each OK press recomputes them.
    var accountPurpose by rememberSaveable { mutableStateOf("") }
    var accountPurposeError by remember { mutableStateOf<String?>(null) }
    var purposeMenuExpanded by remember { mutableStateOf(false) }
    var structureMenuExpanded by remember { mutableStateOf(false) }
    var structureError by remember { mutableStateOf<String?>(null) }
    var extraOwnersError by remember { mutableStateOf<String?>(null) }
    var submitError by remember { mutableStateOf<String?>(null) }
    // Keyed on account, so a new account object resets the owner list to its extraOwners.
    var extraOwners by rememberSaveable(account) { mutableStateOf(account.extraOwners) }
    // Resolved during composition because stringResource is composable and cannot be called inside
    // onClick.
    val errorRequired = stringResource(R.string.error_field_required)
    // US decides whether state and SSN last 4 are required, and whether the SSN or the ID number
    // field is shown.
    val isUs by rememberUpdatedState(country.countryCode == "US")
    val formatter = remember {
        DateTimeFormatter.Builder().year(YearFormat.YYYY).month(MonthFormat.MMMM).dayOfMonth(DayOfMonthFormat.D).build()
    }
    // Writes personal_dob as yyyy-MM-dd, for example "1990-05-17", from the millis held in pDob.
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }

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
    // pDob counts as set when it is 0 or more. Both validation and saving test it that way.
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

    // Reset to the first listed structure whenever the list changes. It is null when the country
    // lists none.
    var businessStructure by remember(country.businessStructures) {
        mutableStateOf(country.businessStructures.firstOrNull())
    }

    /** Prefill from the edited account, falling back to the user's profile */
    LaunchedEffect(account) {
        // Runs again each time account changes. A field is only overwritten when its key is
        // present, so edits to fields the account lacks are kept.
        account.fields["business_name"]?.let { companyName = it }
        // Only a missing key falls back to the "+" calling-code prefix. A key that is present
        // keeps its stored value, even an empty one.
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
        // One stored website fills both the business and the personal field.
        account.fields["business_website"]?.let {
            bWebsite = it
            pWebsite = it
        }
        val myProfile = Me.myProfile
        // Order is the account value, then a non-empty profile phone, then the bare calling-code
        // prefix.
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
        // Account value first, then profile, then "". An empty string stored in the account still
        // wins over the profile.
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
        // An unparseable stored date leaves pDob unchanged.
        val dob = account.fields["personal_dob"]
        if (!dob.isNullOrEmpty()) {
            DateOfBirth(dob).date?.let { pDob = it.time }
        } else if (pDob < 0L) {
            // Only reached while pDob is unset, so a restored or entered date is not replaced. The
            // fallback is the profile's date, or "1970-01-01" when the profile has none.
            val myDateOfBirth = Me.dateOfBirth
            val dobString = if (!myDateOfBirth.isNullOrEmpty()) Me.dateOfBirth else "1970-01-01"
            DateOfBirth(dobString).date?.let { pDob = it.time }
        }
        // Purpose and owners are taken from the account in the same pass as the other fields.
        account.fields["account_purpose"]?.let { accountPurpose = it }
        extraOwners = account.extraOwners
    }

    /** Hands the entered values back to the caller */
    val saveAndExit: (Boolean) -> Unit = remember {
        { done ->
            onAccountChanged(
                account.copy(
                    fields = mapOf(
                        "business_name" to companyName,
                        "business_phoneNumber" to bPhone,
                        "business_address_1" to bAddress1,
                        "business_address_city" to bCity,
                        "business_address_postalCode" to bPostalCode,
                        "business_address_state" to bState,
                        "business_emailAddress" to bEmail,
                        "business_taxId" to taxId,
                        "business_website" to bWebsite,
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
                    ),
                    extraOwners = extraOwners,
                ),
                done,
            )
        }
    }

    // Both back and the close icon save with done = false before calling onSubmit, so the caller
    // holds the latest input first. Every key is sent even when blank, with personal_dob as ""
    // while unset. The field values are read when the save runs, not when it was built.
    BackHandler {
        saveAndExit(false)
        onSubmit()
    }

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
                pFirstNameError = if (pFirstName.isBlank()) errorRequired else null
                pLastNameError = if (pLastName.isBlank()) errorRequired else null
                pEmailError = if (pEmail.isBlank()) errorRequired else null
                pPhoneError = if (pPhone.isBlank()) errorRequired else null
                pAddress1Error = if (pAddress1.isBlank()) errorRequired else null
                pCityError = if (pCity.isBlank()) errorRequired else null
                pPostalCodeError = if (pPostalCode.isBlank()) errorRequired else null
                pStateError = if (isUs && pState.isBlank()) errorRequired else null
                pSsnLast4Error = if (isUs && pSsnLast4.isBlank()) errorRequired else null
                pDobError = if (pDob < 0L) errorRequired else null
                companyNameError = if (companyName.isBlank()) errorRequired else null
                bPhoneError = if (bPhone.isBlank()) errorRequired else null
                bAddress1Error = if (bAddress1.isBlank()) errorRequired else null
                bCityError = if (bCity.isBlank()) errorRequired else null
                bPostalCodeError = if (bPostalCode.isBlank()) errorRequired else null
                bStateError = if (isUs && bState.isBlank()) errorRequired else null
                bEmailError = if (bEmail.isBlank()) errorRequired else null
                taxIdError = if (taxId.isBlank()) errorRequired else null
                accountPurposeError = if (accountPurpose.isBlank()) errorRequired else null
                val errors = listOf(
                    pFirstNameError, pLastNameError, pEmailError, pPhoneError, pAddress1Error, pCityError,
                    pPostalCodeError, pStateError, pSsnLast4Error, pDobError, companyNameError, bPhoneError,
                    bAddress1Error, bCityError, bPostalCodeError, bStateError, bEmailError, taxIdError,
                    accountPurposeError,
                )
                if (errors.all { it == null }) {
                    // Reached only when every listed error is null. Each press reassigns all of
                    // them, so fields fixed since the last press clear their error. State, SSN
                    // last 4 and the business state are required only for US. Title, ID number and
                    // the websites are not checked here, so their errors stay null.
                    saveAndExit(true)
                }
            }) {
                // Uses the platform's own OK string.
                Text(stringResource(android.R.string.ok))
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
    ) { _ ->
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Each field shows error styling while its error text is non-null. The text itself is
            // not displayed.
            OutlinedTextField(value = pFirstName, onValueChange = { pFirstName = it }, isError = pFirstNameError != null)
            OutlinedTextField(value = pLastName, onValueChange = { pLastName = it }, isError = pLastNameError != null)
            OutlinedTextField(value = pTitle, onValueChange = { pTitle = it }, isError = pTitleError != null)
            OutlinedTextField(value = pEmail, onValueChange = { pEmail = it }, isError = pEmailError != null)
            OutlinedTextField(value = pPhone, onValueChange = { pPhone = it }, isError = pPhoneError != null)
            OutlinedTextField(value = pAddress1, onValueChange = { pAddress1 = it }, isError = pAddress1Error != null)
            OutlinedTextField(value = pCity, onValueChange = { pCity = it }, isError = pCityError != null)
            OutlinedTextField(value = pPostalCode, onValueChange = { pPostalCode = it }, isError = pPostalCodeError != null)
            OutlinedTextField(value = pState, onValueChange = { pState = it }, isError = pStateError != null)
            // Only one of the two fields is shown, but both values are saved either way.
            if (isUs) {
                OutlinedTextField(value = pSsnLast4, onValueChange = { pSsnLast4 = it }, isError = pSsnLast4Error != null)
            } else {
                OutlinedTextField(value = pIdNumber, onValueChange = { pIdNumber = it }, isError = pIdNumberError != null)
            }
            OutlinedTextField(value = pWebsite, onValueChange = { pWebsite = it }, isError = pWebsiteError != null)
            OutlinedTextField(value = companyName, onValueChange = { companyName = it }, isError = companyNameError != null)
            OutlinedTextField(value = bPhone, onValueChange = { bPhone = it }, isError = bPhoneError != null)
            OutlinedTextField(value = bAddress1, onValueChange = { bAddress1 = it }, isError = bAddress1Error != null)
            OutlinedTextField(value = bCity, onValueChange = { bCity = it }, isError = bCityError != null)
            OutlinedTextField(value = bPostalCode, onValueChange = { bPostalCode = it }, isError = bPostalCodeError != null)
            OutlinedTextField(value = bState, onValueChange = { bState = it }, isError = bStateError != null)
            OutlinedTextField(value = bEmail, onValueChange = { bEmail = it }, isError = bEmailError != null)
            OutlinedTextField(value = taxId, onValueChange = { taxId = it }, isError = taxIdError != null)
            OutlinedTextField(value = bWebsite, onValueChange = { bWebsite = it }, isError = bWebsiteError != null)
            OutlinedTextField(
                value = accountPurpose,
                onValueChange = { accountPurpose = it },
                isError = accountPurposeError != null,
            )
            /** Additional owners */
            extraOwners.forEach { owner ->
                TextButton(onClick = { onResult(owner) }) {
                    // Each owner is a map. The label joins its values with spaces, so {first=Ann,
                    // last=Lee} shows "Ann Lee" in the map's iteration order. Tapping hands that
                    // map to onResult.
                    Text(owner.values.joinToString(" "))
                }
            }
            // The add icon calls onBack.
            IconButton(onClick = onBack) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}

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
    // Every new country or account value recomposes this screen.
    val sponCountry by model.country.collectAsState()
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

@Preview(showBackground = true)
@Composable
private fun Preview() {
    BellenorTheme {
    }
}
