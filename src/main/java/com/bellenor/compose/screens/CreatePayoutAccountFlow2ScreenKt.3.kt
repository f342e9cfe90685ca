package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.time.DateOfBirth
import com.bellenor.bellenor.R

/**
 * Top bar for this step of the payout-method flow. Back reports through the same onValidated
 * callback that the Next button uses.
 */
@Composable
private fun PayoutTopBar(
  onNavigateUp: () -> Unit,
  onValidated: (Boolean) -> Unit,
) {
  // Going back calls onValidated(true) before onNavigateUp(), so the caller sees the report while
  // this screen is still current. Next reports false instead, and only after every check passes.
  BellenorTopBar(
      title = stringResource(R.string.payout_new_method),
      subtitle = stringResource(R.string.title_step_x_of_x, 2, 3),
      navigationIcon = { onValidated(true); onNavigateUp() },
  )
}

/**
 * Next button that checks the form field by field. It stops at the first field that fails, sets
 * only that field's error, and returns without calling onValidated. Checks run in this order:
 * account purpose, then country.businessRequiredFields (business accounts only), then the required
 * fields for the account type. onValidated(false) is reached only if none of them fails.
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
  // Each field's error is recomputed only when its turn comes. A field after the first failure
  // keeps whatever error state it already had until a later click gets that far.
  CommonExtendedFloatingButton(
      text = stringResource(R.string.general_next),
      onClick = {
        var requiredFields = country.getRequiredFields(editingAccount.isBusiness)
        // Verify if all fields are valid
        if (requiredFields.contains("account_purpose")) {
          // A blank purpose sets the required-field message and stops. The format check below runs
          // only when the purpose is not blank and getPurposeCheck is true.
          if (isEmptyOrBlank(getAccountPurpose(createTextState))) {
            setAccountPurposeError(
                getAccountPurposeError, context.getString(R.string.error_field_required))
            return@CommonExtendedFloatingButton
          } else if (getPurposeCheck(getPurposeCheck) &&
              !validateUSAccountPurpose(getAccountPurpose(createTextState))) {
            // This is a separate boolean flag from the purpose error string, so the screen can
            // show the two conditions differently.
            setAccountPurposeInvalid(getAccountPurposeInvalid, true)
            return@CommonExtendedFloatingButton
          }
        }
        if (editingAccount.isBusiness) {
          // This iterates country.businessRequiredFields, not requiredFields. Its order decides
          // which business field is reported first. Names not matched by any branch are ignored.
          country.businessRequiredFields.forEach { field ->
            when (field) {
              "business_phoneNumber" -> {
                // validatePhone gets the required-field message to use when the phone is missing.
                // A null or empty result counts as valid here.
                setBusinessPhoneError(
                    getBusinessPhoneError,
                    validatePhone(getBusinessPhone(getBusinessPhone), requiredFieldError, context),
                )
                // Returning from the onClick lambda ends the whole click, not just this forEach
                // iteration. The remaining fields are not checked.
                if (!getBusinessPhoneError(getBusinessPhoneError).isNullOrEmpty()) {
                  return@CommonExtendedFloatingButton
                }
              }
              "business_name" -> {
                // Blank-only checks store null on success, which clears an error left over from an
                // earlier click.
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
              // personal_dob is held as epoch millis and turned into an age. Any age below 18
              // fails with the invalid-date text, not the required-field text. For example, a
              // birth date 17 years and 11 months ago gives age 17 and fails; exactly 18 years ago
              // passes.
              setPersonalDobError(
                  getPersonalDobError,
                  if (DateOfBirth.fromEpochMillis(getPersonalDob(getPersonalDob)).age < 18)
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
              // The SSN field is validated by validateSsnLast4, not a blank check. Any non-empty
              // message it returns blocks Next.
              setPersonalSsnError(
                  getPersonalSsnError,
                  validateSsnLast4(getPersonalSsn(getPersonalSsn), requiredFieldError, context),
              )
              if (!getPersonalSsnError(getPersonalSsnError).isNullOrEmpty()) {
                return@CommonExtendedFloatingButton
              }
            }
            "business_website" -> {
              // For business accounts this branch does nothing. The business website can only be
              // checked in the businessRequiredFields loop above. For personal accounts the same
              // field name is checked against the personal website state.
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
 * Each call makes a new state holding an empty string, so callers must keep the result to keep
 * what was typed.
 */
private fun createTextState() = mutableStateOf("")

/**
 * Plain read and write wrappers around the passed-in state. Writing through them updates that
 * state object for everyone holding it.
 */
private fun getAccountPurpose(getAccountPurpose: MutableState<String>) = getAccountPurpose.value

private fun setAccountPurpose(
  getAccountPurpose: MutableState<String>,
  value: String,
) {
  getAccountPurpose.value = value
}

private fun getAccountPurposeError(getAccountPurposeError: MutableState<String>) =
    getAccountPurposeError.value

private fun setAccountPurposeError(
  getAccountPurposeError: MutableState<String>,
  value: String,
) {
  getAccountPurposeError.value = value
}

private fun getAccountPurposeInvalid(getAccountPurposeInvalid: MutableState<Boolean>) =
    getAccountPurposeInvalid.value

/**
 * Takes an account and a flag and does nothing with either. It can be passed where such a callback
 * is required.
 */
private fun ignoreAccountChange(account: UiEditingPayoutAccount, value: Boolean) = Unit

/**
 * Callbacks that do nothing when invoked.
 */
private fun emptyCallback() = Unit

/**
 * Reports true first and then navigates back, the same order as the top bar's back action.
 * Swapping the calls would leave the screen before the report is made.
 */
private fun submitThenBack(onSubmit: (Boolean) -> Unit, onBack: () -> Unit) {
  onSubmit(true)
  onBack()
}

/**
 * Same body and order as submitThenBack, kept as a separate function for the top bar path.
 */
private fun submitThenBackFromTopBar(onSubmit: (Boolean) -> Unit, onBack: () -> Unit) {
  onSubmit(true)
  onBack()
}

private fun emptyAction() = Unit
