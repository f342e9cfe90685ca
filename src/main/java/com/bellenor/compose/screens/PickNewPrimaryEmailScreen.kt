/*
 * Lists the user's non-primary email contact points and lets them pick one as the new primary
 * email. Data comes from the view model's contactPoints state, or from a fixed two-item list when
 * rendered in a layout preview, and is filtered and sorted before each row is drawn. Tapping a
 * verified address calls setPrimaryEmail, while tapping an unverified one is stored in local
 * state, which opens a dialog offering to send a verification email. The scaffold's callback is
 * handed to each view-model call, and failures are shown as error toasts.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bellenor.app.AppConfig
import com.bellenor.compose.components.HighlightText
import com.bellenor.compose.components.ProgressScaffold
import com.bellenor.compose.components.BellenorTopBar
import com.bellenor.compose.components.button.debounceClickable
import com.bellenor.compose.components.dialog.CommonOptionDialog
import com.bellenor.compose.components.dialog.OptionItem
import com.bellenor.compose.components.item.ContactPointView
import com.bellenor.compose.theme.Dimensions
import com.bellenor.compose.theme.BellenorTheme
import com.bellenor.model.sort.ContactPointComparator
import com.bellenor.sdk.domain.model.profile.ContactPoint
import com.bellenor.sdk.domain.model.profile.ContactPointType
import com.bellenor.bellenor.R
import com.bellenor.view.helper.ToastHelper
import com.bellenor.vm.ManageContactPointViewModel

/**
 * Every parameter has a default, so the screen can be called with no arguments, as the preview
 * does. Navigation is left to the caller through the three lambdas.
 */
@Composable
fun PickNewPrimaryEmailScreen(
    model: ManageContactPointViewModel = viewModel(),
    onSelected: () -> Unit = {},
    onNoteClick: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Both branches yield a State, so the code below reads .value the same way. In inspection mode
    // the view model's flow is not collected.
    val contactPoints =
        if (LocalInspectionMode.current) {
            // Sample data for the layout preview
            remember {
                mutableStateOf(
                    listOf(
                        ContactPoint(ContactPointType.EMAIL, "user01@mail.example", false, true),
                        ContactPoint(ContactPointType.EMAIL, "user02@mail.example", false, false),
                    ),
                )
            }
        } else {
            model.contactPoints.collectAsState()
        }
    // The success handler reads this delegate, so it calls the onSelected passed in the latest
    // composition rather than the one captured when the row's click lambda was built.
    val currentOnSelected by rememberUpdatedState(onSelected)
    // Holds the unverified address the user tapped. While it is non-null the warning dialog is
    // composed, and Cancel or dismiss set it back to null to close it.
    var contactPointToVerify: ContactPoint? by remember {
        mutableStateOf<ContactPoint?>(null)
    }

    ProgressScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BellenorTopBar(
                stringResource(R.string.settings_new_primary_email_navigation_title),
                navigationIcon = onBack,
            )
        },
    ) { callback ->
        Column(
            Modifier.padding(vertical = Dimensions.c16).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only non-primary email entries pass the filter, so the current primary and any
            // non-email contact points never appear. With none left, only the note is shown.
            contactPoints.value.filter { contactPoint ->
                contactPoint.type == ContactPointType.EMAIL && !contactPoint.isPrimary
            }.sortedWith(ContactPointComparator()).forEach { contactPoint ->
                ContactPointView(Modifier.padding(horizontal = Dimensions.c16, vertical = Dimensions.c8), contactPoint) {
                    // Only a verified address is sent straight to setPrimaryEmail. Any other
                    // address goes through the verification dialog instead.
                    if (contactPoint.isVerified) {
                        model.setPrimaryEmail(contactPoint.address, callback).onSuccess {
                            currentOnSelected()
                        }.onFailure { error ->
                            ToastHelper.toastError(error)
                        }
                    } else {
                        contactPointToVerify = contactPoint
                    }
                }
            }
            // Link spans inside the note call onNoteClick through this listener, separately from
            // the whole-text click handler below.
            HighlightText(
                stringResource(R.string.settings_new_primary_email_note),
                LinkInteractionListener { onNoteClick() },
            ) { annotatedString ->
                Text(
                    annotatedString,
                    Modifier
                        .padding(Dimensions.c16)
                        .testTag("com.bellenor.bellenor:id/add_email_note")
                        .debounceClickable {
                            // The whole note is clickable only in automated test builds
                            if (AppConfig.FOR_AUTO_TEST) {
                                onNoteClick()
                            }
                        },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The dialog is drawn whenever this state is non-null, so it reappears on
            // recomposition until the state is cleared.
            if (contactPointToVerify != null) {
                CommonOptionDialog(
                    stringResource(R.string.settings_new_primary_email_not_verified_warning_title),
                    options =
                        listOf(
                            OptionItem(stringResource(R.string.email_action_send_verification)),
                            OptionItem(stringResource(R.string.general_action_cancel)),
                        ),
                    onSelect = { index ->
                        when (index) {
                            // Indexes follow the order of the options list: 0 is "send
                            // verification" and 1 is "cancel".
                            0 -> {
                                // The !! relies on this branch running only from a dialog that is
                                // composed while contactPointToVerify is non-null.
                                val contactPoint = contactPointToVerify!!
                                // The same scaffold callback used for setPrimaryEmail is passed
                                // here. Success shows the "email added" toast, and failure shows
                                // the error toast.
                                model.sendEmailVerification(contactPoint.address, callback).onSuccess {
                                    ToastHelper.toastText(R.string.toast_email_added)
                                }.onFailure { error ->
                                    ToastHelper.toastError(error)
                                }
                            }

                            // Cancel and outside dismissal both clear the state, which removes the
                            // dialog on the next composition.
                            1 -> {
                                contactPointToVerify = null
                            }
                        }
                    },
                    onDismiss = {
                        contactPointToVerify = null
                    },
                )
            }
        }
    }
}

/**
 * Wrapping the screen in the app theme gives it its colors and typography. Inspection mode makes
 * the screen show the two sample addresses.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewPickNewPrimaryEmailScreen() {
    BellenorTheme {
        PickNewPrimaryEmailScreen()
    }
}
