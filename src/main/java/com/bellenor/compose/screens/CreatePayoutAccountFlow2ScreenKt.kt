/*
 * Builds the second step of adding a payout method: a form whose purpose, company, personal and
 * extra-owner sections are chosen from the keys the PayoutCountry requires for the account type.
 * Each input is a Compose state holder paired with a nullable error holder, and most edits write
 * the text and clear that error. The Next button checks required keys in the country's order,
 * stops at the first error and calls onValidated(false) only when every check passes; the top
 * bar's back calls onValidated(true) before navigating up. submitPayoutAccount merges non-empty
 * values into a copy of the account's field map, and dialogs appear while nullable or boolean
 * states are set.
 */
package com.bellenor.compose.screens

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.bellenor.R
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.dialog.CommonDobDialog
import com.bellenor.compose.components.dialog.CommonMenuDialog
import com.bellenor.compose.components.payout.InputType
import com.bellenor.compose.components.payout.PayoutAccountFieldView
import com.bellenor.compose.components.payout.PayoutExtraOwnersView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.payout.BusinessStructure
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.sdk.util.time.format.DayOfMonthFormat
import com.bellenor.sdk.util.time.format.MonthFormat
import com.bellenor.sdk.util.time.format.YearFormat
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.NameUtils
import com.bellenor.utils.PhoneUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.datetime.Instant
import unnamed.DateOfBirthSelectHandler
import unnamed.ExtraOwnerMenuHandler
import unnamed.ExtraOwnersSectionContent
import unnamed.PurposePlaceholderContent
import unnamed.RemoveConfirmAction
import unnamed.StateReaderCallDispatcher

/**
 * Returns Unit and does nothing, for call sites that need a () -> Unit with no effect.
 */
private fun noOpAction() = Unit

/**
 * The read and write pairs from here on keep no state of their own: they get or set the .value of
 * the holder passed in. Two calls with the same holder therefore see the same text, and a write
 * recomposes every composable that read the holder during its last composition.
 */
private fun readPersonalFirstNameSecondary(personalFirstNameSecondary: MutableState<String>): String {
    return personalFirstNameSecondary.value
}

/**
 * Writing the same string again is harmless, because Compose state ignores a write that is equal
 * to the current value under its default structural policy.
 */
private fun writePersonalFirstNameSecondary(personalFirstNameSecondary: MutableState<String>, value: String) {
    personalFirstNameSecondary.value = value
}

/**
 * Returns a fresh holder starting at the empty string. Nothing here remembers it, so a composable
 * has to wrap the call in remember or rememberSaveable, or the typed text would be lost on the
 * next recomposition.
 */
private fun createPersonalLastName(): MutableState<String> {
    return mutableStateOf("")
}

/**
 * The empty string is the "not entered" value for this and the other text holders: validation
 * treats it as missing and submitPayoutAccount skips it.
 */
private fun readPersonalLastName(personalLastName: MutableState<String>): String {
    return personalLastName.value
}

private fun writePersonalLastName(personalLastName: MutableState<String>, value: String) {
    personalLastName.value = value
}

private fun readPersonalLastNameSecondary(personalLastNameSecondary: MutableState<String>): String {
    return personalLastNameSecondary.value
}

private fun writePersonalLastNameSecondary(personalLastNameSecondary: MutableState<String>, value: String) {
    personalLastNameSecondary.value = value
}

/**
 * Starts empty. The limit of four characters is not applied here but by the input handler
 * onFieldChanged291, which drops any edit longer than four characters.
 */
private fun createPersonalSsnLast4(): MutableState<String> {
    return mutableStateOf("")
}

/**
 * The text is returned exactly as typed; any format check happens in the Next button's validation,
 * not here.
 */
private fun readPersonalSsnLast4(personalSsnLast4: MutableState<String>): String {
    return personalSsnLast4.value
}

private fun writePersonalSsnLast4(personalSsnLast4: MutableState<String>, value: String) {
    personalSsnLast4.value = value
}

private fun readPersonalSsnLast4Secondary(personalSsnLast4Secondary: MutableState<String>): String {
    return personalSsnLast4Secondary.value
}

private fun writePersonalSsnLast4Secondary(personalSsnLast4Secondary: MutableState<String>, value: String) {
    personalSsnLast4Secondary.value = value
}

/**
 * Starts empty, and an empty value counts as "not entered": submitPayoutAccount then leaves any
 * personal_id_number already stored on the account untouched.
 */
private fun createPersonalIdNumber(): MutableState<String> {
    return mutableStateOf("")
}

private fun readPersonalIdNumber(personalIdNumber: MutableState<String>): String {
    return personalIdNumber.value
}

private fun writePersonalIdNumber(personalIdNumber: MutableState<String>, value: String) {
    personalIdNumber.value = value
}

private fun readPersonalIdNumberSecondary(personalIdNumberSecondary: MutableState<String>): String {
    return personalIdNumberSecondary.value
}

private fun writePersonalIdNumberSecondary(personalIdNumberSecondary: MutableState<String>, value: String) {
    personalIdNumberSecondary.value = value
}

/**
 * Starts empty; the matching input uses sentence capitalisation, and the Next button only checks
 * that the text is not blank.
 */
private fun createPersonalTitle(): MutableState<String> {
    return mutableStateOf("")
}

private fun readPersonalTitle(personalTitle: MutableState<String>): String {
    return personalTitle.value
}

private fun writePersonalTitle(personalTitle: MutableState<String>, value: String) {
    personalTitle.value = value
}

private fun readPersonalTitleSecondary(personalTitleSecondary: MutableState<String>): String {
    return personalTitleSecondary.value
}

private fun writePersonalTitleSecondary(personalTitleSecondary: MutableState<String>, value: String) {
    personalTitleSecondary.value = value
}

/**
 * -1L marks "no date picked". The Next button reports the field as required for exactly this
 * value, submitPayoutAccount skips it, and personalFieldsItem shows an empty field; any other
 * value is read as epoch milliseconds.
 */
private fun createPersonalDob(): MutableLongState {
    return mutableLongStateOf(-1L)
}

/**
 * Reads longValue, the primitive accessor of MutableLongState, so the millisecond value is not
 * boxed on each read or write.
 */
private fun readPersonalDob(state: MutableLongState): Long {
    return state.longValue
}

/**
 * Any Long is accepted, including the -1L marker; the under-18 check runs elsewhere, at pick time
 * in onBirthDateChanged328 and again on Next.
 */
private fun writePersonalDob(state: MutableLongState, value: Long) {
    state.longValue = value
}

/**
 * This secondary accessor works on a String holder, not on the Long date holder read by
 * readPersonalDob.
 */
private fun readPersonalDobSecondary(state: MutableState<String>): String {
    return state.value
}

private fun writePersonalDobSecondary(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Holds the website typed on a personal account. submitPayoutAccount reads this holder, as
 * businessWebsite, in its requiredFields loop, while the business loop reads a separate
 * businessSiteUrl holder for the same business_website key.
 */
private fun createBusinessWebsite(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessWebsite(businessWebsite: MutableState<String>): String {
    return businessWebsite.value
}

private fun writeBusinessWebsite(businessWebsite: MutableState<String>, value: String) {
    businessWebsite.value = value
}

private fun readBusinessWebsiteSecondary(businessWebsiteSecondary: MutableState<String>): String {
    return businessWebsiteSecondary.value
}

private fun writeBusinessWebsiteSecondary(businessWebsiteSecondary: MutableState<String>, value: String) {
    businessWebsiteSecondary.value = value
}

/**
 * Starts empty; the company name is checked only for being non-blank and is sent under
 * business_name.
 */
private fun createBusinessName(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessName(businessName: MutableState<String>): String {
    return businessName.value
}

private fun writeBusinessName(businessName: MutableState<String>, value: String) {
    businessName.value = value
}

private fun readBusinessNameSecondary(businessNameSecondary: MutableState<String>): String {
    return businessNameSecondary.value
}

private fun writeBusinessNameSecondary(businessNameSecondary: MutableState<String>, value: String) {
    businessNameSecondary.value = value
}

/**
 * Starts empty; the company phone is checked with validatePhone on Next, and its non-empty text is
 * sent under business_phoneNumber.
 */
private fun createBusinessPhone(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessPhone(businessPhone: MutableState<String>): String {
    return businessPhone.value
}

private fun writeBusinessPhone(businessPhone: MutableState<String>, value: String) {
    businessPhone.value = value
}

private fun readBusinessPhoneSecondary(businessPhoneSecondary: MutableState<String>): String {
    return businessPhoneSecondary.value
}

private fun writeBusinessPhoneSecondary(businessPhoneSecondary: MutableState<String>, value: String) {
    businessPhoneSecondary.value = value
}

private fun createBusinessAddress1(): MutableState<String> {
    return mutableStateOf("")
}

/**
 * Makes the tapped owner the view model's active extra owner before calling onExtraOwnerViewShown,
 * so the model already holds that owner when whatever the callback opens reads it.
 */
private fun selectExtraOwner(
    model: EditingPayoutAccountViewModel,
    onExtraOwnerViewShown: () -> Unit,
    owner: Map<String, String>,
) {
    model.setActiveExtraOwner(owner)
    onExtraOwnerViewShown()
}

/**
 * Commits through the view model. The lambda given to commitChange receives the pending account,
 * but pickAccount returns currentAccount, so the screen's copy is what gets committed. After the
 * commit, onShowSupportPage runs only when navigateToSupportPage is false.
 */
private fun commitAccountChange(
    model: EditingPayoutAccountViewModel,
    onShowSupportPage: () -> Unit,
    currentAccount: UiEditingPayoutAccount,
    navigateToSupportPage: Boolean,
) {
    model.commitChange { pendingAccount -> pickAccount(currentAccount, pendingAccount) }

    if (!navigateToSupportPage) {
        onShowSupportPage()
    }
}

/**
 * Returns its first argument whatever the second holds; the second parameter exists so the
 * function fits the (pending) -> account lambda that commitChange takes.
 */
private fun pickAccount(
    currentAccount: UiEditingPayoutAccount,
    @Suppress("UNUSED_PARAMETER") pendingAccount: UiEditingPayoutAccount,
): UiEditingPayoutAccount {
    return currentAccount
}

private fun readBusinessAddress1(businessAddress1: MutableState<String>): String {
    return businessAddress1.value
}

private fun writeBusinessAddress1(businessAddress1: MutableState<String>, value: String) {
    businessAddress1.value = value
}

private fun readBusinessAddress1Secondary(businessAddress1Secondary: MutableState<String>): String {
    return businessAddress1Secondary.value
}

private fun writeBusinessAddress1Secondary(businessAddress1Secondary: MutableState<String>, value: String) {
    businessAddress1Secondary.value = value
}

private fun createBusinessCity(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessCity(businessCity: MutableState<String>): String {
    return businessCity.value
}

private fun writeBusinessCity(businessCity: MutableState<String>, value: String) {
    businessCity.value = value
}

private fun readBusinessCitySecondary(businessCitySecondary: MutableState<String>): String {
    return businessCitySecondary.value
}

private fun writeBusinessCitySecondary(businessCitySecondary: MutableState<String>, value: String) {
    businessCitySecondary.value = value
}

private fun createBusinessPostalCode(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessPostalCode(businessPostalCode: MutableState<String>): String {
    return businessPostalCode.value
}

private fun writeBusinessPostalCode(businessPostalCode: MutableState<String>, value: String) {
    businessPostalCode.value = value
}

private fun readBusinessPostalCodeSecondary(businessPostalCodeSecondary: MutableState<String>): String {
    return businessPostalCodeSecondary.value
}

private fun writeBusinessPostalCodeSecondary(businessPostalCodeSecondary: MutableState<String>, value: String) {
    businessPostalCodeSecondary.value = value
}

/**
 * Accepts an updated owner map and discards it, for call sites that need a (Map) -> Unit with no
 * effect on any state.
 */
private fun ignoreExtraOwners(@Suppress("UNUSED_PARAMETER") updatedOwners: Map<String, String>) {
}

/**
 * "State" here is the region part of the business address, sent as business_address_state, not a
 * Compose concept; the holder starts empty.
 */
private fun createBusinessState(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessState(businessState: MutableState<String>): String {
    return businessState.value
}

private fun writeBusinessState(businessState: MutableState<String>, value: String) {
    businessState.value = value
}

private fun readBusinessStateSecondary(businessStateSecondary: MutableState<String>): String {
    return businessStateSecondary.value
}

private fun writeBusinessStateSecondary(businessStateSecondary: MutableState<String>, value: String) {
    businessStateSecondary.value = value
}

private fun createBusinessEmail(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessEmail(businessEmail: MutableState<String>): String {
    return businessEmail.value
}

private fun writeBusinessEmail(businessEmail: MutableState<String>, value: String) {
    businessEmail.value = value
}

private fun readBusinessEmailSecondary(businessEmailSecondary: MutableState<String>): String {
    return businessEmailSecondary.value
}

private fun writeBusinessEmailSecondary(businessEmailSecondary: MutableState<String>, value: String) {
    businessEmailSecondary.value = value
}

/**
 * Starts empty. The matching input asks the keyboard for capital characters, but whatever text
 * arrives is stored and sent as it is.
 */
private fun createBusinessTaxId(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessTaxId(businessTaxId: MutableState<String>): String {
    return businessTaxId.value
}

private fun writeBusinessTaxId(businessTaxId: MutableState<String>, value: String) {
    businessTaxId.value = value
}

private fun readBusinessTaxIdSecondary(businessTaxIdSecondary: MutableState<String>): String {
    return businessTaxIdSecondary.value
}

private fun writeBusinessTaxIdSecondary(businessTaxIdSecondary: MutableState<String>, value: String) {
    businessTaxIdSecondary.value = value
}

/**
 * Returns Unit and does nothing, usable wherever an empty callback is required.
 */
private fun noOpCallback() = Unit

/**
 * Starts empty; this is the company website that the business loop of submitPayoutAccount sends
 * under business_website when it has text.
 */
private fun createBusinessSiteUrl(): MutableState<String> {
    return mutableStateOf("")
}

private fun readBusinessSiteUrl(businessSiteUrl: MutableState<String>): String {
    return businessSiteUrl.value
}

private fun writeBusinessSiteUrl(businessSiteUrl: MutableState<String>, value: String) {
    businessSiteUrl.value = value
}

private fun readBusinessSiteUrlSecondary(businessSiteUrlSecondary: MutableState<String>): String {
    return businessSiteUrlSecondary.value
}

private fun writeBusinessSiteUrlSecondary(businessSiteUrlSecondary: MutableState<String>, value: String) {
    businessSiteUrlSecondary.value = value
}

/**
 * Null means no structure was chosen; submitPayoutAccount then leaves business_structure as it was
 * and the dropdown shows an empty text field.
 */
private fun readBusinessStructure(businessStructure: MutableState<BusinessStructure?>): BusinessStructure? {
    return businessStructure.value
}

/**
 * Called with the enum of the tapped menu item; null is allowed by the type and would clear the
 * selection.
 */
private fun writeBusinessStructure(
    businessStructure: MutableState<BusinessStructure?>,
    value: BusinessStructure?,
) {
    businessStructure.value = value
}

// Copies every non-empty value of the country's required fields into the account's field map.
private fun submitPayoutAccount(
    currentAccount: UiEditingPayoutAccount,
    selectedCountry: PayoutCountry,
    onSubmit: (UiEditingPayoutAccount, Boolean) -> Unit,
    accountPurpose: MutableState<String>,
    businessName: MutableState<String>,
    businessPhone: MutableState<String>,
    businessAddress1: MutableState<String>,
    businessCity: MutableState<String>,
    postalCode: MutableState<String>,
    state: MutableState<String>,
    emailAddress: MutableState<String>,
    taxId: MutableState<String>,
    businessSiteUrl: MutableState<String>,
    businessStructure: MutableState<BusinessStructure?>,
    dateFormatter: SimpleDateFormat,
    personalPhone: MutableState<String>,
    personalFirstName: MutableState<String>,
    personalLastName: MutableState<String>,
    personalTitle: MutableState<String>,
    personalDob: MutableLongState,
    personalEmail: MutableState<String>,
    personalAddress1: MutableState<String>,
    personalCity: MutableState<String>,
    personalState: MutableState<String>,
    personalPostalCode: MutableState<String>,
    personalSsnLast4: MutableState<String>,
    personalIdNumber: MutableState<String>,
    businessWebsite: MutableState<String>,
    extraOwners: MutableState<List<Map<String, String>>>,
    navigateToSupportPage: Boolean,
) {
    // Starts from a LinkedHashMap copy of the account's current fields, so keys the form never
    // touches survive and existing keys keep their place. A non-empty form value overwrites its
    // key, while an empty one leaves the stored value in place, so clearing a field on this screen
    // does not erase what the account already had.
    val updatedFields = linkedMapOf<String, String>().apply {
        putAll(currentAccount.fields)
    }
    // This is the same call the Next button makes, so the keys copied here match the keys that
    // were validated; the company keys are read separately from businessRequiredFields below.
    val requiredFields = selectedCountry.getRequiredFields(currentAccount.isBusiness)

    // account_purpose is copied only when it is required and not empty; if the country does not
    // require it, any purpose text is ignored.
    if (requiredFields.contains("account_purpose") && readAccountPurpose(accountPurpose).isNotEmpty()) {
        updatedFields["account_purpose"] = readAccountPurpose(accountPurpose)
    }

    // Company values are copied only for business accounts, walking businessRequiredFields in its
    // own order. Keys with no branch, such as business_extraOwners, are skipped; owners travel
    // separately as personalInfos. business_structure is sent as the lowercased enum name, e.g.
    // PRIVATE_CORPORATION becomes private_corporation, and is skipped when nothing is chosen.
    if (currentAccount.isBusiness) {
        selectedCountry.businessRequiredFields.forEach { requiredField ->
            when (requiredField) {
                "business_name" -> if (readBusinessName(businessName).isNotEmpty()) {
                    updatedFields["business_name"] = readBusinessName(businessName)
                }

                "business_phoneNumber" -> if (readBusinessPhone(businessPhone).isNotEmpty()) {
                    updatedFields["business_phoneNumber"] = readBusinessPhone(businessPhone)
                }

                "business_emailAddress" -> if (readBusinessEmail(emailAddress).isNotEmpty()) {
                    updatedFields["business_emailAddress"] = readBusinessEmail(emailAddress)
                }

                "business_taxId" -> if (readBusinessTaxId(taxId).isNotEmpty()) {
                    updatedFields["business_taxId"] = readBusinessTaxId(taxId)
                }

                "business_website" -> if (readBusinessSiteUrl(businessSiteUrl).isNotEmpty()) {
                    // This branch reads businessSiteUrl. The requiredFields loop below can write
                    // the same key again from businessWebsite, and when the key is in both sets
                    // and both hold text, the later write wins.
                    updatedFields["business_website"] = readBusinessSiteUrl(businessSiteUrl)
                }

                "business_address_1" -> if (readBusinessAddress1(businessAddress1).isNotEmpty()) {
                    updatedFields["business_address_1"] = readBusinessAddress1(businessAddress1)
                }

                "business_address_postalCode" -> if (readBusinessPostalCode(postalCode).isNotEmpty()) {
                    updatedFields["business_address_postalCode"] = readBusinessPostalCode(postalCode)
                }

                "business_address_city" -> if (readBusinessCity(businessCity).isNotEmpty()) {
                    updatedFields["business_address_city"] = readBusinessCity(businessCity)
                }

                "business_address_state" -> if (readBusinessState(state).isNotEmpty()) {
                    updatedFields["business_address_state"] = readBusinessState(state)
                }

                "business_structure" -> readBusinessStructure(businessStructure)?.let { businessStructureValue ->
                    updatedFields["business_structure"] = businessStructureValue.name
                        .lowercase(Locale.ROOT)
                }
            }
        }
    }

    // Personal keys come from requiredFields, and every write uses the loop variable as its key,
    // so the stored key always equals the required field that caused it.
    requiredFields.forEach { requiredField ->
        when (requiredField) {
            "personal_emailAddress" -> if (readPersonalEmail(personalEmail).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalEmail(personalEmail)
            }

            "personal_firstName" -> if (readPersonalFirstName(personalFirstName).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalFirstName(personalFirstName)
            }

            "personal_lastName" -> if (readPersonalLastName(personalLastName).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalLastName(personalLastName)
            }

            "personal_phoneNumber" -> if (readPersonalPhone(personalPhone).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalPhone(personalPhone)
            }

            "personal_address_1" -> if (readPersonalAddress1(personalAddress1).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalAddress1(personalAddress1)
            }

            "personal_address_postalCode" -> if (readPersonalPostalCode(personalPostalCode).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalPostalCode(personalPostalCode)
            }

            "personal_address_city" -> if (readPersonalCity(personalCity).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalCity(personalCity)
            }

            "personal_address_state" -> if (readPersonalState(personalState).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalState(personalState)
            }

            "personal_id_number" -> if (readPersonalIdNumber(personalIdNumber).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalIdNumber(personalIdNumber)
            }

            "personal_dob" -> if (readPersonalDob(personalDob) != -1L) {
                // SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds, so
                // the stored text follows whatever pattern, locale and time zone the caller built
                // dateFormatter with.
                updatedFields[requiredField] = dateFormatter.format(readPersonalDob(personalDob))
            }

            "personal_ssnLast4" -> if (readPersonalSsnLast4(personalSsnLast4).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalSsnLast4(personalSsnLast4)
            }

            "business_website" -> if (readBusinessWebsite(businessWebsite).isNotEmpty()) {
                updatedFields[requiredField] = readBusinessWebsite(businessWebsite)
            }

            "personal_title" -> if (readPersonalTitle(personalTitle).isNotEmpty()) {
                updatedFields[requiredField] = readPersonalTitle(personalTitle)
            }
        }
    }

    // The submitted value is a copy carrying the merged map and the current extra-owner list as
    // personalInfos; navigateToSupportPage is passed through untouched for onSubmit to act on.
    onSubmit(
        currentAccount.copy(
            fields = updatedFields,
            personalInfos = readExtraOwners(extraOwners),
        ),
        navigateToSupportPage,
    )
}

/**
 * Shows the step as 2 of 3 by filling title_step_x_of_x with those two numbers. Back calls
 * onValidated(true) and then onNavigateUp, in that order.
 */
@Composable
private fun PayoutTopBar(
  onNavigateUp: () -> Unit,
  onValidated: (Boolean) -> Unit,
) {
  BellenorTopBar(
      title = stringResource(R.string.payout_new_method),
      subtitle = stringResource(R.string.title_step_x_of_x, 2, 3),
      onBack = { onValidated(true); onNavigateUp() },
  )
}

/**
 * Next button that validates the whole form in place. The purpose comes first, then company keys
 * for business accounts, then requiredFields. Each check writes its field's error holder, null
 * when the value passes, which also wipes a message left from an earlier tap. The first non-empty
 * error returns from the click, so one tap adds at most one new error, and onValidated(false) is
 * reached only when every check passes.
 */
@Composable
private fun PayoutFloatingButton(
  country: PayoutCountry,
  editingAccount: UiEditingPayoutAccount,
  createTextState: MutableState<String>,
  context: Context,
  getPurposeCheck: State<Boolean>,
  getBusinessName: MutableState<String>,
  requiredFieldError: String,
  getBusinessPhone: MutableState<String>,
  getBusinessAddress: MutableState<String>,
  getBusinessCity: MutableState<String>,
  getBusinessPostalCode: MutableState<String>,
  getBusinessState: MutableState<String>,
  getBusinessEmail: MutableState<String>,
  getBusinessTaxId: MutableState<String>,
  getBusinessWebsite: MutableState<String>,
  getPersonalFirstName: MutableState<String>,
  getPersonalLastName: MutableState<String>,
  getPersonalTitle: MutableState<String>,
  getPersonalDob: MutableLongState,
  getPersonalEmail: MutableState<String>,
  getPersonalPhone: MutableState<String>,
  getPersonalAddress: MutableState<String>,
  getPersonalCity: MutableState<String>,
  getPersonalState: MutableState<String>,
  getPersonalPostalCode: MutableState<String>,
  getPersonalIdNumber: MutableState<String>,
  getPersonalSsn: MutableState<String>,
  getPersonalWebsite: MutableState<String>,
  onValidated: (Boolean) -> Unit,
  getAccountPurposeError: MutableState<String>,
  getAccountPurposeInvalid: MutableState<Boolean>,
  getBusinessNameError: MutableState<String?>,
  getBusinessPhoneError: MutableState<String?>,
  getBusinessAddressError: MutableState<String?>,
  getBusinessCityError: MutableState<String?>,
  getBusinessPostalCodeError: MutableState<String?>,
  getBusinessStateError: MutableState<String?>,
  getBusinessEmailError: MutableState<String?>,
  getBusinessTaxIdError: MutableState<String?>,
  getBusinessWebsiteError: MutableState<String?>,
  getPersonalFirstNameError: MutableState<String?>,
  getPersonalLastNameError: MutableState<String?>,
  getPersonalTitleError: MutableState<String?>,
  getPersonalDobError: MutableState<String?>,
  getPersonalEmailError: MutableState<String?>,
  getPersonalPhoneError: MutableState<String?>,
  getPersonalAddressError: MutableState<String?>,
  getPersonalCityError: MutableState<String?>,
  getPersonalStateError: MutableState<String?>,
  getPersonalPostalCodeError: MutableState<String?>,
  getPersonalIdNumberError: MutableState<String?>,
  getPersonalSsnError: MutableState<String?>,
  getPersonalWebsiteError: MutableState<String?>,
  onNextClick: StartStopCallback,
) {
  CommonExtendedFloatingButton(
      text = stringResource(R.string.general_next),
      onClick = {
        var requiredFields = country.getRequiredFields(editingAccount.isBusiness)
        // Verify if all fields are valid
        if (requiredFields.contains("account_purpose")) {
          // A blank purpose sets the required-field message from context resources and stops. Only
          // when it has text and getPurposeCheck is true does validateUSAccountPurpose run; a
          // failure raises the boolean invalid flag instead of setting error text.
          if (isEmptyOrBlank(getAccountPurpose(createTextState))) {
            setAccountPurposeError(
                getAccountPurposeError, context.getString(R.string.error_field_required))
            return@CommonExtendedFloatingButton
          } else if (getPurposeCheck(getPurposeCheck) &&
              !validateUSAccountPurpose(getAccountPurpose(createTextState))) {
            setAccountPurposeInvalid(getAccountPurposeInvalid, true)
            return@CommonExtendedFloatingButton
          }
        }
        if (editingAccount.isBusiness) {
          // Company keys are checked in businessRequiredFields order, so reordering that set
          // changes which error a user sees first. Keys without a branch here, such as
          // business_structure and business_extraOwners, are never validated.
          country.businessRequiredFields.forEach { field ->
            when (field) {
              "business_phoneNumber" -> {
                // The phone result from validatePhone is stored directly as the error; a null or
                // empty result means the number passed. Email and website use the same shape with
                // validateEmail and validateWebsite.
                setBusinessPhoneError(
                    getBusinessPhoneError,
                    validatePhone(getBusinessPhone(getBusinessPhone), requiredFieldError, context),
                )
                if (!getBusinessPhoneError(getBusinessPhoneError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_name" -> {
                // Plain required-text fields only test isEmptyOrBlank: any non-blank text passes
                // and the error goes back to null.
                setBusinessNameError(
                    getBusinessNameError,
                    if (isEmptyOrBlank(getBusinessName(getBusinessName))) requiredFieldError
                    else null,
                )
                if (!getBusinessNameError(getBusinessNameError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_address_city" -> {
                setBusinessCityError(
                    getBusinessCityError,
                    if (isEmptyOrBlank(getBusinessCity(getBusinessCity))) requiredFieldError
                    else null,
                )
                if (!getBusinessCityError(getBusinessCityError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_address_state" -> {
                setBusinessStateError(
                    getBusinessStateError,
                    if (isEmptyOrBlank(getBusinessState(getBusinessState))) requiredFieldError
                    else null,
                )
                if (!getBusinessStateError(getBusinessStateError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_address_postalCode" -> {
                setBusinessPostalCodeError(
                    getBusinessPostalCodeError,
                    if (isEmptyOrBlank(getBusinessPostalCode(getBusinessPostalCode)))
                        requiredFieldError
                    else null,
                )
                if (!getBusinessPostalCodeError(getBusinessPostalCodeError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_taxId" -> {
                setBusinessTaxIdError(
                    getBusinessTaxIdError,
                    if (isEmptyOrBlank(getBusinessTaxId(getBusinessTaxId))) requiredFieldError
                    else null,
                )
                if (!getBusinessTaxIdError(getBusinessTaxIdError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_website" -> {
                // The company website is checked here; the personal website, filed under the same
                // key, is checked in the later loop and only for non-business accounts.
                setBusinessWebsiteError(
                    getBusinessWebsiteError,
                    validateWebsite(
                        getBusinessWebsite(getBusinessWebsite),
                        requiredFieldError,
                        context,
                    ),
                )
                if (!getBusinessWebsiteError(getBusinessWebsiteError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_address_1" -> {
                setBusinessAddressError(
                    getBusinessAddressError,
                    if (isEmptyOrBlank(getBusinessAddress(getBusinessAddress))) requiredFieldError
                    else null,
                )
                if (!getBusinessAddressError(getBusinessAddressError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_emailAddress" -> {
                setBusinessEmailError(
                    getBusinessEmailError,
                    validateEmail(getBusinessEmail(getBusinessEmail), requiredFieldError, context),
                )
                if (!getBusinessEmailError(getBusinessEmailError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
            }
          }
        }
        requiredFields.forEach { field ->
          when (field) {
            "personal_firstName" -> {
              // Personal keys follow requiredFields order. A company key that also appears in this
              // set is passed over by the when unless it has a branch, as business_website has.
              setPersonalFirstNameError(
                  getPersonalFirstNameError,
                  if (isEmptyOrBlank(getPersonalFirstName(getPersonalFirstName))) requiredFieldError
                  else null,
              )
              if (!getPersonalFirstNameError(getPersonalFirstNameError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_lastName" -> {
              setPersonalLastNameError(
                  getPersonalLastNameError,
                  if (isEmptyOrBlank(getPersonalLastName(getPersonalLastName))) requiredFieldError
                  else null,
              )
              if (!getPersonalLastNameError(getPersonalLastNameError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_title" -> {
              setPersonalTitleError(
                  getPersonalTitleError,
                  if (isEmptyOrBlank(getPersonalTitle(getPersonalTitle))) requiredFieldError
                  else null,
              )
              if (!getPersonalTitleError(getPersonalTitleError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_dob" -> {
              // Date of birth: -1L gives the required message. Otherwise
              // DateOfBirth.fromEpochMillis computes the age, and anything under 18, e.g. a date
              // 17 years back giving age 17, gives payout_invalid_date_description.
              // onBirthDateChanged328 applies the same age rule when a date is picked.
              setPersonalDobError(
                  getPersonalDobError,
                  if (getPersonalDob(getPersonalDob) == -1L) requiredFieldError
                  else if (com.bellenor.sdk.util.time.DateOfBirth.fromEpochMillis(getPersonalDob(getPersonalDob)).age < 18)
                      context.getString(R.string.payout_invalid_date_description)
                  else null,
              )
              if (!getPersonalDobError(getPersonalDobError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_emailAddress" -> {
              setPersonalEmailError(
                  getPersonalEmailError,
                  validateEmail(getPersonalEmail(getPersonalEmail), requiredFieldError, context),
              )
              if (!getPersonalEmailError(getPersonalEmailError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_phoneNumber" -> {
              setPersonalPhoneError(
                  getPersonalPhoneError,
                  validatePhone(getPersonalPhone(getPersonalPhone), requiredFieldError, context),
              )
              if (!getPersonalPhoneError(getPersonalPhoneError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_address_1" -> {
              setPersonalAddressError(
                  getPersonalAddressError,
                  if (isEmptyOrBlank(getPersonalAddress(getPersonalAddress))) requiredFieldError
                  else null,
              )
              if (!getPersonalAddressError(getPersonalAddressError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_address_city" -> {
              setPersonalCityError(
                  getPersonalCityError,
                  if (isEmptyOrBlank(getPersonalCity(getPersonalCity))) requiredFieldError else null,
              )
              if (!getPersonalCityError(getPersonalCityError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_address_state" -> {
              setPersonalStateError(
                  getPersonalStateError,
                  if (isEmptyOrBlank(getPersonalState(getPersonalState))) requiredFieldError
                  else null,
              )
              if (!getPersonalStateError(getPersonalStateError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_address_postalCode" -> {
              setPersonalPostalCodeError(
                  getPersonalPostalCodeError,
                  if (isEmptyOrBlank(getPersonalPostalCode(getPersonalPostalCode)))
                      requiredFieldError
                  else null,
              )
              if (!getPersonalPostalCodeError(getPersonalPostalCodeError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_id_number" -> {
              setPersonalIdNumberError(
                  getPersonalIdNumberError,
                  if (isEmptyOrBlank(getPersonalIdNumber(getPersonalIdNumber))) requiredFieldError
                  else null,
              )
              if (!getPersonalIdNumberError(getPersonalIdNumberError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "personal_ssnLast4" -> {
              // The last four SSN digits are judged by validateSsnLast4, whose result becomes the
              // error exactly as for phone and email.
              setPersonalSsnError(
                  getPersonalSsnError,
                  validateSsnLast4(getPersonalSsn(getPersonalSsn), requiredFieldError, context),
              )
              if (!getPersonalSsnError(getPersonalSsnError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "business_website" -> {
              // business_website in requiredFields is validated here only for personal accounts; a
              // business account checks that key, when listed, against the company website holder
              // in the loop above.
              if (!editingAccount.isBusiness) {
                setPersonalWebsiteError(
                    getPersonalWebsiteError,
                    validateWebsite(
                        getPersonalWebsite(getPersonalWebsite),
                        requiredFieldError,
                        context,
                    ),
                )
                if (!getPersonalWebsiteError(getPersonalWebsiteError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
            }
          }
        }
        onValidated(false)
      },
  )
}

/**
 * Holder for the purpose text, starting empty; PayoutFloatingButton reads it through
 * getAccountPurpose.
 */
private fun createTextState() = mutableStateOf("")

private fun getAccountPurpose(getAccountPurpose: MutableState<String>) = getAccountPurpose.value

private fun setAccountPurpose(
  getAccountPurpose: MutableState<String>,
  value: String,
) {
  getAccountPurpose.value = value
}

/**
 * Unlike the other error holders this one is a non-null String, so it cannot be cleared to null.
 */
private fun getAccountPurposeError(getAccountPurposeError: MutableState<String>) =
    getAccountPurposeError.value

private fun setAccountPurposeError(
  getAccountPurposeError: MutableState<String>,
  value: String,
) {
  getAccountPurposeError.value = value
}

/**
 * Boolean flag set to true by the Next button when the purpose fails the US format check.
 */
private fun getAccountPurposeInvalid(getAccountPurposeInvalid: MutableState<Boolean>) =
    getAccountPurposeInvalid.value

/**
 * An (account, flag) callback that ignores both arguments and returns Unit.
 */
private fun ignoreAccountChange(account: UiEditingPayoutAccount, value: Boolean) = Unit

private fun emptyCallback() = Unit

/**
 * Calls onSubmit(true) before onBack(), the same order the top bar uses, so the submit handler
 * runs before navigation is requested.
 */
private fun submitThenBack(onSubmit: (Boolean) -> Unit, onBack: () -> Unit) {
  onSubmit(true)
  onBack()
}

/**
 * Same body as submitThenBack: onSubmit(true), then onBack().
 */
private fun submitThenBackFromTopBar(onSubmit: (Boolean) -> Unit, onBack: () -> Unit) {
  onSubmit(true)
  onBack()
}

private fun emptyAction() = Unit

// Screen body: the list of sections followed by the dialogs that are shown on demand.
@Composable
private fun buildScreenContent(
    country: PayoutCountry,
    account: UiEditingPayoutAccount,
    purposeTextState: MutableState<String>,
    purposeNote2State: State<Boolean>,
    companyState1: MutableState<*>,
    companyState2: MutableState<*>,
    companyState3: MutableState<*>,
    companyState4: MutableState<*>,
    companyState5: MutableState<*>,
    companyState6: MutableState<*>,
    companyState7: MutableState<*>,
    companyState8: MutableState<*>,
    companyState9: MutableState<*>,
    companyState19: MutableState<*>,
    personalState1: MutableState<*>,
    personalState2: MutableState<*>,
    personalState3: MutableState<*>,
    personalState4: MutableState<*>,
    personalState5: MutableState<*>,
    personalState6: MutableState<*>,
    personalState7: MutableState<*>,
    personalState8: MutableState<*>,
    personalState9: MutableState<*>,
    personalState10: MutableState<*>,
    personalState11: MutableState<*>,
    formatter: DateTimeFormatter,
    personalLongState: MutableLongState,
    personalState12: MutableState<*>,
    extraOwners: MutableState<*>,
    extraOwnerAction: () -> Unit,
    onEditExtraOwner: (Map<String, String>) -> Unit,
    context: Context,
    purposeErrorState: MutableState<String?>,
    companyState10: MutableState<*>,
    companyState11: MutableState<*>,
    companyState12: MutableState<*>,
    companyState13: MutableState<*>,
    companyState14: MutableState<*>,
    companyState15: MutableState<*>,
    companyState16: MutableState<*>,
    companyState17: MutableState<*>,
    companyState18: MutableState<*>,
    showWebsiteDialog: MutableState<Boolean>,
    personalState13: MutableState<*>,
    personalState14: MutableState<*>,
    personalState15: MutableState<*>,
    personalState16: MutableState<*>,
    personalState17: MutableState<*>,
    personalState18: MutableState<*>,
    personalState19: MutableState<*>,
    personalState20: MutableState<*>,
    personalState21: MutableState<*>,
    personalState22: MutableState<*>,
    personalState23: MutableState<*>,
    personalState24: MutableState<*>,
    dobPickerValue: MutableState<Long?>,
    personalState25: MutableState<*>,
    ownerMenuTarget: MutableState<Map<String, String>?>,
    showPurposeErrorDialog: MutableState<Boolean>,
    ownerToRemove: MutableState<Map<String, String>?>,
    scope: BoxScope,
    callback: StartStopCallback,
) {
    // The list fills the screen and is padded for the on-screen keyboard and the navigation bar,
    // so lower fields can scroll above the keyboard. The dialogs below are emitted after it in the
    // same parent and appear only while their state is set.
    LazyColumn(
        modifier = Modifier.fillMaxSize().imePadding().navigationBarsPadding(),
    ) {
        // Every holder is passed by position, and buildSectionItems takes its parameters in a
        // different order from this function. The holders are typed MutableState<*>, so swapping
        // two of them still compiles; adding one means matching positions in both lists by hand.
        buildSectionItems(
            country,
            account,
            purposeTextState,
            purposeNote2State,
            purposeErrorState,
            companyState1,
            companyState2,
            companyState3,
            companyState4,
            companyState5,
            companyState6,
            companyState7,
            companyState8,
            companyState9,
            companyState10,
            companyState11,
            companyState12,
            companyState13,
            companyState14,
            companyState15,
            companyState16,
            companyState17,
            companyState18,
            showWebsiteDialog,
            companyState19,
            personalState1,
            personalState2,
            personalState3,
            personalState4,
            personalState5,
            personalState6,
            personalState7,
            personalState8,
            personalState9,
            personalState10,
            personalState11,
            formatter,
            personalLongState,
            personalState12,
            personalState13,
            personalState14,
            personalState15,
            personalState16,
            personalState17,
            personalState18,
            personalState19,
            personalState20,
            personalState21,
            personalState22,
            personalState23,
            personalState24,
            dobPickerValue,
            personalState25,
            extraOwnerAction,
            extraOwners,
            ownerMenuTarget,
            this,
        )
    }
    // Shown while the flag is true. The dismiss handler is created once by remember with no keys
    // and reused on later recompositions.
    if (isRequiredDialogShown(showPurposeErrorDialog)) {
        CommonDialog(
            stringResource(R.string.payout_account_purpose),
            stringResource(R.string.error_invalid_payout_account_purpose),
            stringResource(R.string.general_ok),
            onDismissRequest = remember { StateReaderCallDispatcher(showPurposeErrorDialog, 24) } as () -> Unit,
        )
    }
    // A non-null menu target opens the owner menu titled with the full name built from its
    // firstName and lastName entries. Items are numbered 0 for edit and 1 for remove, and the
    // selection handler is rebuilt whenever onEditExtraOwner changes, so it never holds an older
    // callback.
    if (extraOwnerMenuTarget(ownerMenuTarget) != null) {
        val firstName = extraOwnerMenuTarget(ownerMenuTarget)?.get("firstName")
        val fullName = NameUtils.fullName(firstName, extraOwnerMenuTarget(ownerMenuTarget)?.get("lastName"))
        val items = listOf(
            0 to stringResource(R.string.general_edit),
            1 to stringResource(R.string.general_action_remove),
        )
        val onItemSelected = remember(onEditExtraOwner) {
            ExtraOwnerMenuHandler(ownerMenuTarget, onEditExtraOwner, ownerToRemove, 0)
        } as (Int, String) -> Unit
        // The dismiss dispatcher is remembered without keys, so the first instance, bound to
        // ownerMenuTarget, is kept for the life of this composition.
        val onDismiss = remember { StateReaderCallDispatcher(ownerMenuTarget, 25) } as () -> Unit
        CommonMenuDialog(
            items,
            fullName,
            onItemSelected = onItemSelected,
            onDismissRequest = onDismiss,
        )
    }
    // Shown while ownerToRemove holds a map. fullName can be null, and then the message is
    // formatted with an empty name. The confirm action is rebuilt when the extraOwners holder
    // changes, and the dialog is marked destructive.
    if (extraOwnerToRemove(ownerToRemove) != null) {
        val firstName = extraOwnerToRemove(ownerToRemove)?.get("firstName")
        val fullName = NameUtils.fullName(firstName, extraOwnerToRemove(ownerToRemove)?.get("lastName"))
        val message = stringResource(R.string.general_confirm_remove, fullName ?: "")
        val confirmText = stringResource(R.string.general_action_remove)
        val dismissText = stringResource(R.string.general_action_cancel)
        val onConfirm = remember(extraOwners) { RemoveConfirmAction(extraOwners, ownerToRemove, 1) } as () -> Unit
        val onDismiss = remember { StateReaderCallDispatcher(ownerToRemove, 26) } as () -> Unit
        CommonDialog(
            message = message,
            confirmText = confirmText,
            dismissText = dismissText,
            onConfirm = onConfirm,
            destructive = true,
            onDismissRequest = onDismiss,
        )
    }
    // Information dialog about the website field, shown while showWebsiteDialog is true and closed
    // through its remembered dismiss dispatcher.
    if (isWebsiteDialogShown(showWebsiteDialog)) {
        CommonDialog(
            stringResource(R.string.payout_website),
            stringResource(R.string.payout_website_alert_description),
            stringResource(R.string.general_ok),
            onDismissRequest = remember { StateReaderCallDispatcher(showWebsiteDialog, 27) } as () -> Unit,
        )
    }
    // A non-null dobPickerValue opens the date dialog seeded with that millisecond value. The
    // selection handler is keyed on the date holder, the box scope and the context, so a new
    // holder or context produces a new handler, and it also receives personalState24.
    if (pickedDob(dobPickerValue) != null) {
        val birth = DateOfBirth(pickedDob(dobPickerValue)!!)
        val onDateSelected = remember(personalLongState, scope, context) {
            DateOfBirthSelectHandler(scope, personalLongState, context, personalState24, 0)
        } as (DateOfBirth) -> Unit
        val onDismiss = remember { StateReaderCallDispatcher(dobPickerValue, 28) } as () -> Unit
        CommonDobDialog(birth, true, onDateSelected, onDismiss)
    }
}

/**
 * Plain function run inside the LazyColumn builder, so it only registers item lambdas and composes
 * nothing itself. Each item has a fixed string key, which lets Compose keep a section's item state
 * when another section appears or disappears, e.g. when account_purpose is not required and the
 * purpose header is left out.
 */
private fun buildSectionItems(
    country: PayoutCountry,
    account: UiEditingPayoutAccount,
    purposeTextState: MutableState<String>,
    purposeNote2State: State<Boolean>,
    purposeErrorState: MutableState<String?>,
    companyState1: MutableState<*>,
    companyState2: MutableState<*>,
    companyState3: MutableState<*>,
    companyState4: MutableState<*>,
    companyState5: MutableState<*>,
    companyState6: MutableState<*>,
    companyState7: MutableState<*>,
    companyState8: MutableState<*>,
    companyState9: MutableState<*>,
    companyState10: MutableState<*>,
    companyState11: MutableState<*>,
    companyState12: MutableState<*>,
    companyState13: MutableState<*>,
    companyState14: MutableState<*>,
    companyState15: MutableState<*>,
    companyState16: MutableState<*>,
    companyState17: MutableState<*>,
    companyState18: MutableState<*>,
    showWebsiteDialog: MutableState<Boolean>,
    companyState19: MutableState<*>,
    personalState1: MutableState<*>,
    personalState2: MutableState<*>,
    personalState3: MutableState<*>,
    personalState4: MutableState<*>,
    personalState5: MutableState<*>,
    personalState6: MutableState<*>,
    personalState7: MutableState<*>,
    personalState8: MutableState<*>,
    personalState9: MutableState<*>,
    personalState10: MutableState<*>,
    personalState11: MutableState<*>,
    formatter: DateTimeFormatter,
    personalLongState: MutableLongState,
    personalState12: MutableState<*>,
    personalState13: MutableState<*>,
    personalState14: MutableState<*>,
    personalState15: MutableState<*>,
    personalState16: MutableState<*>,
    personalState17: MutableState<*>,
    personalState18: MutableState<*>,
    personalState19: MutableState<*>,
    personalState20: MutableState<*>,
    personalState21: MutableState<*>,
    personalState22: MutableState<*>,
    personalState23: MutableState<*>,
    personalState24: MutableState<*>,
    dobPickerValue: MutableState<Long?>,
    personalState25: MutableState<*>,
    extraOwnerAction: () -> Unit,
    extraOwners: MutableState<*>,
    ownerMenuTarget: MutableState<Map<String, String>?>,
    scope: LazyListScope,
) {
    val requiredFields = country.getRequiredFields(account.isBusiness)
    if (requiredFields.contains("account_purpose")) {
        scope.item(key = "purpose_header") {
            PurposeHeader(purposeTextState, purposeNote2State, purposeErrorState, this)
        }
    }
    // Company fields are listed only for business accounts; the personal section that follows is
    // registered for every account type.
    if (account.isBusiness) {
        scope.item(key = "company_fields_section") {
            buildCompanyFields(
                requiredFields,
                companyState1,
                companyState2,
                country,
                companyState3,
                companyState4,
                companyState5,
                companyState6,
                companyState7,
                companyState8,
                companyState9,
                companyState10,
                companyState11,
                companyState12,
                companyState13,
                companyState14,
                companyState15,
                companyState16,
                companyState17,
                companyState18,
                showWebsiteDialog,
                companyState19,
                this,
            )
        }
    }
    scope.item(key = "personal_fields_section") {
        buildPersonalFields(
            account,
            requiredFields,
            personalState1,
            country,
            personalState2,
            personalState3,
            personalState4,
            personalState5,
            personalState6,
            personalState7,
            personalState8,
            personalState9,
            personalState10,
            personalState11,
            formatter,
            personalLongState,
            personalState12,
            personalState13,
            personalState14,
            personalState15,
            personalState16,
            personalState17,
            personalState18,
            personalState19,
            personalState20,
            personalState21,
            personalState22,
            personalState23,
            personalState24,
            dobPickerValue,
            personalState25,
            showWebsiteDialog,
            this,
        )
    }
    // The extra-owners item exists only when the account is a business and the country lists
    // business_extraOwners among its company keys.
    if (account.isBusiness && country.businessRequiredFields.contains("business_extraOwners")) {
        scope.item(
            key = "extra_owners_section",
            content = ExtraOwnersSectionContent(extraOwnerAction, extraOwners, ownerMenuTarget, 8)
                as @Composable LazyItemScope.() -> Unit,
        )
    }
    // The divider is registered last, so it always ends the list whichever sections came before
    // it.
    scope.item(key = "bottom_divider") {
        HorizontalDivider()
    }
}

/**
 * Purpose input, its note and a divider. An error counts only when non-null and non-empty, and
 * only then is the supporting-text slot filled, so PurposeErrorText's non-null assertion is never
 * reached with null from here.
 */
@Composable
private fun PurposeHeader(
    purposeTextState: MutableState<String>,
    purposeNote2State: State<Boolean>,
    purposeErrorState: MutableState<String?>,
    scope: LazyItemScope,
) {
    val text = purposeText(purposeTextState)
    val keyboardOptions = InputType.TEXT_CAP_SENTENCES
    val textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onBackground)
    // The test tag gives UI tests a stable handle on the purpose editor, independent of its label
    // text.
    val modifier = Modifier
        .fillMaxWidth()
        .testTag("com.bellenor.bellenor:id/account_purpose_editor")
        .padding(Dimensions.c16)
    val isError = !purposeError(purposeErrorState).isNullOrEmpty()
    val supportingText: (@Composable () -> Unit)? = if (!purposeError(purposeErrorState).isNullOrEmpty()) {
        { PurposeErrorText(purposeErrorState) }
    } else {
        null
    }
    // Every keystroke goes through onPurposeTextChanged, so the length cut and the error reset
    // apply to pasted text as well as typed text.
    BellenorTextField(
        value = text,
        onValueChange = { onPurposeTextChanged(purposeNote2State, purposeTextState, purposeErrorState, it) },
        modifier = modifier,
        textStyle = textStyle,
        label = { Text(stringResource(R.string.payout_account_purpose)) },
        placeholder = PurposePlaceholderContent(2, purposeNote2State) as @Composable () -> Unit,
        leadingIcon = null,
        supportingText = supportingText,
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
    // The note2 flag picks the note text, matching the flag that switches the placeholder and
    // enables the 22-character cut.
    val note = if (isPurposeNote2(purposeNote2State)) {
        stringResource(R.string.payout_account_purpose_note2)
    } else {
        stringResource(R.string.payout_account_purpose_note)
    }
    Text(
        text = note,
        modifier = Modifier.padding(start = Dimensions.c16, end = Dimensions.c16, bottom = Dimensions.c16),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
    HorizontalDivider(
        modifier = Modifier.padding(vertical = Dimensions.c16),
        thickness = Dimensions.divider,
    )
}

/**
 * Asserts the error is non-null and throws otherwise; it must only be composed after a check like
 * PurposeHeader's.
 */
@Composable
private fun PurposeErrorText(purposeErrorState: MutableState<String?>) {
    Text(
        purposeError(purposeErrorState)!!,
        style = MaterialTheme.typography.labelSmall,
    )
}

// Stores the edited purpose (cut to 22 characters when the note2 variant applies) and clears the error.
private fun onPurposeTextChanged(
    purposeNote2State: State<Boolean>,
    purposeTextState: MutableState<String>,
    purposeErrorState: MutableState<String?>,
    text: String,
) {
    // With the note2 flag set, pasting a 30-character purpose keeps its first 22 characters;
    // without the flag the text is stored whole. The error is cleared on every edit, even when the
    // cut changed the text.
    setPurposeText(
        purposeTextState,
        if (isPurposeNote2(purposeNote2State) && text.length > 22) text.substring(0, 22) else text,
    )
    setPurposeError(purposeErrorState, null)
}

// Placeholder of the account purpose field; US accounts get their own text.
@Composable
private fun PurposePlaceholder(isUsPayout: State<Boolean>) {
    // The flag is read inside composition, so flipping it recomposes the placeholder with the
    // other string.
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
    // The test tag marks the company block for UI tests, and the bold heading above the fields
    // comes from payout_company.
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
        // Fields appear in the iteration order of fieldKeys, not in the order of the when
        // branches; a key with no branch falls into else and draws nothing.
        for (field in fieldKeys) {
            when (field) {
                "business_taxId" -> {
                    // A label of "Tax ID" with a taxIdName of "EIN" gives "Tax ID (EIN)"; an empty
                    // taxIdName, or one equal to the label ignoring case, leaves the label
                    // unchanged.
                    var label = stringResource(R.string.payout_business_tax_id)
                    val taxIdName = country.taxIdName
                    // Append the country's own tax id name unless it is already the label
                    if (taxIdName.length > 0 && !label.equals(taxIdName, ignoreCase = true)) {
                        label = "$label ($taxIdName)"
                    }
                    // Arguments go positionally: value, change handler, test tag, label, then
                    // example or placeholder text. The change handler writes the text and nulls
                    // that field's error, so a message from the last Next tap disappears as soon
                    // as the user types.
                    PayoutAccountFieldView(
                        taxId.value,
                        {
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
                    // The website field also gets a trailing info control, WebsiteFieldTrailing,
                    // which is handed the websiteInfo flag.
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
                    // The dropdown is drawn only when the country offers structures; with an empty
                    // list the key shows nothing. Its expanded flag is remembered in this branch
                    // and starts collapsed.
                    if (country.businessStructures.isNotEmpty()) {
                        val structureMenuExpanded = remember { mutableStateOf(false) }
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
        // The closing divider is drawn whatever keys were present, even when no field matched.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = Dimensions.c16),
            thickness = Dimensions.divider,
        )
    }
}

/**
 * Write-then-clear pattern shared by these update helpers: store the typed text, then set the
 * field's error to null.
 */
private fun updateCompanyName(
    businessName: MutableState<String>,
    businessNameError: MutableState<String?>,
    value: String,
) {
    businessName.value = value
    businessNameError.value = null
}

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

/**
 * Hands the new text to one numbered setter and null to another, one for the value holder and one
 * for its error holder; the four handlers below follow the same shape with their own setter pairs.
 */
private fun onFirstFieldChanged(
    firstFieldValueState: MutableState<String?>,
    firstFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState176(firstFieldValueState, newValue)
    setTextState179(firstFieldErrorTextState, null)
}

private fun onSecondFieldChanged(
    secondFieldValueState: MutableState<String?>,
    secondFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState183(secondFieldValueState, newValue)
    setTextState186(secondFieldErrorTextState, null)
}

private fun onThirdFieldChanged(
    thirdFieldValueState: MutableState<String?>,
    thirdFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState197(thirdFieldValueState, newValue)
    setTextState200(thirdFieldErrorTextState, null)
}

private fun onFourthFieldChanged(
    fourthFieldValueState: MutableState<String?>,
    fourthFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState190(fourthFieldValueState, newValue)
    setTextState193(fourthFieldErrorTextState, null)
}

private fun onFifthFieldChanged(
    fifthFieldValueState: MutableState<String?>,
    fifthFieldErrorTextState: MutableState<String?>,
    newValue: String,
) {
    setTextState204(fifthFieldValueState, newValue)
    setTextState207(fifthFieldErrorTextState, null)
}

/**
 * Tapping the icon, through debounceClickable, sets the given flag to true; nothing here sets it
 * back, so whatever shows the help message has to clear the flag on dismiss.
 */
@Composable
private fun HelpIcon(helpInfoMessageShownState: MutableState<Boolean>) {
    Icon(
        painter = painterResource(R.drawable.baseline_help_outline_black_24),
        contentDescription = null,
        modifier =
            Modifier.debounceClickable {
                setFlag(helpInfoMessageShownState, true)
            },
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * Accessors for the dropdown's expanded flag; onExpandedChanged forwards the state the menu box
 * requests without changing it.
 */
private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setExpanded(
    state: MutableState<Boolean>,
    expanded: Boolean,
) {
    state.value = expanded
}

private fun onExpandedChanged(
    state: MutableState<Boolean>,
    expanded: Boolean,
) {
    setExpanded(state, expanded)
}

/**
 * Read-only dropdown for the company structure. The text field cannot be typed into, and
 * menuAnchor with PrimaryNotEditable makes a tap on it toggle the menu instead of opening a
 * keyboard; the menu lists exactly the country's businessStructures.
 */
@Composable
@Suppress("LongMethod")
private fun ExposedDropdownMenuBoxScope.CompanyStructureDropdown(
    selectedBusinessStructureState: MutableState<BusinessStructure?>,
    companyStructureDropdownExpandedState: MutableState<Boolean>,
    country: PayoutCountry,
) {
    val structure = readBusinessStructure(selectedBusinessStructureState)
    // The when is an expression over a nullable enum, so it must cover every value plus null; a
    // new BusinessStructure value will not compile until it gets a label here. Null maps to an
    // empty display string.
    val displayText =
        when (structure) {
            BusinessStructure.SOLE_PROPRIETORSHIP -> stringResource(R.string.payout_company_structure_sole_proprietorship)
            BusinessStructure.INCORPORATED_PARTNERSHIP -> stringResource(R.string.payout_company_structure_incorporated_partnership)
            BusinessStructure.UNINCORPORATED_PARTNERSHIP -> stringResource(R.string.payout_company_structure_unincorporated_partnership)
            BusinessStructure.PRIVATE_CORPORATION -> stringResource(R.string.payout_company_structure_private_corporation)
            BusinessStructure.PUBLIC_CORPORATION -> stringResource(R.string.payout_company_structure_public_corporation)
            null -> null
        } ?: ""
    OutlinedTextField(
        readOnly = true,
        onValueChange = {},
        value = displayText,
        label = {
            Text(
                text = stringResource(R.string.payout_company_structure_label),
            )
        },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(isExpanded(companyStructureDropdownExpandedState)) },
        modifier =
            Modifier
                .fillMaxWidth()
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                .testTag("com.bellenor.bellenor:id/company_structure_dropdown"),
        colors =
            OutlinedTextFieldDefaults.colors(
                cursorColor = MaterialTheme.colorScheme.primary,
                errorCursorColor = MaterialTheme.colorScheme.primary,
            ),
    )
    // Dismissing, e.g. by tapping outside, only collapses the menu; the stored structure stays as
    // it was.
    ExposedDropdownMenu(
        expanded = isExpanded(companyStructureDropdownExpandedState),
        onDismissRequest = {
            setExpanded(companyStructureDropdownExpandedState, false)
        },
    ) {
        // The when inside each item covers every enum value with no else, so a new structure needs
        // a label here as well. The test tag uses Kotlin's lowercase(), which is
        // locale-independent, matching the Locale.ROOT form sent in submitPayoutAccount.
        country.businessStructures.forEach {
            // Choosing an item stores it and then collapses the menu. Its test tag is the
            // lowercased enum name, e.g. SOLE_PROPRIETORSHIP gives
            // "com.bellenor.bellenor:id/sole_proprietorship".
            DropdownMenuItem(
                text = {
                    val label =
                        when (it) {
                            BusinessStructure.SOLE_PROPRIETORSHIP -> stringResource(R.string.payout_company_structure_sole_proprietorship)
                            BusinessStructure.INCORPORATED_PARTNERSHIP -> stringResource(R.string.payout_company_structure_incorporated_partnership)
                            BusinessStructure.UNINCORPORATED_PARTNERSHIP -> stringResource(R.string.payout_company_structure_unincorporated_partnership)
                            BusinessStructure.PRIVATE_CORPORATION -> stringResource(R.string.payout_company_structure_private_corporation)
                            BusinessStructure.PUBLIC_CORPORATION -> stringResource(R.string.payout_company_structure_public_corporation)
                        }
                    Text(text = label)
                },
                onClick = {
                    writeBusinessStructure(selectedBusinessStructureState, it)
                    setExpanded(companyStructureDropdownExpandedState, false)
                },
                modifier = Modifier.testTag("com.bellenor.bellenor:id/${it.name.lowercase()}"),
            )
        }
    }
}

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
    // The date-of-birth field is not typed into: it shows an empty string for -1L or the millis
    // formatted through dateTimeFormatter, its text callback only clears the error, and a tap
    // seeds dobPickerSelection with the stored date or, when unset, the current time.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("com.bellenor.bellenor:id/personal_fields"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Business accounts get a heading marking these details as the company representative's;
        // personal accounts show the fields without it.
        if (account.isBusiness) {
            Text(
                text = stringResource(R.string.payout_company_representative_you),
                modifier = Modifier
                    .padding(Dimensions.C16)
                    .testTag("com.bellenor.bellenor:id/personal_representative_company"),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Each key in fields draws at most one input, in the set's order; keys without a branch,
        // including every company key other than business_website, draw nothing here.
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
                    PayoutAccountFieldView(if (dob.longValue == -1L) "" else dateTimeFormatter.format(Instant.fromEpochMilliseconds(dob.longValue)), { dobError.value = null }, "com.bellenor.bellenor:id/personal_dob", stringResource(R.string.general_date_of_birth), errorMessage = dobError.value, clickable = true, onClick = { dobPickerSelection.value = if (dob.longValue == -1L) System.currentTimeMillis() else dob.longValue }, keyboardOptions = InputType.TEXT)
                "business_website" ->
                    if (!account.isBusiness) {
                        // The website input appears only for personal accounts. Its info button
                        // sets websiteInfoVisible to true and never resets it.
                        PayoutAccountFieldView(website.value, { updateFieldAndClearOther(website, websiteError, it) }, "com.bellenor.bellenor:id/personal_website", stringResource(R.string.payout_website), stringResource(R.string.payout_website), errorMessage = websiteError.value, keyboardOptions = InputType.TEXT, trailingIcon = {
                            IconButton(onClick = { websiteInfoVisible.value = true }) {
                                Icon(Icons.Outlined.Info, contentDescription = null)
                            }
                        })
                    }
            }
        }
    }
}

/**
 * Stores the text, then nulls its error. updateSecondFieldAndClearOther has the same body and is
 * the one the street address field uses.
 */
private fun updateFieldAndClearOther(
    state: MutableState<String>,
    errorState: MutableState<String?>,
    value: String,
) {
    state.value = value
    errorState.value = null
}

private fun updateSecondFieldAndClearOther(
    state: MutableState<String>,
    errorState: MutableState<String?>,
    value: String,
) {
    state.value = value
    errorState.value = null
}

/**
 * These numbered handlers all store the new text through one setter and clear the paired error
 * through another; only onFieldChanged291 adds a condition.
 */
private fun onFieldChanged279(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText71(value, newValue)
  setText74(errorState, null)
}

private fun onFieldChanged281(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText78(value, newValue)
  setText81(errorState, null)
}

private fun onFieldChanged283(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText85(value, newValue)
  setText88(errorState, null)
}

private fun onFieldChanged285(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText92(value, newValue)
  setText95(errorState, null)
}

private fun onFieldChanged287(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText99(value, newValue)
  setText102(errorState, null)
}

private fun onFieldChanged289(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText106(value, newValue)
  setText109(errorState, null)
}

/**
 * With "1234" stored, an edit producing "12345" fails the check, so neither the value nor the
 * error changes; deleting back to four characters or fewer is accepted and clears the error.
 */
private fun onFieldChanged291(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  // Input longer than four characters is ignored
  if (newValue.length <= 4) {
    setText113(value, newValue)
    setText116(errorState, null)
  }
}

private fun onFieldChanged293(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText120(value, newValue)
  setText123(errorState, null)
}

private fun onFieldChanged295(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText127(value, newValue)
  setText130(errorState, null)
}

/**
 * Only the error holder is touched: it is set to null whatever text arrives, suited to a field
 * whose value comes from a picker rather than the keyboard.
 */
private fun onFieldChanged297(
  value: MutableState<String?>,
  newValue: String,
) {
  setText137(value, null)
}

/**
 * Copies the stored date millis into the nullable Long holder; -1L is copied as it is, not mapped
 * to null.
 */
private fun onDateChanged299(
  dateMillis: MutableLongState,
  errorState: MutableState<Long?>,
) {
  setDate46(errorState, getLong133(dateMillis))
}

private fun onFieldChanged301(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  setText141(value, newValue)
  setText144(errorState, null)
}

/**
 * Draws a divider and the owners list. Tapping an owner only records it in selectedOwnerState;
 * openOwnerAddressDialog is passed straight to the view, which decides when to call it.
 */
@Composable
private fun ExtraOwnersSection(
  openOwnerAddressDialog: () -> Unit,
  extraOwnersState: MutableState<List<Map<String, String>>>,
  selectedOwnerState: MutableState<Map<String, String>?>,
  scope: LazyItemScope,
) {
  HorizontalDivider(
    modifier = Modifier.padding(vertical = Dimensions.c16),
    thickness = Dimensions.divider,
  )
  PayoutExtraOwnersView(
    getExtraOwners49(extraOwnersState),
    Modifier.fillMaxWidth(),
    { owner -> setSelectedOwner40(selectedOwnerState, owner) },
    openOwnerAddressDialog,
  )
}

/**
 * Sets the flag to false, closing whatever is shown while it is true.
 */
private fun clearFlag313(showTooltip: MutableState<Boolean>) {
  setFlag34(showTooltip, false)
}

/**
 * Menu selection handler: action 0 passes the selected owner, when there is one, to
 * openOwnerAddressDialog; action 1 copies it, null included, into showOwnerPhoneDialog. Other
 * actions and the string argument have no effect. buildScreenContent's owner menu numbers its edit
 * item 0 and its remove item 1.
 */
private fun updateAddressCallback(
  selectedOwner: MutableState<Map<String, String>?>,
  openOwnerAddressDialog: (Map<String, String>) -> Unit,
  showOwnerPhoneDialog: MutableState<Map<String, String>?>,
  action: Int,
  unused: String,
) {
  when (action) {
    0 -> getSelectedOwner39(selectedOwner)?.let(openOwnerAddressDialog)
    1 -> setSelectedOwner43(showOwnerPhoneDialog, getSelectedOwner39(selectedOwner))
  }
}

/**
 * Nulling the selected owner is what closes a menu shown while that holder is non-null.
 */
private fun clearSelectedOwner318(selectedOwner: MutableState<Map<String, String>?>) {
  setSelectedOwner40(selectedOwner, null)
}

/**
 * Rebuilds the list without every entry equal to the target. Map equality compares contents, so
 * two owners with identical entries are both removed, and a null target removes nothing. The
 * result is written as a new list, which is what notifies readers of the holder.
 */
private fun removeSelectedOwner321(
  extraOwners: MutableState<List<Map<String, String>>>,
  showOwnerPhoneDialog: MutableState<Map<String, String>?>,
) {
  setExtraOwners50(extraOwners, getExtraOwners49(extraOwners).filter { it != getSelectedOwner42(showOwnerPhoneDialog) })
}

private fun clearSelectedOwner323(selectedOwner: MutableState<Map<String, String>?>) {
  setSelectedOwner43(selectedOwner, null)
}

private fun clearFlag325(showTooltip: MutableState<Boolean>) {
  setFlag37(showTooltip, false)
}

/**
 * Stores the picked millis first, then reads the holder back to compute the age, so the error
 * always matches the stored date. A date 17 years back gives age 17 and
 * payout_invalid_date_description; 18 or older sets the error to null.
 */
private fun onBirthDateChanged328(
  scope: BoxScope,
  birthDateState: MutableLongState,
  context: Context,
  errorState: MutableState<String?>,
  newDateMillis: Long,
) {
  setLong134(birthDateState, newDateMillis)
  val age = com.bellenor.sdk.util.time.DateOfBirth.fromEpochMillis(getLong133(birthDateState)).age
  // Owners younger than 18 are rejected
  setText137(
    errorState,
    if (age < 18) context.getString(R.string.payout_invalid_date_description) else null,
  )
}

/**
 * Nulling the date holder is the "no picker" value, the state in which buildScreenContent does not
 * draw the date dialog.
 */
private fun clearDate330(errorState: MutableState<Long?>) {
  setDate46(errorState, null)
}

/**
 * Public entry point that forwards to onFieldChanged283: store the text, then clear the error.
 */
fun onFieldTextChangedClearError(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) = onFieldChanged283(value, errorState, newValue)

/**
 * Public entry point that forwards its three arguments to onAlternateFieldChanged233 unchanged.
 */
fun onAlternateFieldTextChanged(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) = onAlternateFieldChanged233(value, errorState, newValue)

/**
 * Public entry point that forwards its three arguments to onSecondaryFieldChanged247 unchanged.
 */
fun onSecondaryFieldTextChanged(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) = onSecondaryFieldChanged247(value, errorState, newValue)

/**
 * The numbered accessors from here on each wrap a single .value read or write of the holder passed
 * in.
 */
private fun setFlag34(state: MutableState<Boolean>, newValue: Boolean) {
  state.value = newValue
}

private fun getFlag36(state: MutableState<Boolean>): Boolean = state.value

private fun setFlag37(state: MutableState<Boolean>, newValue: Boolean) {
  state.value = newValue
}

private fun getSelectedOwner39(
  state: MutableState<Map<String, String>?>,
): Map<String, String>? = state.value

/**
 * Any map or null can be written; a non-null selection is what shows the owner menu for that
 * owner.
 */
private fun setSelectedOwner40(
  state: MutableState<Map<String, String>?>,
  newValue: Map<String, String>?,
) {
  state.value = newValue
}

private fun getSelectedOwner42(
  state: MutableState<Map<String, String>?>,
): Map<String, String>? = state.value

private fun setSelectedOwner43(
  state: MutableState<Map<String, String>?>,
  newValue: Map<String, String>?,
) {
  state.value = newValue
}

private fun getDate45(state: MutableState<Long?>): Long? = state.value

/**
 * Writing a non-null millisecond value here opens a date dialog that checks such a holder; null
 * closes it.
 */
private fun setDate46(
  state: MutableState<Long?>,
  newValue: Long?,
) {
  state.value = newValue
}

/**
 * Seeds the holder from account.extraOwners once, at creation. Later changes to the account do not
 * reach an existing holder, and edits made here reach the account when submitPayoutAccount copies
 * the list into personalInfos.
 */
private fun createExtraOwnersState47(account: UiEditingPayoutAccount): MutableState<List<Map<String, String>>> =
  mutableStateOf(account.extraOwners)

private fun getExtraOwners49(
  state: MutableState<List<Map<String, String>>>,
): List<Map<String, String>> = state.value

private fun noOp4() {
}

/**
 * Replaces the whole list; callers build a new list instead of changing the old one, as
 * removeSelectedOwner321 does with filter.
 */
private fun setExtraOwners50(
  state: MutableState<List<Map<String, String>>>,
  newValue: List<Map<String, String>>,
) {
  state.value = newValue
}

/**
 * Reads a read-only State<Boolean>; there is no matching setter, since whatever produced that
 * State owns its value.
 */
private fun getEnabled51(state: State<Boolean>): Boolean = state.value

/**
 * Fresh empty holders like this one carry no memory of their own; each must be created inside
 * remember by its caller to survive recomposition.
 */
private fun createTextState54(): MutableState<String> = mutableStateOf("")

private fun getText56(state: MutableState<String>): String = state.value

private fun setText57(state: MutableState<String>, newValue: String) {
  state.value = newValue
}

private fun getText59(state: MutableState<String?>): String? = state.value

private fun setText60(state: MutableState<String?>, newValue: String?) {
  state.value = newValue
}

private fun createTextState61(): MutableState<String> = mutableStateOf("")

private fun getText63(state: MutableState<String>): String = state.value

private fun setText64(state: MutableState<String>, newValue: String) {
  state.value = newValue
}

private fun getText66(state: MutableState<String?>): String? = state.value

private fun setText67(state: MutableState<String?>, newValue: String?) {
  state.value = newValue
}

private fun createTextState68(): MutableState<String> = mutableStateOf("")

private fun noOp6() {
}

private fun getText70(state: MutableState<String>): String = state.value

private fun setText71(state: MutableState<String>, newValue: String) {
  state.value = newValue
}

private fun getText73(state: MutableState<String?>): String? = state.value

private fun setText74(state: MutableState<String?>, newValue: String?) {
  state.value = newValue
}

private fun createTextState75(): MutableState<String> = mutableStateOf("")

private fun getText77(state: MutableState<String>): String = state.value

private fun setText78(state: MutableState<String>, newValue: String) {
  state.value = newValue
}

/**
 * Unwraps a read-only State of the selected country, so a caller that reads it in composition
 * recomposes when the country changes.
 */
private fun getCountry8(state: State<PayoutCountry>): PayoutCountry = state.value

private fun getText80(state: MutableState<String?>): String? = state.value

private fun setText81(state: MutableState<String?>, newValue: String?) {
  state.value = newValue
}

private fun createTextState82(): MutableState<String> = mutableStateOf("")

private fun getText84(state: MutableState<String>): String = state.value

private fun setText85(state: MutableState<String>, newValue: String) {
  state.value = newValue
}

private fun getText87(state: MutableState<String?>): String? = state.value

private fun setText88(state: MutableState<String?>, newValue: String?) {
  state.value = newValue
}

/**
 * Unwraps a read-only State of the account being edited; the form reads isBusiness, fields and
 * extraOwners from the value it returns.
 */
private fun getAccount9(state: State<UiEditingPayoutAccount>): UiEditingPayoutAccount = state.value

private fun createTextState89(): MutableState<String> = mutableStateOf("")

private fun getText91(state: MutableState<String>): String = state.value

private fun setText92(state: MutableState<String>, newValue: String) {
  state.value = newValue
}

private fun getText94(state: MutableState<String?>): String? = state.value

private fun setText95(state: MutableState<String?>, newValue: String?) {
  state.value = newValue
}

private fun createTextState96(): MutableState<String> = mutableStateOf("")

private fun getText98(state: MutableState<String>): String = state.value

private fun setText99(state: MutableState<String>, newValue: String) {
  state.value = newValue
}
