package com.bellenor.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.dialog.CommonDobDialog
import com.bellenor.compose.components.dialog.CommonMenuDialog
import com.bellenor.compose.components.payout.InputType
import com.bellenor.compose.theme.Dimensions
import com.bellenor.sdk.domain.model.payout.PayoutCountry
import com.bellenor.sdk.ui.model.UiEditingPayoutAccount
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.time.format.DateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.utils.DateOfBirth
import com.bellenor.utils.NameUtils
import unnamed.DateOfBirthSelectHandler
import unnamed.ExtraOwnerMenuHandler
import unnamed.ExtraOwnersSectionContent
import unnamed.PurposePlaceholderContent
import unnamed.RemoveConfirmAction
import unnamed.StateReaderCallDispatcher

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
    // The IME and navigation-bar insets keep the focused field above the keyboard and clear of the
    // system bar while the list scrolls.
    LazyColumn(
        modifier = Modifier.fillMaxSize().imePadding().navigationBarsPadding(),
    ) {
        // Every section is added as an item of this LazyColumn; the dialogs below are drawn
        // outside the list, so they do not scroll with it.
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
    // Each dialog appears only while its own state is set. Dismiss callbacks are held in remember,
    // so one instance survives recompositions.
    if (isRequiredDialogShown(showPurposeErrorDialog)) {
        CommonDialog(
            stringResource(R.string.payout_account_purpose),
            stringResource(R.string.error_invalid_payout_account_purpose),
            stringResource(R.string.general_ok),
            onDismissRequest = remember { StateReaderCallDispatcher(showPurposeErrorDialog, 24) } as () -> Unit,
        )
    }
    // The owner menu stays up while ownerMenuTarget holds a map. Its title is built from that
    // map's "firstName" and "lastName" entries.
    if (extraOwnerMenuTarget(ownerMenuTarget) != null) {
        val firstName = extraOwnerMenuTarget(ownerMenuTarget)?.get("firstName")
        val fullName = NameUtils.fullName(firstName, extraOwnerMenuTarget(ownerMenuTarget)?.get("lastName"))
        // The numbers 0 and 1 are the indexes the handler receives for edit and remove. Reordering
        // this list changes which action each index triggers.
        val items = listOf(
            0 to stringResource(R.string.general_edit),
            1 to stringResource(R.string.general_action_remove),
        )
        // The handler is keyed on onEditExtraOwner, so a new edit callback from the caller yields
        // a new handler rather than an old captured one.
        val onItemSelected = remember(onEditExtraOwner) {
            ExtraOwnerMenuHandler(ownerMenuTarget, onEditExtraOwner, ownerToRemove, 0)
        } as (Int, String) -> Unit
        val onDismiss = remember { StateReaderCallDispatcher(ownerMenuTarget, 25) } as () -> Unit
        CommonMenuDialog(
            items,
            fullName,
            onItemSelected = onItemSelected,
            onDismissRequest = onDismiss,
        )
    }
    // The confirmation stays up while ownerToRemove holds a map. A null full name falls back to an
    // empty string in the message.
    if (extraOwnerToRemove(ownerToRemove) != null) {
        val firstName = extraOwnerToRemove(ownerToRemove)?.get("firstName")
        val fullName = NameUtils.fullName(firstName, extraOwnerToRemove(ownerToRemove)?.get("lastName"))
        val message = stringResource(R.string.general_confirm_remove, fullName ?: "")
        val confirmText = stringResource(R.string.general_action_remove)
        val dismissText = stringResource(R.string.general_action_cancel)
        // The confirm action is rebuilt whenever the extraOwners state object changes, so it acts
        // on the current list holder.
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
    if (isWebsiteDialogShown(showWebsiteDialog)) {
        CommonDialog(
            stringResource(R.string.payout_website),
            stringResource(R.string.payout_website_alert_description),
            stringResource(R.string.general_ok),
            onDismissRequest = remember { StateReaderCallDispatcher(showWebsiteDialog, 27) } as () -> Unit,
        )
    }
    // The date-of-birth dialog shows while dobPickerValue is non-null. Both reads of it in one
    // composition see the same value, so the !! below holds.
    if (pickedDob(dobPickerValue) != null) {
        val birth = DateOfBirth(pickedDob(dobPickerValue)!!)
        // The handler is rebuilt only when personalLongState, scope or context change.
        val onDateSelected = remember(personalLongState, scope, context) {
            DateOfBirthSelectHandler(scope, personalLongState, context, personalState24, 0)
        } as (DateOfBirth) -> Unit
        val onDismiss = remember { StateReaderCallDispatcher(dobPickerValue, 28) } as () -> Unit
        CommonDobDialog(birth, true, onDateSelected, onDismiss)
    }
}

/**
 * Adds the screen sections in a fixed order: purpose, company fields, personal fields, extra
 * owners, then a closing divider. The string keys stay stable, so item state is kept when optional
 * sections appear or disappear.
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
    // Required fields depend on both the country and whether the account is a business. The list
    // is computed once and shared by the purpose and field sections.
    val requiredFields = country.getRequiredFields(account.isBusiness)
    // The purpose header is added only when the country lists "account_purpose" for this account
    // type.
    if (requiredFields.contains("account_purpose")) {
        scope.item(key = "purpose_header") {
            PurposeHeader(purposeTextState, purposeNote2State, purposeErrorState, this)
        }
    }
    // Company fields exist only for business accounts; personal fields below are added for every
    // account.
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
    // This check reads the country's business field list directly and also requires a business
    // account. A country listing "business_extraOwners" therefore has no effect on personal
    // accounts.
    if (account.isBusiness && country.businessRequiredFields.contains("business_extraOwners")) {
        scope.item(
            key = "extra_owners_section",
            content = ExtraOwnersSectionContent(extraOwnerAction, extraOwners, ownerMenuTarget, 8)
                as @Composable LazyItemScope.() -> Unit,
        )
    }
    // The divider is always the last item, whichever optional sections were added above it.
    scope.item(key = "bottom_divider") {
        HorizontalDivider()
    }
}

/**
 * Single-line purpose field with inline error text, followed by a note whose wording follows the
 * note2 flag, and a divider.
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
    // The testTag lets tests locate the purpose editor by this id.
    val modifier = Modifier
        .fillMaxWidth()
        .testTag("com.bellenor.bellenor:id/account_purpose_editor")
        .padding(Dimensions.c16)
    // A null error and an empty error both count as no error. isError and supportingText use the
    // same test, so the red state and the message always appear together.
    val isError = !purposeError(purposeErrorState).isNullOrEmpty()
    val supportingText: (@Composable () -> Unit)? = if (!purposeError(purposeErrorState).isNullOrEmpty()) {
        { PurposeErrorText(purposeErrorState) }
    } else {
        // With no error, no supporting-text content is passed at all.
        null
    }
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
    // The note variant follows the same flag that caps the purpose at 22 characters in
    // onPurposeTextChanged.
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
 * The !! relies on PurposeHeader passing this composable only when the error is non-empty.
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
    // With the note2 flag set, a 30-character input keeps its first 22 characters, and an input of
    // exactly 22 is stored as is. Without the flag, input of any length is stored unchanged.
    setPurposeText(
        purposeTextState,
        if (isPurposeNote2(purposeNote2State) && text.length > 22) text.substring(0, 22) else text,
    )
    // Any edit clears the error, so an error message stays visible only until the next keystroke.
    setPurposeError(purposeErrorState, null)
}
