/*
 * Renders the contact-information settings screen: a primary email block, the other emails with an
 * add button, and a phone section, all read from the sorted contact points that the view model
 * exposes as state. A contact point sync is triggered once when the screen enters composition. In
 * preview mode a default ContactPoints stands in for the collected flow. Tapping a contact point
 * stores it in a remembered show* variable, and a non-null value makes a menu dialog appear. Menu
 * choices call view model operations with the scaffold's startStop callback, removals go through a
 * second confirm dialog, and errors from sending codes are kept in state and shown as alerts until
 * dismissed.
 */
package com.bellenor.compose.screens

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.button.PrimaryButton
import com.bellenor.compose.components.button.SecondaryButton
import com.bellenor.compose.components.dialog.CommonDialog
import com.bellenor.compose.components.dialog.CommonMenuDialog
import com.bellenor.compose.components.item.ContactPointView
import com.bellenor.compose.components.verifycode.SendVerifyCodeAlert
import com.bellenor.compose.components.verifycode.VerificationType
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.ui.ContactPoints
import com.bellenor.sdk.domain.model.auth.PhoneNumber
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.domain.sync.SyncManager
import com.bellenor.utils.asBellenorError
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ManageContactPointViewModel
import com.bellenor.vm.VerifyPhoneViewModel
import com.bellenor.bellenor.R

/**
 * All navigation callbacks default to no-ops and both view models default to viewModel(), so the
 * preview can call this with no arguments.
 */
@Composable
fun ContactInformationScreen(
    model: ManageContactPointViewModel = viewModel(),
    verifyPhoneViewModel: VerifyPhoneViewModel = viewModel(),
    onChangeEmailClicked: () -> Unit = {},
    onAddEmailClicked: () -> Unit = {},
    onEmailChanged: (String, String) -> Unit = { _, _ -> },
    onAddPhoneClicked: () -> Unit = {},
    onSecuritySettingsClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {}
) {
    // True when rendered by the tooling preview; it is used below to avoid collecting the view
    // model's flow.
    val isPreview = LocalInspectionMode.current

    // Holds the error from sending a phone verification code; while it is non-null, a BIND_PHONE
    // alert is shown, and dismissing the alert resets it to null.
    var sendVerification: BellenorError? by remember { mutableStateOf(null) }
    // Holds the error from sending an email verification; while it is non-null, a VERIFY_EMAIL
    // alert is shown.
    var sendVerifyError: BellenorError? by remember { mutableStateOf(null) }
    var isPrimaryEmailDialogVisible by remember { mutableStateOf(false) }
    var isTfaWarningVisible by remember { mutableStateOf(false) }
    // The phone-verify success lambda can run after later recompositions, so it reads the latest
    // onEmailChanged through this State instead of the value captured when the lambda was created.
    val onEmailChangedState = rememberUpdatedState(onEmailChanged)

    // The Unit key makes the sync run once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        SyncManager.trigger("SyncContactPoints")
    }

    // Both branches yield a State of ContactPoints, so the reads below work the same in preview
    // and at runtime; a new emission from sortedContactPoints recomposes the screen.
    val contactPointsFlow = if (isPreview) remember { mutableStateOf(ContactPoints()) } else model.sortedContactPoints.collectAsState()

    val primaryEmail: ContactPoint? = contactPointsFlow.value.primaryEmail
    val otherEmails = contactPointsFlow.value.otherEmails
    val phone = contactPointsFlow.value.primaryPhoneNumber

    // TextUtils.isEmpty is true for null or "", so a primary email with an empty address counts as
    // no emails; this hides the primary block and changes the section headings below.
    val isEmailsEmpty = primaryEmail == null || TextUtils.isEmpty(primaryEmail.address)

    // Each of these four holds the ContactPoint a dialog acts on, and null hides that dialog:
    // showAction opens the email menu, showPhone opens the phone menu, and showRemoveEmail and
    // showRemovePhone open the remove confirmations.
    var showAction: ContactPoint? by remember { mutableStateOf(null) }
    var showPhone: ContactPoint? by remember { mutableStateOf(null) }
    var showRemoveEmail: ContactPoint? by remember { mutableStateOf(null) }
    var showRemovePhone: ContactPoint? by remember { mutableStateOf(null) }




    // The startStop value the scaffold gives its content is passed to every view model call below.
    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                title = stringResource(id = R.string.general_contact_information),
                navigationIcon = onBackClicked
            )
        }
    ) { startStop ->

        val scroll = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = scroll),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shown only when a primary email with a non-empty address exists.
            if (!isEmailsEmpty) {
                Column(modifier = Modifier.padding(Dimensions.c16).testTag(tag = "com.bellenor.bellenor:id/primary"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start){
                    Text(
                        modifier =Modifier.padding(top = Dimensions.c16),
                        text = stringResource(R.string.settings_primary_email),
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                    )
                    Row(modifier = Modifier .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            modifier = Modifier .weight(1f) .testTag("com.bellenor.bellenor:id/primary_email"),
                            text = primaryEmail?.address ?: "",
                            style = MaterialTheme.typography.bodyMedium
                        )
                        Box(
                            modifier = Modifier
                                .padding(vertical = Dimensions.c16)
                                .testTag(tag = "com.bellenor.bellenor:id/button_change_email")
                                .debounceClickable {
                                    // With other emails present, the change flow opens directly;
                                    // with none, a dialog appears instead, whose confirm action is
                                    // onAddEmailClicked.
                                    if (!otherEmails.isNullOrEmpty()) {
                                        onChangeEmailClicked()
                                    } else {
                                        isPrimaryEmailDialogVisible = true
                                    }
                                }
                        ) {
                            Text(
                                text = stringResource(R.string.settings_change_primary_email_action),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier.padding(vertical = Dimensions.c16)
                            )
                        }
                    }
                    Text(
                            text = stringResource(R.string.settings_primary_email_note),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )

                }
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = Dimensions.c16),
                    thickness = Dimensions.divider
                )
            }

            // This checks null, not isEmailsEmpty. For example, a primary email whose address is
            // "" gets neither the primary block nor this spacer.
            if (primaryEmail == null) {
                Spacer(Modifier.height(Dimensions.c16))
            }

            // Other emails section
            Column(modifier = Modifier.testTag("com.bellenor.bellenor:id/others"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Heading choice: with a primary email, "other emails"; with no primary email but
                // some others, "your emails"; with neither, "your email".
                Text(
                    modifier = Modifier
                        .padding(start = Dimensions.c16, top = Dimensions.c16, bottom = Dimensions.c8)
                        .testTag("com.bellenor.bellenor:id/other_title"),
                    text = if (!isEmailsEmpty) {
                        stringResource(R.string.settings_other_emails)
                    } else if (!otherEmails.isNullOrEmpty()) {
                        stringResource(R.string.settings_your_emails)
                    } else {
                        stringResource(R.string.settings_your_email)
                    },
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                )
                // otherEmails may be null or empty; either way no list is drawn, but the add
                // button below is always shown.
                if (!otherEmails.isNullOrEmpty()) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start)  {
                        for (cp in otherEmails) {
                            // Tapping an email stores it in showAction, which opens the email
                            // action menu below.
                            ContactPointView(
                                modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c8),
                                point = cp,
                                onClick = {showAction = cp}
                            )
                        }
                    }
                }
                PrimaryButton(
                        text = stringResource(R.string.setting_add_email),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/add_email"),
                        onClick = onAddEmailClicked
                    )
                // The first two branches give the same note, so only the case with no emails at
                // all shows a different note.
                Text(
                        text = if (!isEmailsEmpty) {
                            stringResource(R.string.settings_add_other_email_note)
                        } else if (!otherEmails.isNullOrEmpty()) {
                            stringResource(R.string.settings_add_other_email_note)
                        } else {
                            stringResource(R.string.settings_add_email_note)
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                        modifier = Modifier
                            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/add_email_note")
                    )
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = Dimensions.c16),
                thickness = Dimensions.divider
            )
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                Text(
                    modifier =Modifier.padding(start  = Dimensions.c16, top = Dimensions.c16, bottom = Dimensions.c8),
                    text = stringResource(R.string.general_phone_number),
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                )
                // Phone number (edit or add)
                if (phone != null) {
                    // Tapping the phone stores it in showPhone, which opens the phone action menu.
                    ContactPointView(
                        modifier = Modifier
                            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/phone_number_layout"),
                        point = phone,
                        onClick = { showPhone = phone }
                    )
                } else {
                    // Without a phone number, this button opens the same add-phone navigation that
                    // the phone menu's change action uses.
                    SecondaryButton(
                        text = "+ " + stringResource(R.string.setting_add_phone_number),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                            .testTag("com.bellenor.bellenor:id/add_phone"),
                        onClick = onAddPhoneClicked
                    )
                }

                Text(
                    text = stringResource(R.string.settings_phonenumber_note),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c8)
                )

            }
        }
        // Dialogs (Popup menu, confirm dialogs)
        sendVerification?.let {
            // Each alert receives the stored error and clears its own state on dismiss, so the two
            // alerts can be open independently.
            SendVerifyCodeAlert(
                type = VerificationType.BIND_PHONE,
                error = it,
                onDismiss = { sendVerification = null }
            )
        }
        sendVerifyError?.let {
            SendVerifyCodeAlert(
                type = VerificationType.VERIFY_EMAIL,
                error = it,
                onDismiss = { sendVerifyError = null }
            )
        }
        // The email menu ids are 0 for set as primary (verified only), 1 for send verification
        // (unverified only) and 2 for remove. A verified email gets ids 0 and 2, an unverified one
        // gets 1 and 2, and the when branches below match these ids.
        if (showAction != null) {
            // Menu items are pairs of item id and label
            val items = ArrayList<Pair<Int, String>>()
            if (showAction!!.isVerified) {
                items.add(0 to stringResource(R.string.email_action_choose_as_primary))
            } else {
                items.add(1 to stringResource(R.string.email_action_send_verification))
            }
            items.add(2 to stringResource(R.string.general_action_remove))
            CommonMenuDialog(
                items,
                onMenuItemClick = { index, _ ->
                    when (index) {
                        // A successful set-primary shows a checkmark toast, and a failure shows an
                        // error toast.
                        0 -> model.setPrimaryEmail(showAction!!.address, startStop)
                            .onSuccess { ToastHelper.toastCheckmark() }
                            .onFailure { ToastHelper.toastError(it) }
                        // A failed send is converted with asBellenorError and stored in
                        // sendVerifyError, which opens the VERIFY_EMAIL alert instead of a toast.
                        1 -> model.sendEmailVerification(showAction!!.address, startStop)
                            .onSuccess { ToastHelper.toastText(R.string.toast_email_added) }
                            .onFailure { sendVerifyError = it.asBellenorError() }
                        // Removal is not done here; the chosen email moves to showRemoveEmail,
                        // which opens a confirmation dialog.
                        2 -> showRemoveEmail = showAction
                    }
                },
                onDismiss = { showAction = null }
            )
        }
        // The phone menu ids are 0 for verify (unverified only), 1 for change (always) and 2 for
        // remove (only when the primary email has a non-empty address). For example, a verified
        // phone with no primary email offers only id 1.
        if (showPhone != null) {
            val verified = showPhone!!.isVerified
            val items = ArrayList<Pair<Int, String>>()
            if (!verified) {
                items.add(0 to stringResource(R.string.phonenumber_action_verify))
            }
            items.add(1 to stringResource(R.string.phonenumber_action_change))
            if (!primaryEmail?.address.isNullOrEmpty()) {
                items.add(2 to stringResource(R.string.phonenumber_action_remove))
            }
            CommonMenuDialog(
                items,
                onMenuItemClick = { index, _ ->
                    when (index) {
                        // The address is read into a local before the call, so the success lambda
                        // uses this phone's address even if showPhone changes later.
                        0 -> {
                            val address = showPhone!!.address
                            // On success, the returned value (or "" if it is null) and the phone
                            // address are passed to the onEmailChanged callback through the
                            // updated state. On failure, the error is stored in sendVerification,
                            // which shows the BIND_PHONE alert.
                            verifyPhoneViewModel.sendCode(PhoneNumber(address), null, startStop)
                                .onSuccess { onEmailChangedState.value(it ?: "", address) }
                                .onFailure { sendVerification = it.asBellenorError() }
                        }
                        // Changing the phone uses the add-phone navigation.
                        1 -> onAddPhoneClicked()
                        // As with email, removal only opens the confirm dialog by setting
                        // showRemovePhone.
                        2 -> showRemovePhone = showPhone
                    }
                },
                onDismiss = { showPhone = null }
            )
        }
        // The message is formatted with the email address being removed. On confirm, only a
        // failure gives feedback here, as an error toast; no toast is shown on success.
        if (showRemoveEmail != null) {
            CommonDialog(
                message = stringResource(R.string.email_confirm_remove, showRemoveEmail!!.address),
                confirmText = stringResource(R.string.general_yes),
                dismissText = stringResource(R.string.general_no),
                onConfirm = {
                    model.removeEmail(showRemoveEmail!!.address, startStop)
                        .onFailure { ToastHelper.toastError(it) }
                },
                destructive = true,
                onDismiss = { showRemoveEmail = null },
                onDismissRequest = { showRemoveEmail = null }
            )
        }
        if (showRemovePhone != null) {
            // Unlike the email confirmation, this dialog has a title and a message with no address
            // in it.
            CommonDialog(
                title = stringResource(R.string.phonenumber_action_remove),
                message = stringResource(R.string.phone_number_confirm_remove),
                confirmText = stringResource(R.string.general_yes),
                dismissText = stringResource(R.string.general_no),
                onConfirm = {
                    val address = showRemovePhone!!.address
                    model.removePhoneNumber(address, startStop)
                        .onSuccess {
                            // Removing the two-factor phone number needs a warning
                            if (TextUtils.equals(Me.myProfile.twoFactorPhoneNumber, address)) {
                                // This sets the flag that shows the dialog at the end of the
                                // screen, whose confirm action opens security settings.
                                isTfaWarningVisible = true
                            } else {
                                ToastHelper.toastCheckmark()
                            }
                        }
                        .onFailure { ToastHelper.toastError(it) }
                },
                destructive = true,
                onDismiss = { showRemovePhone = null},
                onDismissRequest = { showRemovePhone = null}
            )
        }

       // Reached only when "change primary email" is tapped and there are no other emails.
       // Confirming goes to the add-email flow, and cancel or an outside dismiss just hides the
       // dialog.
       if(isPrimaryEmailDialogVisible) {
           CommonDialog(
               title = stringResource(R.string.settings_change_primary_email_dialog_title),
               message = stringResource(R.string.settings_change_primary_email_dialog_description),
               confirmText = stringResource(R.string.settings_change_primary_email_dialog_add_new_email_action),
               dismissText = stringResource(R.string.general_action_cancel),
               onConfirm = onAddEmailClicked,
               onDismiss = {
                   isPrimaryEmailDialogVisible = false
               },
               onDismissRequest = {
                   isPrimaryEmailDialogVisible = false
               }
           )
       }
        // Shown after a successful removal of the two-factor phone number. Confirm calls
        // onSecuritySettingsClicked, while close or an outside dismiss only clears the flag.
        if(isTfaWarningVisible) {
            CommonDialog(
                title = stringResource(R.string.tfa_profile_phone_number_removed_warning_title),
                message = stringResource(R.string.tfa_profile_phone_number_removed_warning_description),
                confirmText = stringResource(R.string.open_security_settings_action),
                dismissText = stringResource(R.string.general_close),
                onConfirm = onSecuritySettingsClicked,
                onDismiss = {
                    isTfaWarningVisible = false
                },
                onDismissRequest = {
                    isTfaWarningVisible = false
                }
            )
        }
    }

}

/**
 * Preview of the screen inside the app theme with all default arguments. LocalInspectionMode is
 * true here, so the content comes from a default ContactPoints instead of the view model's flow.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewContactInformationScreen() {
    BellenorTheme {
        ContactInformationScreen()
    }
}
