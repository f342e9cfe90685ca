/*
 * Lets the user edit a child's phone number and email during group signup, either by typing or by
 * picking a device contact. The stateful screen reads the saved values from the view model's state
 * flow and keeps editable copies and error resource ids in local Compose state. It passes plain
 * values and callbacks to a stateless content composable. On done, unchanged values just go back;
 * otherwise the trimmed values are validated, normalized and saved through updateChildContact
 * before going back, or errors are shown and the keyboard hidden. The content focuses the phone
 * field on entry, and the button and the email field's IME Done action share one handler that
 * hides the keyboard first.
 */
package com.bellenor.compose.screens

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTextField
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.CommonExtendedFloatingButton
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.compose.theme.extendedColors
import com.bellenor.compose.util.requestFocusSafelyAfterLayout
import com.bellenor.model.entities.Contact
import com.bellenor.sdk.ui.navigation.getLargeData
import com.bellenor.sdk.ui.viewmodel.group.SignupGroupFlowViewModel
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.bellenor.R
import com.bellenor.utils.AddressNormalizer
import com.bellenor.utils.PhoneUtils
import com.bellenor.utils.StringUtils
import com.bellenor.view.activities.SelectContactsActivity

/**
 * Stateful wrapper that owns the edit buffers and validation; the view model is only written when
 * a non-empty change passes both checks.
 */
@Composable
fun SignupGroupFlowEditChildContactScreen(
    model: SignupGroupFlowViewModel,
    onBack: () -> Unit
) {
    val state by model.state.collectAsState()
    val childPhone = state.childPhone
    val childEmail = state.childEmail
    // Keyed on the stored value, so when childPhone in the model changes, for example after
    // updateChildContact, the local copy resets to it and any unsaved typing is dropped.
    val phone = remember(childPhone) { mutableStateOf(childPhone) }
    val email = remember(childEmail) { mutableStateOf(childEmail) }
    // Holds a string resource id rather than text, so the message is resolved with stringResource
    // during composition; null means no error is shown.
    val phoneErrorMessage = remember { mutableStateOf<Int?>(null) }
    val emailErrorMessage = remember { mutableStateOf<Int?>(null) }
    val context = LocalContext.current
    val controller = LocalSoftwareKeyboardController.current
    // Registered during composition so the launcher survives recomposition; the callback runs when
    // the contact picker returns.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return@rememberLauncherForActivityResult
        }

        val data = activityResult.data ?: return@rememberLauncherForActivityResult
        // Reads the picked contact with getLargeData under the key "RESULT_SELECTED_CONTACT"; a
        // missing intent or contact ends the callback silently.
        val contact = data.getLargeData<Contact>("RESULT_SELECTED_CONTACT")
            ?: return@rememberLauncherForActivityResult
        // Both fields are overwritten, so a contact with only a phone clears a typed email to an
        // empty string; errors are cleared because the values were replaced.
        phone.value = contact.phoneNumber.orEmpty()
        email.value = contact.email.orEmpty()
        phoneErrorMessage.value = null
        emailErrorMessage.value = null
    }

    SignupGroupFlowEditChildContactContent(
        phone = phone.value,
        email = email.value,
        phoneSupportingText = phoneErrorMessage.value?.let { stringResource(id = it) },
        emailSupportingText = emailErrorMessage.value?.let { stringResource(id = it) },
        onPhoneChanged = { value ->
            phone.value = value
            phoneErrorMessage.value = null
        },
        onEmailChanged = { value ->
            email.value = value
            emailErrorMessage.value = null
        },
        onAddContact = {
            val pickContactIntent = SelectContactsActivity.pickContact(context, true)
            launcher.launch(pickContactIntent)
        },
        onDone = {
            // Nothing changed: leave without saving
            if (phone.value == childPhone && email.value == childEmail) {
                // The comparison uses the untrimmed text, so adding only a trailing space still
                // counts as a change and goes on to validation and save.
                onBack()
                return@SignupGroupFlowEditChildContactContent
            }

            val childPhoneToSave = phone.value.trim()
            val childEmailToSave = email.value.trim()

            val phoneErrorResId = childPhoneToSave.isNotEmpty().let { hasPhone ->
                if (hasPhone && !PhoneUtils.isValidPhoneNumber(childPhoneToSave)) {
                    // An empty phone is allowed; only a non-empty trimmed value that fails
                    // PhoneUtils gets an error, so "  " trims to "" and passes.
                    R.string.error_invalid_phone_number
                } else {
                    null
                }
            }

            val emailErrorResId = childEmailToSave.isNotEmpty().let { hasEmail ->
                if (hasEmail && !StringUtils.isEmailAddress(childEmailToSave)) {
                    // Same rule as the phone: blank is accepted, and only a non-empty value that
                    // StringUtils rejects is flagged.
                    R.string.error_invalid_email
                } else {
                    null
                }
            }

            phoneErrorMessage.value = phoneErrorResId
            emailErrorMessage.value = emailErrorResId

            if (phoneErrorResId == null && emailErrorResId == null) {
                // An empty phone is saved as an empty string, which clears it; if the normalizer
                // returns null, the trimmed input is saved as typed.
                var normalizedPhone = ""
                if (childPhoneToSave.isNotEmpty()) {
                    normalizedPhone = AddressNormalizer.normalize(
                        AddressNormalizer.AddressType.PHONE,
                        childPhoneToSave
                    ) ?: childPhoneToSave
                }

                // An empty email is likewise saved as an empty string.
                var normalizedEmail = ""
                if (childEmailToSave.isNotEmpty()) {
                    normalizedEmail = AddressNormalizer.normalize(
                        AddressNormalizer.AddressType.EMAIL,
                        childEmailToSave
                    )
                }

                // Both values go to the model in one call, and leaving the screen only follows a
                // passing validation.
                model.updateChildContact(normalizedPhone, normalizedEmail)
                onBack()
            } else {
                // On error the screen stays open; each message remains until its field is edited
                // or a contact is picked.
                controller?.hide()
            }
        },
        onBack = onBack
    )
}

/**
 * Stateless: every value and action comes in as a parameter, which lets the preview render it with
 * fixed data.
 */
@Composable
internal fun SignupGroupFlowEditChildContactContent(
    phone: String,
    email: String,
    phoneSupportingText: String?,
    emailSupportingText: String?,
    onPhoneChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onAddContact: () -> Unit,
    onDone: () -> Unit,
    onBack: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val phoneFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so it runs once when the content enters composition: focus is requested after
    // layout, then the soft keyboard is shown.
    LaunchedEffect(Unit) {
        phoneFocusRequester.requestFocusSafelyAfterLayout()
        keyboardController?.show()
    }

    // Shared by the button and the email IME action so both hide the keyboard before onDone runs;
    // it is rebuilt when the controller or onDone changes.
    val done = remember(keyboardController, onDone) {
        {
            keyboardController?.hide()
            onDone()
        }
    }

    val topBar: @Composable () -> Unit = {
        BellenorTopBar(
            title = stringResource(R.string.member_request_childs_contact_information_section_title),
            navigationIcon = onBack
        )
    }
    // The StartStopCallback argument is ignored; the button always calls done.
    val floatingActionButton: @Composable (StartStopCallback) -> Unit = {
        CommonExtendedFloatingButton(
            text = stringResource(R.string.general_done),
            modifier = Modifier.testTag("com.bellenor.bellenor:id/efab_button"),
            onClick = done
        )
    }
    // The scaffold's content padding is discarded, and the column fills the whole area.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = topBar,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = FabPosition.Center
    ) { _ ->
        val phoneKeyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        )
        // The phone field uses Next and the email field Done, so the keyboard moves from phone to
        // email and then submits.
        val emailKeyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        )
        // Only the email field gets actions; the phone field's Next relies on Compose's default
        // focus move.
        val emailKeyboardActions = KeyboardActions(
            onDone = { done() }
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The whole row opens the contact picker through debounceClickable.
            Row(
                modifier = Modifier
                    .padding(top = Dimensions.spacing2)
                    .fillMaxWidth()
                    .debounceClickable(onClick = onAddContact)
                    .testTag("com.bellenor.bellenor:id/button_add_child_info"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative, hence no content description; the text beside it carries the
                // meaning.
                Icon(
                    imageVector = Icons.Default.AddCircle,
                    contentDescription = null,
                    modifier = Modifier.padding(Dimensions.spacing4),
                    tint = MaterialTheme.extendedColors.success.color
                )
                Text(
                    text = stringResource(R.string.add_member_from_contacts),
                    modifier = Modifier.weight(1f)
                )
            }
            // The focus requester attached here is the one the LaunchedEffect focuses; error
            // styling turns on whenever supporting text is present.
            BellenorTextField(
                value = phone,
                onValueChange = onPhoneChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.spacing4)
                    .padding(horizontal = Dimensions.spacing4)
                    .focusRequester(phoneFocusRequester)
                    .testTag("com.bellenor.bellenor:id/phone_number_editor"),
                label = { PhoneNumberLabel() },
                supportingText = phoneSupportingText?.let { { Text(text = it) } },
                isError = phoneSupportingText != null,
                keyboardOptions = phoneKeyboardOptions,
            )
            // Same layout as the phone field but without a focus requester, so it only gains focus
            // through Next or a tap.
            BellenorTextField(
                value = email,
                onValueChange = onEmailChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.spacing4)
                    .padding(horizontal = Dimensions.spacing4)
                    .testTag("com.bellenor.bellenor:id/email_editor"),
                label = { EmailLabel() },
                supportingText = emailSupportingText?.let { { Text(text = it) } },
                isError = emailSupportingText != null,
                keyboardOptions = emailKeyboardOptions,
                keyboardActions = emailKeyboardActions
            )
        }
    }
}

/**
 * Renders the empty form with no errors and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewSignupGroupFlowEditChildContactContent() {
    BellenorTheme {
        SignupGroupFlowEditChildContactContent(
            phone = "",
            email = "",
            phoneSupportingText = null,
            emailSupportingText = null,
            onPhoneChanged = {},
            onEmailChanged = {},
            onAddContact = {},
            onDone = {},
            onBack = {}
        )
    }
}

/**
 * Internal rather than private, so other files in this module can reuse the label; the fields of
 * this screen use it.
 */
@Composable
internal fun PhoneNumberLabel() {
    Text(stringResource(R.string.general_phone_number))
}

/**
 * Counterpart to PhoneNumberLabel for the email field.
 */
@Composable
internal fun EmailLabel() {
    Text(stringResource(R.string.general_email))
}
