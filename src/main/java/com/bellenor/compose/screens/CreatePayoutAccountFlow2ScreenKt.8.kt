package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.payout.PayoutExtraOwnersView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.util.time.DateOfBirth
import com.bellenor.bellenor.R

/**
 * Each edit stores the new text and clears that field's error, so a validation message disappears
 * as soon as the user types again.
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

private fun onFieldChanged291(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) {
  // Input longer than four characters is ignored
  if (newValue.length <= 4) {
    // The error is cleared only when the edit is accepted. Typing "12345" after "1234" keeps both
    // the old text and any old error message.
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

private fun onFieldChanged297(
  value: MutableState<String?>,
  newValue: String,
) {
  setText137(value, null)
}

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

@Composable
private fun HelpIcon(showTooltip: MutableState<Boolean>) {
  Icon(
    painter = painterResource(id = R.drawable.baseline_help_outline_black_24),
    contentDescription = null,
    modifier = Modifier.debounceClickable { setFlag37(showTooltip, true) },
    tint = MaterialTheme.colorScheme.onSurfaceVariant,
  )
}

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

private fun clearFlag313(showTooltip: MutableState<Boolean>) {
  setFlag34(showTooltip, false)
}

private fun updateAddressCallback(
  selectedOwner: MutableState<Map<String, String>?>,
  openOwnerAddressDialog: (Map<String, String>) -> Unit,
  showOwnerPhoneDialog: MutableState<Map<String, String>?>,
  action: Int,
  unused: String,
) {
  // Action 0 opens the address dialog only when an owner is selected. Action 1 copies the
  // selection, even a null one, into the phone-dialog state. Any other action does nothing, and
  // the string argument is never read.
  when (action) {
    0 -> getSelectedOwner39(selectedOwner)?.let(openOwnerAddressDialog)
    1 -> setSelectedOwner43(showOwnerPhoneDialog, getSelectedOwner39(selectedOwner))
  }
}

private fun clearSelectedOwner318(selectedOwner: MutableState<Map<String, String>?>) {
  setSelectedOwner40(selectedOwner, null)
}

private fun removeSelectedOwner321(
  extraOwners: MutableState<List<Map<String, String>>>,
  showOwnerPhoneDialog: MutableState<Map<String, String>?>,
) {
  // Removal matches by map equality, so every entry equal to the owner held in this state is
  // dropped, duplicates included. When that state is null nothing is removed, because the list
  // holds no null entries. It must run before that state is cleared.
  setExtraOwners50(extraOwners, getExtraOwners49(extraOwners).filter { it != getSelectedOwner42(showOwnerPhoneDialog) })
}

private fun clearSelectedOwner323(selectedOwner: MutableState<Map<String, String>?>) {
  setSelectedOwner43(selectedOwner, null)
}

private fun clearFlag325(showTooltip: MutableState<Boolean>) {
  // This uses the same setter as the icon's click, so it undoes exactly what a tap set.
  setFlag37(showTooltip, false)
}

private fun onBirthDateChanged328(
  scope: BoxScope,
  birthDateState: MutableLongState,
  context: Context,
  errorState: MutableState<String?>,
  newDateMillis: Long,
) {
  // The date must be stored before the age is read back from the same state; reversing these lines
  // would check the previous date.
  setLong134(birthDateState, newDateMillis)
  // The age comes from the stored epoch millis. An age of 17 sets the error text, and an age of 18
  // or more sets it back to null.
  val age = DateOfBirth.fromEpochMillis(getLong133(birthDateState)).age
  // Owners younger than 18 are rejected
  setText137(
    errorState,
    if (age < 18) context.getString(R.string.payout_invalid_date_description) else null,
  )
}

private fun clearDate330(errorState: MutableState<Long?>) {
  setDate46(errorState, null)
}

/**
 * This keeps the same behaviour as the private handler: store the text, then clear the error.
 */
fun onFieldTextChangedClearError(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) = onFieldChanged283(value, errorState, newValue)

fun onAlternateFieldTextChanged(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) = onAlternateFieldChanged233(value, errorState, newValue)

fun onSecondaryFieldTextChanged(
  value: MutableState<String>,
  errorState: MutableState<String?>,
  newValue: String,
) = onSecondaryFieldChanged247(value, errorState, newValue)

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

private fun setDate46(
  state: MutableState<Long?>,
  newValue: Long?,
) {
  state.value = newValue
}

/**
 * The list starts from the account's owners. Later edits replace this state's value and do not
 * write back to the account.
 */
private fun createExtraOwnersState47(account: UiEditingPayoutAccount): MutableState<List<Map<String, String>>> =
  mutableStateOf(account.extraOwners)

private fun getExtraOwners49(
  state: MutableState<List<Map<String, String>>>,
): List<Map<String, String>> = state.value

private fun noOp4() {
}

private fun setExtraOwners50(
  state: MutableState<List<Map<String, String>>>,
  newValue: List<Map<String, String>>,
) {
  state.value = newValue
}

private fun getEnabled51(state: State<Boolean>): Boolean = state.value

/**
 * Text states start empty and are never null. Their matching error states are nullable, and null
 * means no error is shown.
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
