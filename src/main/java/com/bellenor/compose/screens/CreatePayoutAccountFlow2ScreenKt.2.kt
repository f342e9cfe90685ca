package com.bellenor.compose.screens

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.bellenor.sdk.domain.model.payout.BusinessStructure
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.ui.viewmodel.payout.EditingPayoutAccountViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Returns Unit and has no side effects, for callbacks that must do nothing.
 */
private fun noOpAction() = Unit

private fun readPersonalFirstNameSecondary(personalFirstNameSecondary: MutableState<String>): String {
    return personalFirstNameSecondary.value
}

private fun writePersonalFirstNameSecondary(personalFirstNameSecondary: MutableState<String>, value: String) {
    personalFirstNameSecondary.value = value
}

/**
 * An empty string means "not entered". submitPayoutAccount skips empty text fields, so a fresh
 * state never overwrites a stored value.
 */
private fun createPersonalLastName(): MutableState<String> {
    return mutableStateOf("")
}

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

private fun createPersonalSsnLast4(): MutableState<String> {
    return mutableStateOf("")
}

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
 * -1L marks an unset date. submitPayoutAccount skips personal_dob while the state holds this
 * value.
 */
private fun createPersonalDob(): MutableLongState {
    return mutableLongStateOf(-1L)
}

private fun readPersonalDob(state: MutableLongState): Long {
    return state.longValue
}

private fun writePersonalDob(state: MutableLongState, value: Long) {
    state.longValue = value
}

private fun readPersonalDobSecondary(state: MutableState<String>): String {
    return state.value
}

private fun writePersonalDobSecondary(state: MutableState<String>, value: String) {
    state.value = value
}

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

private fun selectExtraOwner(
    model: EditingPayoutAccountViewModel,
    onExtraOwnerViewShown: () -> Unit,
    owner: Map<String, String>,
) {
    // The model holds this owner as active before onExtraOwnerViewShown runs.
    model.setActiveExtraOwner(owner)
    onExtraOwnerViewShown()
}

private fun commitAccountChange(
    model: EditingPayoutAccountViewModel,
    onShowSupportPage: () -> Unit,
    currentAccount: UiEditingPayoutAccount,
    navigateToSupportPage: Boolean,
) {
    // The resolver always keeps currentAccount and drops the pending account, so this screen's
    // copy replaces whatever the model holds as pending.
    model.commitChange { pendingAccount -> pickAccount(currentAccount, pendingAccount) }

    // onShowSupportPage runs only when navigateToSupportPage is false, and only after commitChange
    // has been called.
    if (!navigateToSupportPage) {
        onShowSupportPage()
    }
}

/**
 * Always returns the first argument. pendingAccount is taken only so the function fits the
 * resolver passed to commitChange.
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
 * Drops the updated list, so the caller's extra-owner state is not changed through this callback.
 */
private fun ignoreExtraOwners(@Suppress("UNUSED_PARAMETER") updatedOwners: Map<String, String>) {
}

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
 * Returns Unit and has no side effects, in the same way as noOpAction.
 */
private fun noOpCallback() = Unit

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

private fun readBusinessStructure(businessStructure: MutableState<BusinessStructure?>): BusinessStructure? {
    return businessStructure.value
}

private fun writeBusinessStructure(
    businessStructure: MutableState<BusinessStructure?>,
    value: BusinessStructure?,
) {
    // null is allowed and means no structure chosen. The business_structure entry is then left as
    // it was.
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
    // Starts from a copy of the stored fields, so a field left empty in the form keeps its earlier
    // value instead of being removed; nothing in this function ever deletes a key. The linked map
    // keeps the stored keys in their order and appends new keys after them.
    val updatedFields = linkedMapOf<String, String>().apply {
        // putAll copies into the new map, so writes below never touch currentAccount.fields.
        putAll(currentAccount.fields)
    }
    // account_purpose and the personal keys are checked against this list, and its contents depend
    // on whether the account is a business one.
    val requiredFields = selectedCountry.getRequiredFields(currentAccount.isBusiness)

    if (requiredFields.contains("account_purpose") && readAccountPurpose(accountPurpose).isNotEmpty()) {
        // The key is written only if it is required for this account type and the text is
        // non-empty. Otherwise any stored account_purpose is kept.
        updatedFields["account_purpose"] = readAccountPurpose(accountPurpose)
    }

    if (currentAccount.isBusiness) {
        // Business keys come from businessRequiredFields, not from requiredFields, and only for
        // business accounts. Keys with no branch below are skipped without error.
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

    // Runs for both business and personal accounts. Each branch stores under the same key it
    // matched, and keys with no branch are ignored.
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
                // The state is read a second time here. Without a concurrent write this is the
                // same value that passed the -1L check above.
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

    // Extra owners go into personalInfos as read at submit time, not into the field map.
    // navigateToSupportPage is passed on unchanged.
    onSubmit(
        currentAccount.copy(
            fields = updatedFields,
            personalInfos = readExtraOwners(extraOwners),
        ),
        navigateToSupportPage,
    )
}
